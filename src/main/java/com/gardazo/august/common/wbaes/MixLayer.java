package com.gardazo.august.common.wbaes;

import java.io.Serializable;

/**
 * Combines the 16 states of an 8-to-128 layer. With identity encodings this is a plain XOR, so the
 * layer holds no data.
 */
public class MixLayer implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * XORs every state into states[0], which holds the result; the other states are only read.
     */
    public void applyTo(AesState[] states) {
        for (int i = 1; i < states.length; i++) {
            states[0].mix(states[i].getData(), true);
        }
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
