package com.zallador.talsec.security;

import java.nio.ByteBuffer;

/**
 * Obfuscated name under which z1 builds the {@link EventSink}.
 */
public final class b2 extends EventSink {
    public b2(InstallIdStore store) {
        super(store);
    }

    public EventSink b() {
        return this;
    }

    public ByteBuffer a() {
        return asBuffer();
    }
}
