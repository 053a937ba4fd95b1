package com.zallador.talsec_security.security.api;

import com.zallador.talsec.security.TalsecInstance;

/**
 * Holds the running instance for {@link Talsec}.
 */
public class TalsecBridge {
    static volatile TalsecInstance instance;
}
