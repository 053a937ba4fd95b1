package app.security

import android.content.pm.ApplicationInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import com.zallador.talsec_security.security.api.Talsec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The protection as SdkFlowManager starts it: SecurityApplication().startTalsec(context). */
@RunWith(RobolectricTestRunner::class)
class SecurityApplicationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DetectionStore.detections.clear()
        // On a device the app always has its signing certificate; Robolectric's package has none.
        val signature = Signature(byteArrayOf(0x30, 0x03, 0x02, 0x01, 0x01))
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            signatures = arrayOf(signature)
            signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(signature)) }
        }
    }

    @After
    fun tearDown() = Talsec.stop()

    /** Starts the protection, waits for its background checks and delivers their results. */
    private fun startProtection() {
        val before = Thread.getAllStackTraces().keys
        SecurityApplication().startTalsec(context)
        (Thread.getAllStackTraces().keys - before)
            .filter { it.name.matches(Regex("Thread-\\d+")) }
            .forEach { it.join(10_000) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cleanDeviceReportsNoThreat() {
        startProtection()

        assertEquals(emptySet<DetectionType>(), DetectionStore.getDetectionKeys())
    }

    @Test
    fun debuggableAppReachesTheStoreAsDebugDetectionAfterARestart() {
        startProtection()
        Talsec.stop()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE

        startProtection()

        assertEquals(setOf(DetectionType.DEBUG_DETECTION), DetectionStore.getDetectionKeys())
    }
}
