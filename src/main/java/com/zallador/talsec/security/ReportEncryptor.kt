/*
 * Static wrapper that hands report text and an optional endpoint, key and directory to the native
 * layer, returning its bytes.
 */
package com.zallador.talsec.security

import com.zallador.talsec_security.security.Natives

object ReportEncryptor {
    @JvmStatic
    fun encryptReport(data: String, endpointUrl: String?, apiKey: String?, dir: String?): ByteArray {
        return Natives.a.a(data, endpointUrl, apiKey, dir)
    }
}
