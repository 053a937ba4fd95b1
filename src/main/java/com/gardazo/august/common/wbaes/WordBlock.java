package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A 32-bit word (one state column) as 4 bytes. As a long, byte 0 is the most significant byte.
 */
public class WordBlock implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int BYTES = 4;

    private final byte[] word = new byte[BYTES];

    public WordBlock() {
    }

    /**
     * Only the low 32 bits of value are used.
     */
    public WordBlock(long value) {
        for (int i = 0; i < BYTES; i++) {
            word[i] = (byte) (value >>> (8 * (BYTES - 1 - i)));
        }
    }

    /**
     * Copies the bytes of other into this word.
     */
    public void set(WordBlock other) {
        System.arraycopy(other.word, 0, word, 0, BYTES);
    }

    /**
     * The word as an unsigned value 0..0xFFFFFFFF.
     */
    public long getLong() {
        long value = 0;
        for (int i = 0; i < BYTES; i++) {
            value = (value << 8) | WhiteBoxAes.toUnsignedByte(word[i]);
        }
        return value;
    }

    /**
     * The internal array; not a copy.
     */
    public byte[] get() {
        return word;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 67 * hash + Arrays.hashCode(this.word);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        final WordBlock other = (WordBlock) obj;

        return Arrays.equals(this.word, other.word);
    }
}
