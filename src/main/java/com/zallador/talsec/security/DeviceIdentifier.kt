/*
 * Collects device identifiers from the fingerprinting library once per process and serves them to
 * readers who may ask before the data arrives. The constructor starts two asynchronous requests
 * whose callbacks store their results and count down a shared latch. Each getter blocks on that
 * latch until both callbacks have run, unless its own value is already set. If starting the
 * requests throws, the latch is drained so getters return null instead of blocking forever.
 */
package com.zallador.talsec.security

import android.content.Context
import com.fingerprintjs.android.fingerprint.DeviceIdResult
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import java.util.concurrent.CountDownLatch

class DeviceIdentifier private constructor(context: Context) : DeviceIdSource {
    // Counted down once for the device ID and once for the fingerprint.
    private val latch = CountDownLatch(2)
    private var deviceIdResult: DeviceIdResult? = null
    private var fingerprint: String? = null

    companion object {
        private var instance: DeviceIdentifier? = null

        /**
         * Double-checked creation: only the first caller's context is used, and later contexts are
         * ignored.
         */
        fun getInstance(context: Context): DeviceIdentifier {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DeviceIdentifier(context)
                    }
                }
            }
            return instance!!
        }
    }

    init {
        try {
            val client = FingerprinterFactory.create(context)
            client.getDeviceId(Fingerprinter.Version.V_3) { result ->
                deviceIdResult = result
                latch.countDown()
            }
            client.getFingerprint(Fingerprinter.Version.V_3) { result ->
                fingerprint = result
                latch.countDown()
            }
        } catch (ignored: Exception) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            // Release any waiters, since the callbacks will not arrive.
            for (i in 0..latch.count) {
                latch.countDown()
            }
        }
    }

    override fun getMediaDrmId(): String? {
        // The wait lasts until both callbacks have run, not just this one; if the result is still
        // null afterwards, null is returned.
        if (deviceIdResult == null) {
            latch.await()
        }
        return deviceIdResult?.mediaDrmId
    }

    override fun getFingerprint(): String? {
        if (fingerprint == null) {
            latch.await()
        }
        return fingerprint
    }

    override fun getAndroidId(): String? {
        if (deviceIdResult == null) {
            latch.await()
        }
        return deviceIdResult?.androidId
    }

    override fun toString(): String {
        // Each identifier falls back to a fixed decoded placeholder when null; calling the getters
        // here can block until the latch opens.
        return "${StringDecoder.decode("")}" +
                "${if (getAndroidId() == null) StringDecoder.decode(StringDecoder.unpack("")) else getAndroidId()}" +
                "${StringDecoder.decode(StringDecoder.unpack(""))}" +
                "${if (getMediaDrmId() == null) StringDecoder.decode(StringDecoder.unpack("")) else getMediaDrmId()}" +
                "${StringDecoder.decode(StringDecoder.unpack(""))}" +
                "${if (getFingerprint() == null) StringDecoder.decode(StringDecoder.unpack("")) else getFingerprint()}" +
                "${StringDecoder.decode(StringDecoder.unpack(""))}"
    }
}
