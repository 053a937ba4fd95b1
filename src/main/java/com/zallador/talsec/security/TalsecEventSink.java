/*
 * An EventSink subtype that adds two accessors: one returns this same object, the other returns
 * the result of asBuffer.
 */
package com.zallador.talsec.security;

import java.nio.ByteBuffer;

/**
 * The {@link EventSink} that TalsecInstance builds.
 */
public final class TalsecEventSink extends EventSink {
    public TalsecEventSink(InstallIdStore store) {
        super(store);
    }

    public EventSink getEventSink() {
        return this;
    }

    public ByteBuffer getFlagBuffer() {
        return asBuffer();
    }
}
