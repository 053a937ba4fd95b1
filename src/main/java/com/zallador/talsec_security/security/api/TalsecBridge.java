package com.zallador.talsec_security.security.api;

import com.zallador.talsec.security.z1;

/**
 * Holds the running instance for {@link Talsec}.
 */
public class TalsecBridge {
    static volatile z1 a;
}
