// Stand-in for the fingerprintjs-android library (published on JitPack only, not served here):
// the members DeviceIdentifier calls. The device id is the system's ANDROID_ID, the fingerprint
// the build fingerprint; there is no MediaDrm id. Both callbacks are answered at once.
package com.fingerprintjs.android.fingerprint

import android.content.Context
import android.os.Build
import android.provider.Settings

class DeviceIdResult(val androidId: String?, val mediaDrmId: String?)

class Fingerprinter(private val context: Context) {
    enum class Version { V_3 }

    fun getDeviceId(version: Version, listener: (DeviceIdResult) -> Unit) {
        listener(DeviceIdResult(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID), null))
    }

    fun getFingerprint(version: Version, listener: (String) -> Unit) {
        listener(Build.FINGERPRINT)
    }
}

object FingerprinterFactory {
    @JvmStatic
    fun create(context: Context): Fingerprinter = Fingerprinter(context)
}
