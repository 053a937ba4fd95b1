package com.zallador.talsec.security;

/**
 * Thrown by q.a() when it has no value for y1.
 */
public class t1 extends Exception {
}
