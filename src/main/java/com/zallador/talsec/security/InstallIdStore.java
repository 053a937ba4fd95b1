/*
 * Persists a random per-install UUID and a Base64-encoded flag array in a HashedKeyStore. The
 * constructor reuses a stored id or creates and stores one, so the id stays the same across
 * launches. EventSink loads its flag bytes through loadDigest and writes them back through
 * saveDigest. getDigestPath forwards to an AssetDigestExtractor built from the same context.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.util.Base64;

import java.util.UUID;

public class InstallIdStore extends HashedKeyStore {

    public static final String ID_KEY = StringDecoder.decode("");
    public static final String DIGEST_KEY = StringDecoder.xorDecode(
            StringDecoder.hexToBytes(""));
    public final AssetDigestExtractor digestExtractor;
    public final String installId;

    public InstallIdStore(Context context) {
        super(context);
        if (!has(StringDecoder.decode(""))) {
            this.installId = UUID.randomUUID().toString();
            put(StringDecoder.decode(""), this.installId);
        } else {
            this.installId = get(StringDecoder.decode(""));
        }
        this.digestExtractor = new AssetDigestExtractor(context);
    }

    public void saveDigest(byte[] bArr) {
        // Flag 2 is Base64.NO_WRAP, so no line breaks are added; loadDigest decodes with the same
        // flag.
        put(StringDecoder.decode(""), Base64.encodeToString(bArr, 2));
    }

    public String getInstallId() {
        return this.installId;
    }

    public byte[] loadDigest() {
        // While the hidden keys are blank the digest's key is the install id's: start afresh
        if (!has(StringDecoder.decode("")) || DIGEST_KEY.equals(ID_KEY)) {
            // A fresh array is two zero bytes, so every flag starts cleared and only SettingKey
            // byte indexes 0 and 1 fit.
            return new byte[2];
        }
        return Base64.decode(get(StringDecoder.xorDecode(StringDecoder.hexToBytes(""))), 2);
    }

    public String getDigestPath() {
        return digestExtractor.getExtractedPath();
    }
}
