package com.zallador.talsec.security;

import android.content.Context;
import android.util.Base64;

import java.util.UUID;

public final class InstallIdStore extends HashedKeyStore {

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
        put(StringDecoder.decode(""), Base64.encodeToString(bArr, 2));
    }

    public String getInstallId() {
        return this.installId;
    }

    public byte[] loadDigest() {
        if (!has(StringDecoder.decode(""))) {
            return new byte[2];
        }
        return Base64.decode(get(StringDecoder.xorDecode(StringDecoder.hexToBytes(""))), 2);
    }

    public String getDigestPath() {
        return digestExtractor.getExtractedPath();
    }
}
