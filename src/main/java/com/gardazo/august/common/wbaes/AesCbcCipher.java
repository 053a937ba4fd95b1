/*
 * Encrypts a byte array in CBC mode with a white-box AES instance that it reads by Java
 * deserialization from a file. Each call loads that instance and pads the data to a multiple of 16
 * bytes. It then XORs every plaintext block with the previous ciphertext block, or with the IV for
 * the first block, encrypts the result and uses it as the next chaining value.
 */
package com.gardazo.august.common.wbaes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;

public class AesCbcCipher {

    /**
     * Entry n-1 holds the value n, so the pad byte equals the pad length. Only the first 16
     * entries are reachable, because padLen is at most 16.
     */
    public static byte[] PADDING_BYTES = {0x01 ,0x02, 0x03, 0x04, 0x05, 0x06 ,0x07 ,0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x10,
            0x11, 0x12, 0x13, 0x14, 0x15,0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F, 0x20 };

    /**
     * Both arrays must hold at least AesState.BYTES bytes. The result is a new array and neither
     * input is written.
     */
    public static byte[] xorBlocks(byte[] srcBlock, byte[] xorBlock) {
        byte[] newSrcBlock = new byte[AesState.BYTES];

        for (int i = 0; i < AesState.BYTES; i++) {
            newSrcBlock[i] = (byte) (srcBlock[i] ^ xorBlock[i]);
        }

        return newSrcBlock;
    }

    public static byte[] encryptCbc(byte[] data, byte[] iv, String key_file_path) {
        WhiteBoxAes whiteBox = null;
        try (FileInputStream fis = new FileInputStream(key_file_path);
             ObjectInputStream ois = new ObjectInputStream(fis)) {

            // An I/O or missing-class failure is printed and null is returned, so callers must
            // check for null.
            whiteBox = (WhiteBoxAes) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // padLen runs from 1 to 16 and is never 0. For example, 20 bytes give padLen 12 and
        // blocksNeed 2, while 32 bytes give padLen 16 and a whole extra block of padding.
        int padLen = AesState.BYTES - (data.length % AesState.BYTES);
        int blocksNeed = (data.length / AesState.BYTES) + 1;

        if (padLen == 0) blocksNeed += 1;

        byte padByte = PADDING_BYTES[padLen - 1];

        byte[] ret = new byte[blocksNeed * AesState.BYTES];

        // The IV must hold at least 16 bytes. After the first block, the chaining value is the
        // last ciphertext block.
        byte[] oldXorBlock = iv.clone();
        byte[] temp = new byte[AesState.BYTES];
        byte[] dataTemp;

        for (int iteration = 0; iteration < blocksNeed; iteration++) {

            if (iteration == blocksNeed - 1) {
                for (int i = 0; i < AesState.BYTES; i++) {
                    if (i < (AesState.BYTES - padLen)) {
                        temp[i] = data[iteration * AesState.BYTES + i];
                    } else {
                        temp[i] = padByte;
                    }
                }
                dataTemp = temp;
            } else {
                dataTemp = Arrays.copyOfRange(data, iteration * AesState.BYTES, iteration * AesState.BYTES + AesState.BYTES);
            }

            byte[] xorBlock = xorBlocks(dataTemp, oldXorBlock);

            AesState state = new AesState(xorBlock, true, false);
            state.transpose();

            whiteBox.encryptBlock(state);

            byte[] encryptData = state.toByteArray();

            oldXorBlock = encryptData;

            for (int i = 0; i < AesState.BYTES; i++) {
                ret[iteration * AesState.BYTES + i] = oldXorBlock[i];
            }
        }

        return ret;
    }
}
