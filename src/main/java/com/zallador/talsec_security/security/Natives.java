package com.zallador.talsec_security.security;

import android.content.Context;
import android.util.Pair;

import java.security.cert.X509Certificate;

/**
 * Stand-in for the library's native part, which is not in the project (no .so, nothing loads one).
 * Each member answers "nothing found".
 */
public final class Natives {
    public static final Natives a = new Natives();

    /** Package names of known root apps: none. */
    public String[] d() {
        return new String[0];
    }

    /** Whether one of the given APKs is flagged: no. */
    public boolean a(String[] apkPaths) {
        return false;
    }

    /** Native environment finding: none. */
    public boolean h() {
        return false;
    }

    public int i() {
        return 0;
    }

    /** Encrypted report: nothing is encrypted or sent. */
    public byte[] a(String data, String endpointUrl, String apiKey, String dir) {
        return new byte[0];
    }

    /** Signing certificate that does not match the given hashes: none. */
    public Pair<String, X509Certificate> a(Context context, String[] appHashes) {
        return null;
    }

    /** Installer that is not allowed: none. */
    public String b(Context context, String[] allowedPkgNames) {
        return null;
    }

    /** Untrusted store: none. */
    public String c(Context context, String[] allowedStores) {
        return null;
    }
}
