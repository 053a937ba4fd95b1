/*
 * Encrypts one 16-byte AES state through chains of lookup tables. encryptBlock runs an input layer
 * of per-byte tables followed by a mix layer, then nine table rounds, then an output layer. It
 * rewrites the caller's block in place and returns it. Byte positions are read through a fixed
 * row-rotation permutation chosen by the forward flag. The constructor only sizes the public table
 * arrays, so they must be filled, for example by deserialization, before encryptBlock is called.
 */
package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

public class WhiteBoxAes implements Serializable {

    private static final long serialVersionUID = -7671594933123577794L;
    private static final int ROUNDS = 10;
    private static final int SUB_LAYERS = 2;
    private static final int MIX_LAYERS = 2;

    public InputTable[][] inputTables;
    private static final int BYTES = 16;

    public MixLayer[] mixLayers;

    public RoundTable[][] roundTables;

    public OutputTable[][] outputTables;

    public MixTable[][] mixTables;

    public boolean forward;
    /**
     * Positions are grouped four to a row, and row r is rotated left by r. So index 4 reads byte 5
     * and index 12 reads byte 15. The inverse table rotates each row right by r, which leaves row
     * 2 the same in both.
     */
    private static final int[] SHIFT_ROWS_FORWARD = new int[]{
            0, 1, 2, 3, 5, 6, 7, 4, 10, 11, 8, 9, 15, 12, 13, 14
    };
    private static final int[] SHIFT_ROWS_INVERSE = new int[]{
            0, 1, 2, 3, 7, 4, 5, 6, 10, 11, 8, 9, 13, 14, 15, 12
    };


    /**
     * Every slot of each table array is left null. mixTables has eight slots per round, two per
     * column.
     */
    public WhiteBoxAes() {
        inputTables = new InputTable[SUB_LAYERS][BYTES];
        mixLayers = new MixLayer[MIX_LAYERS];
        roundTables = new RoundTable[ROUNDS][BYTES];
        outputTables = new OutputTable[ROUNDS][BYTES];
        mixTables = new MixTable[ROUNDS][BYTES / 2];
        forward = true;
    }

    /**
     * Mutates and returns the same block. The word and state arrays are scratch space created on
     * each call.
     */
    public AesState encryptBlock(AesState block) {
        WordBlock[] words = new WordBlock[BYTES];
        AesState[] states = new AesState[BYTES];

        for (int i = 0; i < words.length; ++i) {
            words[i] = new WordBlock();
        }
        for (int i = 0; i < states.length; ++i) {
            states[i] = new AesState();
        }

        // 输入层
        for (int i = 0; i < BYTES; ++i) {
            states[i].set(inputTables[0][i].entryFor(block.get(i)));
        }

        // The mix layer merges the 16 per-byte states, and the merged result is read from
        // states[0].
        mixLayers[0].applyTo(states);

        block.set(states[0]);

        int round;
        int k;

        // Runs rounds 0 through 8, which is nine passes. Each pass reads the block's bytes in
        // permuted order through that round's tables.
        for (round = 0; round < ROUNDS - 1; ++round) {
            // Run the round table layer...
            for (k = 0; k < BYTES; ++k) {
                words[k].set(roundTables[round][k].lookup(block.get(permutedIndex(k))));
            }

            // Now apply the T-layer, one column per pass...
            for (int kk = 0; kk < 4; ++kk) {
                // For each column, the first mix table of the pair combines the four round words
                // of that column. Those four bytes then pass through the round's output tables.
                // The second mix table of the pair combines the results into the new column kk.
                words[kk].set(mixTables[round][kk * 2].combine(words[kk + 0].getLong(), words[kk + 4].getLong(), words[kk + 8].getLong(), words[kk + 12].getLong()));

                byte[] wb = words[kk].get();

                // Words kk+12, kk+8 and kk+4 are overwritten before words[kk]. Every lookup reads
                // the wb bytes taken from words[kk] after the first combine.
                words[kk + 12].set(outputTables[round][kk + 12].lookup(wb[3]));
                words[kk + 8].set(outputTables[round][kk + 8].lookup(wb[2]));
                words[kk + 4].set(outputTables[round][kk + 4].lookup(wb[1]));
                words[kk + 0].set(outputTables[round][kk + 0].lookup(wb[0]));

                words[kk].set(mixTables[round][kk * 2 + 1].combine(words[kk + 0].getLong(), words[kk + 4].getLong(), words[kk + 8].getLong(), words[kk + 12].getLong()));

                block.setColumn(words[kk], kk);
            }
        }

        // Output layer
        for (k = 0; k < BYTES; ++k) {
            // The output layer reads the last round's block through the same permutation and the
            // second row of input tables.
            states[k].set(inputTables[1][k].entryFor(block.get(permutedIndex(k))));
        }
        mixLayers[1].applyTo(states);
        block.set(states[0]);

        return block;
    }

    private static int[] tableFor(boolean forward) {
        return forward ? SHIFT_ROWS_FORWARD : SHIFT_ROWS_INVERSE;
    }

    private static int shiftedIndex(int row, boolean forward) {
        return tableFor(forward)[row];
    }

    private int permutedIndex(int row) {
        return tableFor(isForward())[row];
    }

    /**
     * Builds fresh instances in every slot. The loop covers ten rounds and creates the two mix
     * layers and the two input-table rows only on its first two passes.
     */
    private void init() {
        int i;
        int c;
        inputTables = new InputTable[SUB_LAYERS][BYTES];
        mixLayers = new MixLayer[MIX_LAYERS];
        roundTables = new RoundTable[ROUNDS][BYTES];
        outputTables = new OutputTable[ROUNDS][BYTES];
        mixTables = new MixTable[ROUNDS][BYTES / 2];

        for (i = 0; i < ROUNDS; ++i) {
            if (i < MIX_LAYERS) {
                mixLayers[i] = new MixLayer();
            }

            for (c = 0; c < BYTES; ++c) {
                if (i < SUB_LAYERS) {
                    inputTables[i][c] = new InputTable();
                }

                roundTables[i][c] = new RoundTable();
                outputTables[i][c] = new OutputTable();

                if (c < BYTES / 2) {
                    mixTables[i][c] = new MixTable();
                }
            }
        }
    }

    private InputTable[][] getInputTables() {
        return inputTables;
    }

    private MixLayer[] getMixLayers() {
        return mixLayers;
    }

    private RoundTable[][] getRoundTables() {
        return roundTables;
    }

    private OutputTable[][] getOutputTables() {
        return outputTables;
    }

    private MixTable[][] getMixTables() {
        return mixTables;
    }

    private boolean isForward() {
        return forward;
    }

    private void setForward(boolean forward) {
        this.forward = forward;
    }

    @Override
    public int hashCode() {
        // Hashing and equality cover all five table arrays deeply, plus the forward flag.
        int hash = 7;
        hash = 89 * hash + Arrays.deepHashCode(this.inputTables);
        hash = 89 * hash + Arrays.deepHashCode(this.mixLayers);
        hash = 89 * hash + Arrays.deepHashCode(this.roundTables);
        hash = 89 * hash + Arrays.deepHashCode(this.outputTables);
        hash = 89 * hash + Arrays.deepHashCode(this.mixTables);
        hash = 89 * hash + (this.forward ? 1 : 0);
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

        final WhiteBoxAes other = (WhiteBoxAes) obj;

        if (!Arrays.deepEquals(this.inputTables, other.inputTables)) {
            return false;
        }

        if (!Arrays.deepEquals(this.mixLayers, other.mixLayers)) {
            return false;
        }

        if (!Arrays.deepEquals(this.roundTables, other.roundTables)) {
            return false;
        }

        if (!Arrays.deepEquals(this.outputTables, other.outputTables)) {
            return false;
        }

        if (!Arrays.deepEquals(this.mixTables, other.mixTables)) {
            return false;
        }

        return this.forward == other.forward;
    }

    /**
     * Masks a signed byte to 0..255; for example, -128 becomes 128.
     */
    public static int toUnsignedByte(byte c) {
        return c & 0xFF;
    }

    /**
     * Keeps only the low eight bits, so 0x1234 becomes 0x34.
     */
    public static int toUnsignedInt(int c) {
        return c & 0xFF;
    }
}
