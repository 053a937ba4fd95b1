package com.gardazo.august.common.wbaes;

import java.io.Serializable;

/**
 * Combines the four words of one column. With identity encodings this is a plain XOR, so the
 * table holds no data.
 */
public class MixTable implements Serializable {

    private static final long serialVersionUID = 1L;

    public WordBlock combine(long a, long b, long c, long d) {
        return new WordBlock(a ^ b ^ c ^ d);
    }

    @Override
    public int hashCode() {
        return 7;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass();
    }
}
