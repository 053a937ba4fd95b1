package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 8-to-32 table for one byte of a MixColumns result: it places the byte back in its row of the
 * column word.
 */
public class OutputTable implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int TABLE_SIZE = 1 << 8;

    protected WordBlock[] table = new WordBlock[TABLE_SIZE];

    public OutputTable() {
        // Every entry starts as a zero word, so lookups never return null.
        for (int i = 0; i < TABLE_SIZE; i++) {
            table[i] = new WordBlock();
        }
    }

    public WordBlock lookup(byte b) {
        // The byte is read unsigned, so negative bytes map to entries 128..255.
        return table[WhiteBoxAes.toUnsignedByte(b)];
    }

    /**
     * The table must have exactly 256 entries; the caller's array is kept.
     */
    public void setTable(WordBlock[] table) {
        if (table.length != TABLE_SIZE) {
            throw new IllegalArgumentException("Table has to have exactly " + TABLE_SIZE + " rows");
        }

        this.table = table;
    }

    @Override
    public int hashCode() {
        int hash = 7;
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

        final OutputTable other = (OutputTable) obj;

        return Arrays.deepEquals(this.table, other.table);
    }
}
