/*
 * Checks the app's protection, started the way the checkout SDK starts it. On a plain device it
 * reports nothing, on a debuggable app it reports a debug detection, and it makes the checkout
 * show a security dialog. setUp empties DetectionStore and gives the package a signing certificate
 * before each test. startProtection() starts the checks, joins the threads they start and idles
 * the main looper before the store is read. The protection is stopped after each test so the next
 * start begins fresh.
 */
package app.security

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.config.ConfigLoader
import app.network.ApiClient
import com.sun.net.httpserver.HttpServer
import com.sydavik.sdk.v2.manager.SdkFlowManager
import com.sydavik.sdk.v2.model.PaymentsConfig
import com.sydavik.sdk.v2.model.ResponseHandler
import com.sydavik.sdk.v2.model.SdkConfig
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkState
import com.sydavik.sdk.v2.model.TxnInfo
import com.zallador.talsec_security.security.api.Talsec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Properties

/** The protection as SdkFlowManager starts it: SecurityApplication().startTalsec(context). */
@RunWith(RobolectricTestRunner::class)
class SecurityApplicationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // DetectionStore is shared across the tests in this JVM, and clearing it keeps one test's
        // detections out of the next.
        DetectionStore.detections.clear()
        // On a device the app always has its signing certificate; Robolectric's package has none.
        val signature = Signature(byteArrayOf(0x30, 0x03, 0x02, 0x01, 0x01))
        // Both the older signatures field and signingInfo are set, so a check reading either one
        // finds the same single certificate.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            signatures = arrayOf(signature)
            signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(signature)) }
        }
    }

    @After
    fun tearDown() = Talsec.stop()

    /** Starts the protection, waits for its background checks and delivers their results. */
    private fun startProtection() {
        // Threads alive before the start are remembered, so only new threads with the default
        // Thread-N names are joined, each for up to 10 seconds.
        val before = Thread.getAllStackTraces().keys
        SecurityApplication().startTalsec(context)
        (Thread.getAllStackTraces().keys - before)
            .filter { it.name.matches(Regex("Thread-\\d+")) }
            .forEach { it.join(10_000) }
        // Runs the tasks posted to the main looper before the assertions read the store.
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
        // The flag is set after a first start and stop, so the detection comes from a fresh start
        // that sees the debuggable app.
        Talsec.stop()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE

        startProtection()

        assertEquals(setOf(DetectionType.DEBUG_DETECTION), DetectionStore.getDetectionKeys())
    }

    @Test
    fun debuggableAppGetsTheCheckoutsSecurityDialogWhoseCancelReportsSecurityCheck() {
        // The gateway answers the compatibility call, as in SdkActivityTest.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only the compatibility path answers, always with compatibility true, so the flow gets
        // past that call.
        server.createContext("/payments/v1_2/orders/sdk_compatibility/verify") { exchange ->
            val bytes = """{"compatibility":true}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        ConfigLoader.properties = Properties().apply {
            setProperty("pgUrl", "http://127.0.0.1:${server.address.port}/")
        }
        // Setting the static retrofit field to null makes ApiClient build a new client from the
        // pgUrl just set, rather than reuse one from an earlier test.
        ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(null, null)
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reported = mutableListOf<SdkState?>()
        val handler = object : ResponseHandler {
            override fun onTransactionResponse(txnInfo: TxnInfo?) { reported += txnInfo?.sdkState }
            override fun onError(sdkError: SdkError?) {}
        }
        try {
            val before = Thread.getAllStackTraces().keys
            // isUAT null keeps the ConfigLoader.properties set above.
            SdkFlowManager.startSydavikFlow(activity, SdkConfig("", "payments",
                PaymentsConfig("MERC1", "BD1", "order-token", null, null, null), handler, null, null))
            // The dialog showing here is taken as the loader. The loop below waits up to 100
            // rounds of 50 ms for a different dialog to replace it.
            val loader = ShadowDialog.getLatestDialog()
            (Thread.getAllStackTraces().keys - before)
                .filter { it.name.matches(Regex("Thread-\\d+")) }
                .forEach { it.join(10_000) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
            var dialog = ShadowDialog.getLatestDialog()
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                dialog = ShadowDialog.getLatestDialog()
                if (dialog !== loader) break
                Thread.sleep(50)
            }

            // The message lists one numbered detection, and the loader must be gone once the alert
            // is showing.
            assertTrue(dialog is AlertDialog && dialog.isShowing && !loader.isShowing)
            assertEquals("1.Debug is enabled\n",
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The negative button yields exactly one transaction response, with state
            // SECURITY_CHECK.
            assertEquals(listOf(SdkState.SECURITY_CHECK), reported)
        } finally {
            server.stop(0)
        }
    }
}
