/*
 * TalsecException subtype whose only constructor requires an error code, a message and a cause.
 */
package com.zallador.talsec.security;

public class HashException extends TalsecException {
    public HashException(int errorCode, String message, Exception cause) {
        super(errorCode, message, cause);
    }
}
