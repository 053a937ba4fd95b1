/*
 * Derives the S-box and the eleven round keys from the field arithmetic in multiply. For each of
 * the 16 state positions it fills 256-entry tables: an input table, a last-round table, and a
 * round table and output table for each of nine rounds. Each round table folds that round's key
 * addition, SubBytes and one MixColumns column into a 32-bit word. main parses the key and
 * serialises the result.
 */
package com.gardazo.august.common.wbaes;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Builds the WhiteBoxAes tables for an AES-128 key and writes them as the serialized file that
 * AesCbcCipher.encryptCbc reads. Plainest form: identity external encodings and no internal
 * encodings, so the key can be read back from the tables and the file is as secret as the key.
 *
 * Usage: WhiteBoxAesGenerator &lt;key as 32 hex digits&gt; &lt;output file&gt;
 */
public class WhiteBoxAesGenerator {

    private static final int[] SHIFT_ROWS_FORWARD = new int[]{
            0, 1, 2, 3, 5, 6, 7, 4, 10, 11, 8, 9, 15, 12, 13, 14
    };

    // MixColumns matrix, row by row.
    private static final int[] MIX_COLUMNS = new int[]{
            2, 3, 1, 1, 1, 2, 3, 1, 1, 1, 2, 3, 3, 1, 1, 2
    };

    public static void main(String[] args) throws IOException {
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Byte i comes from hex digits 2i and 2i+1, so "0f" gives 15. A key shorter than 32
            // digits throws StringIndexOutOfBoundsException.
            key[i] = (byte) Integer.parseInt(args[0].substring(2 * i, 2 * i + 2), 16);
        }

        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(args[1]))) {
            oos.writeObject(generate(key));
        }
    }

    public static WhiteBoxAes generate(byte[] key) {
        int[] sbox = sbox();
        int[][] roundKeys = roundKeys(key, sbox);
        WhiteBoxAes whiteBox = new WhiteBoxAes();

        // k is a state index in AesState's row-by-row layout; p is the index read for it after
        // ShiftRows.
        for (int k = 0; k < 16; k++) {
            int row = k / 4;
            // For example, k = 6 gives row 1. Round-key bytes are taken at p for the substitution
            // and at k for the last key addition.
            int p = SHIFT_ROWS_FORWARD[k];
            AesState[] first = Box8to128Table.newTable();
            AesState[] last = Box8to128Table.newTable();

            for (int x = 0; x < 256; x++) {
                first[x] = single(k, x);
                // The last round in one lookup: add round key 9 at p, substitute, then add round
                // key 10 at k, with no MixColumns step.
                last[x] = single(k, sbox[x ^ roundKeys[9][p]] ^ roundKeys[10][k]);
            }

            whiteBox.inputTables[0][k] = new InputTable();
            whiteBox.inputTables[0][k].setTable(first, true);
            whiteBox.inputTables[1][k] = new InputTable();
            whiteBox.inputTables[1][k].setTable(last, true);

            for (int round = 0; round < 9; round++) {
                WordBlock[] roundTable = new WordBlock[256];
                WordBlock[] outputTable = new WordBlock[256];

                for (int x = 0; x < 256; x++) {
                    int s = sbox[x ^ roundKeys[round][p]];
                    long word = 0;
                    for (int j = 0; j < 4; j++) {
                        // Packs column row of the matrix times s, top byte first. For row 0 the
                        // factors are 2, 1, 1, 3, giving the word 2s, s, s, 3s.
                        word = (word << 8) | multiply(MIX_COLUMNS[4 * j + row], s);
                    }
                    roundTable[x] = new WordBlock(word);
                    // Places x in byte row of the word, with row 0 in the top byte; for example,
                    // row 2 shifts x left by 8 bits.
                    outputTable[x] = new WordBlock((long) x << (8 * (3 - row)));
                }

                whiteBox.roundTables[round][k] = new RoundTable();
                whiteBox.roundTables[round][k].setTable(roundTable);
                whiteBox.outputTables[round][k] = new OutputTable();
                whiteBox.outputTables[round][k].setTable(outputTable);

                if (k < 8) {
                    whiteBox.mixTables[round][k] = new MixTable();
                }
            }
        }

        whiteBox.mixLayers[0] = new MixLayer();
        whiteBox.mixLayers[1] = new MixLayer();
        return whiteBox;
    }

    private static AesState single(int index, int value) {
        byte[] data = new byte[16];
        data[index] = (byte) value;
        return new AesState(data, false, false);
    }

    /**
     * The 11 round keys, each in AesState's row-by-row layout.
     */
    private static int[][] roundKeys(byte[] key, int[] sbox) {
        int[] w = new int[44 * 4];
        for (int i = 0; i < 16; i++) {
            w[i] = key[i] & 0xFF;
        }

        int rcon = 1;
        for (int i = 4; i < 44; i++) {
            int[] t = {w[4 * i - 4], w[4 * i - 3], w[4 * i - 2], w[4 * i - 1]};
            if (i % 4 == 0) {
                // On every fourth word, the previous word is rotated by one byte and substituted,
                // and rcon is XORed into its first byte.
                t = new int[]{sbox[t[1]] ^ rcon, sbox[t[2]], sbox[t[3]], sbox[t[0]]};
                rcon = multiply(2, rcon);
            }
            for (int j = 0; j < 4; j++) {
                w[4 * i + j] = w[4 * i - 16 + j] ^ t[j];
            }
        }

        int[][] roundKeys = new int[11][16];
        for (int r = 0; r < 11; r++) {
            for (int i = 0; i < 16; i++) {
                // w holds each key column by column; this moves each byte into row-by-row order.
                // For example, i = 1 (row 1, column 0) goes to index 4.
                roundKeys[r][4 * (i % 4) + i / 4] = w[16 * r + i];
            }
        }
        return roundKeys;
    }

    private static int[] sbox() {
        int[] sbox = new int[256];
        for (int x = 0; x < 256; x++) {
            int inv = 0;
            // Searches for the y with x·y = 1. For x = 0 the loop does not run, so inv stays 0.
            for (int y = 1; y < 256 && x != 0; y++) {
                if (multiply(x, y) == 1) {
                    inv = y;
                }
            }
            int s = inv;
            for (int i = 1; i < 5; i++) {
                s ^= ((inv << i) | (inv >> (8 - i))) & 0xFF;
            }
            // Example: x = 1 gives inv = 1, s = 0x1F, and the final value 0x7C.
            sbox[x] = s ^ 0x63;
        }
        return sbox;
    }

    // Multiplication in GF(2^8) modulo x^8 + x^4 + x^3 + x + 1.
    private static int multiply(int a, int b) {
        int p = 0;
        for (; b != 0; b >>= 1) {
            if ((b & 1) != 0) {
                p ^= a;
            }
            // Doubles a and reduces it by 0x11B when bit 7 was set. For example, multiply(2, 0x80)
            // gives 0x1B, the rcon after 0x80.
            a = (a << 1) ^ ((a & 0x80) != 0 ? 0x11B : 0);
        }
        return p;
    }
}
