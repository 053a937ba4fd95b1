package com.zallador.talsec.security;

/**
 * Value that q.a() yields to y1; nothing in the tree shows its contents.
 */
public final class l_2 {
}
