package app.security

import android.app.Application
import android.content.Context
import com.zallador.talsec_security.security.api.Talsec
import com.zallador.talsec_security.security.api.TalsecConfig
import com.zallador.talsec_security.security.api.ThreatListener

class SecurityApplication : Application(), ThreatListener.ThreatDetected {

    val label = "a"

    val deviceStateListener = DeviceStateListener()

    override fun onDeviceBindingDetected() {
        DetectionStore.detections[DetectionType.DEVICE_BINDING_DETECTION] = true
        Talsec.stop()
    }

    override fun onEmulatorDetected() {
        DetectionStore.detections[DetectionType.EMULATOR_DETECTION] = true
    }

    override fun onHookDetected() {
        DetectionStore.detections[DetectionType.HOOK_DETECTION] = true
    }

    /**
     * Nothing is written to DetectionStore here; this outcome only stops Talsec.
     */
    override fun onObfuscationIssuesDetected() {
        Talsec.stop()
    }

    override fun onRootDetected() {
        DetectionStore.detections[DetectionType.ROOTED] = true
    }

    override fun onDebuggerDetected() {
        DetectionStore.detections[DetectionType.DEBUG_DETECTION] = true
    }

    override fun onTamperDetected() {
        DetectionStore.detections[DetectionType.TAMPER_DETECTION] = true
    }

    override fun onUntrustedInstallationSourceDetected() {
        DetectionStore.detections[DetectionType.UNKNOWN_SOURCE] = true
    }

    fun startTalsec(context: Context) {
        // The array always holds exactly one hash, the first one CertificateHasher returns.
        val signingCertificateHashes: Array<String> = listOf(
            CertificateHasher.getSigningCertificateHash(context)
        ).toTypedArray()

        val config = TalsecConfig(
            context.packageName,
            signingCertificateHashes,
            "",
            allowedInstallers,
            true
        )

        // The listener of an earlier start is replaced, so each outcome is heard once.
        threatListener?.unregisterListener(context)
        // The listener lives in the companion, so a later call, even on another instance, can
        // unregister it.
        threatListener = ThreatListener(this, deviceStateListener).also { it.registerListener(context) }
        Talsec.start(context, config)
    }

    /**
     * Both device-state callbacks stop Talsec and record nothing in DetectionStore.
     */
    inner class DeviceStateListener : ThreatListener.DeviceState {
        override fun onHardwareBackedKeystoreNotAvailableDetected() {
            Talsec.stop()
        }

        override fun onUnlockedDeviceDetected() {
            Talsec.stop()
        }
    }

    companion object {
        /**
         * Passed to TalsecConfig as the allowed installers, alongside the package name and the
         * certificate hash.
         */
        val allowedInstallers = arrayOf("com.sec.android.app.samsungapps")
        private var threatListener: ThreatListener? = null
    }

}
