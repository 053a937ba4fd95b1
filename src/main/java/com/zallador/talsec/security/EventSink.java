/*
 * Holds a small bit set of check flags loaded from InstallIdStore and writes it back after each
 * change. Checks call setFlag with a SettingKey, whose byteIndex and bitIndex pick the bit;
 * updateBit sets or clears that bit and then persists the whole array. asBuffer gives a read-only
 * view that still reflects later changes to the bits.
 */
package com.zallador.talsec.security;

import java.nio.ByteBuffer;

public class EventSink {
    // Flag bits, persisted through the store after every change
    public final byte[] bits;
    public final InstallIdStore store;


    public EventSink(InstallIdStore installIdStore) {
        this.store = installIdStore;
        this.bits = store.loadDigest();
    }

    public void setFlag(SecurityFlags.SettingKey settingKey, boolean z) {
        this.updateBit(settingKey.byteIndex, settingKey.bitIndex, z);
    }

    public final void setBit(int byteIndex, int bitNumber) {
        // Example: byte 0x01 with bitNumber 3 becomes 0x09; an index beyond the loaded array
        // throws ArrayIndexOutOfBoundsException.
        bits[byteIndex] = (byte) (bits[byteIndex] | (1 << bitNumber));
    }

    public ByteBuffer asBuffer() {
        return ByteBuffer.wrap(bits).asReadOnlyBuffer();
    }

    public final void persist() {
        store.saveDigest(bits);
    }

    public final void updateBit(int byteIndex, int bitNumber, boolean value) {
        if (value) {
            setBit(byteIndex, bitNumber);
        } else {
            clearBit(byteIndex, bitNumber);
        }
        persist();
    }


    public final void clearBit(int byteIndex, int bitNumber) {
        bits[byteIndex] = (byte) (bits[byteIndex] & ~(1 << bitNumber));
    }
}
