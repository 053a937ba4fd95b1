/*
 * Checks AesCbcCipher.encryptCbc against the JCE's AES/CBC/PKCS5Padding, and checks that an
 * unreadable table file gives null. The test key built from bytes 0 to 15 must be the key the
 * TABLES file was generated for, or the byte comparison fails.
 */
package com.gardazo.august.common.wbaes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.util.Random;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class AesCbcCipherTest {

    // Tables for the key 000102030405060708090a0b0c0d0e0f, written by WhiteBoxAesGenerator.
    private static final String TABLES = "src/main/resources/wbaes/aes128-000102.tables";

    @Test
    public void encryptCbcMatchesJce() throws Exception {
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) i;
        }
        // A fixed seed gives the same data and IVs on every run, so a failure can be reproduced.
        Random random = new Random(42);

        // With PKCS5 padding, 5 bytes become one 16-byte block and 37 bytes become three (48
        // bytes). This covers both a single padded block and a chain of blocks.
        for (int length : new int[]{5, 37}) {
            byte[] data = new byte[length];
            byte[] iv = new byte[16];
            random.nextBytes(data);
            random.nextBytes(iv);

            Cipher jce = Cipher.getInstance("AES/CBC/PKCS5Padding");
            jce.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

            assertArrayEquals(jce.doFinal(data), AesCbcCipher.encryptCbc(data, iv, TABLES));
        }
    }

    @Test
    public void missingKeyFileGivesNull() {
        // The path is resolved against the working directory, where no such file exists.
        assertNull(AesCbcCipher.encryptCbc(new byte[5], new byte[16], "does-not-exist.tables"));
    }
}
