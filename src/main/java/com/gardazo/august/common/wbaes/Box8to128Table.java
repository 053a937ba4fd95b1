/*
 * Holds a 256-row lookup table of AesState values indexed by an unsigned byte. Callers either
 * fetch a row or mix a row into their own state. The static variants work on any such array, while
 * the instance ones use the table built by init or installed by setTable.
 */
package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

public class Box8to128Table implements Serializable {

    private static final long serialVersionUID = 7019287776240130708L;

    public static final int TABLE_SIZE = 1 << 8;

    public static final int INDEX_STEP = 1;

    public static final int BLOCK_SIZE = 16;

    protected AesState[] table = null;

    public Box8to128Table() {
        init();
    }

    /**
     * The byte is masked to 0..255, so byte -1 (0xFF) selects row 255 rather than a negative
     * index.
     */
    public AesState entryFor(byte b) {
        return table[WhiteBoxAes.toUnsignedByte(b)];
    }

    public void combineEntry(AesState state, byte b) {
        state.mix(entryFor(b).getData(), true);
    }

    public static AesState elementAt(AesState[] table, byte b) {
        return table[WhiteBoxAes.toUnsignedByte(b)];
    }

    public static void combineInto(AesState[] table, AesState state, byte b) {
        state.mix(elementAt(table, b).getData(), true);
    }

    public AesState[] getTable() {
        return table;
    }

    /**
     * With clone, each row is copied and made immutable, so later changes to the caller's array do
     * not reach this table. Without clone, the caller's array is shared as is. When cloning, every
     * row must be non-null.
     */
    public final void setTable(AesState[] table, boolean clone) {
        if (table.length != TABLE_SIZE) {
            throw new IllegalArgumentException("Table has to have exactly " + TABLE_SIZE + " rows");
        }

        if (clone) {
            this.table = newTable();

            for (int i = 0; i < TABLE_SIZE; i += INDEX_STEP) {
                this.table[i] = table[i].copy();
                this.table[i].setImmutable(true);
            }
        } else {
            this.table = table;
        }
    }

    /**
     * Calls set on the stored row, passing state as the argument. Unlike combineEntry, it does not
     * call mix.
     */
    public void mixInto(AesState state, int index) {
        table[index].set(state);
    }

    /**
     * Every row starts as a fresh AesState, so entryFor does not return null after construction.
     */
    public final void init() {
        // Initialize the table...
        table = newTable();
        for (int i = 0; i < TABLE_SIZE; i += INDEX_STEP) {
            table[i] = new AesState();
        }
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Hash and equality compare rows deeply, so they depend on AesState's own equals and
        // hashCode.
        hash = 73 * hash + Arrays.deepHashCode(this.table);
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

        final Box8to128Table other = (Box8to128Table) obj;

        if (!Arrays.deepEquals(this.table, other.table)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "TBox8to128{" + "tbl=" + table + "; size=" + (table != null ? table.length : -1) + '}';
    }

    public static AesState[] newTable() {
        return new AesState[TABLE_SIZE];
    }
}
