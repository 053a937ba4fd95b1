package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The 16-byte AES state. Inside, the bytes are stored row by row (index 4 * row + column), which
 * is the layout WhiteBoxAes reads through its ShiftRows tables. Input in AES byte order (column by
 * column) is brought into this layout with transpose(); toByteArray() gives AES byte order back.
 */
public class AesState implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int BYTES = 16;

    private byte[] state;

    private boolean immutable;

    public AesState() {
        state = new byte[BYTES];
    }

    /**
     * state needs exactly 16 bytes. With copy false the caller's array is kept and later changes to
     * it show through.
     */
    public AesState(byte[] state, boolean copy, boolean immutable) {
        if (state.length != BYTES) {
            throw new IllegalArgumentException("State has to have exactly " + BYTES + " bytes");
        }

        this.state = copy ? state.clone() : state;
        this.immutable = immutable;
    }

    public byte get(int index) {
        return state[index];
    }

    /**
     * Copies the bytes of other into this state.
     */
    public void set(AesState other) {
        checkMutable();
        System.arraycopy(other.state, 0, state, 0, BYTES);
    }

    /**
     * Writes the 4 bytes of word into column col, word byte j going to row j.
     */
    public void setColumn(WordBlock word, int col) {
        checkMutable();
        byte[] w = word.get();
        for (int row = 0; row < 4; row++) {
            state[4 * row + col] = w[row];
        }
    }

    /**
     * Swaps rows and columns in place.
     */
    public void transpose() {
        checkMutable();
        state = transposed(state);
    }

    /**
     * A new array in AES byte order (column by column), so it undoes the transpose() done on input.
     */
    public byte[] toByteArray() {
        return transposed(state);
    }

    /**
     * The internal array, row by row; not a copy.
     */
    public byte[] getData() {
        return state;
    }

    /**
     * With xor true the 16 bytes of data are XORed into this state, with xor false they replace it.
     */
    public void mix(byte[] data, boolean xor) {
        checkMutable();
        for (int i = 0; i < BYTES; i++) {
            state[i] = xor ? (byte) (state[i] ^ data[i]) : data[i];
        }
    }

    /**
     * A mutable copy with its own array.
     */
    public AesState copy() {
        return new AesState(state, true, false);
    }

    public void setImmutable(boolean immutable) {
        this.immutable = immutable;
    }

    private void checkMutable() {
        if (immutable) {
            throw new IllegalStateException("State is immutable");
        }
    }

    private static byte[] transposed(byte[] src) {
        byte[] dst = new byte[BYTES];
        for (int i = 0; i < BYTES; i++) {
            dst[4 * (i % 4) + i / 4] = src[i];
        }
        return dst;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 59 * hash + Arrays.hashCode(this.state);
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

        final AesState other = (AesState) obj;

        return Arrays.equals(this.state, other.state);
    }
}
