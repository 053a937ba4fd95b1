/*
 * Gives Java callers static entry points for app-identity lookups; each method passes its context
 * and array of accepted values straight to the native layer and returns that result unchanged.
 */
package com.zallador.talsec.security

import android.content.Context
import android.util.Pair
import com.zallador.talsec_security.security.Natives
import java.security.cert.X509Certificate

object AppVerifier {
    @JvmStatic
    fun getSigningCertificate(context: Context, appHashes: Array<String>): Pair<String, X509Certificate>? {
        // The pair holds a string next to the certificate, and a null from the native call is
        // passed back as is.
        return Natives.a.a(context, appHashes)
    }

    @JvmStatic
    fun getInstallerPackageName(context: Context, allowedPkgNames: Array<String>): String? {
        return Natives.a.b(context, allowedPkgNames)
    }

    @JvmStatic
    fun getInstallerStore(context: Context, allowedStores: Array<String>): String? {
        return Natives.a.c(context, allowedStores)
    }
}
