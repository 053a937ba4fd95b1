/*
 * Checked exception that carries an integer error code next to its message and optional cause; the
 * two-argument constructor passes a null cause.
 */
package com.zallador.talsec.security;

public class TalsecException extends Exception {
    public final int errorCode;

    public TalsecException(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public TalsecException(int errorCode, String message, Exception cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
