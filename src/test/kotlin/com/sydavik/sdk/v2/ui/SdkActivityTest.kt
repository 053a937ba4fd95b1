/*
 * Starts SdkActivity against a local HTTP server that answers the order, merchant preference and
 * template requests, then checks the texts the activity renders. startGateway builds the server,
 * points ConfigLoader and OrderInfo.config at it and resets ApiClient before each test;
 * stopGateway shuts the server down. The test idles the main looper until the screen container
 * holds text, then compares the texts collected depth-first.
 */
package com.sydavik.sdk.v2.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.ConfigLoader
import app.network.ApiClient
import com.sun.net.httpserver.HttpServer
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.model.OrderInfo
import com.sydavik.sdk.v2.model.PaymentsConfig
import com.sydavik.sdk.v2.model.SdkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Properties

/**
 * The native checkout renders the gateway's template: SdkActivity fetches order, merchant prefs and
 * template through PaymentsRepository, and shows the "default_screen" body with its bindings.
 */
@RunWith(RobolectricTestRunner::class)
class SdkActivityTest {

    private lateinit var server: HttpServer

    /**
     * One screen, default_screen, holds a single text element made of two parts: the constant
     * Amount and the value at orderResponse.amount, which the order reply sets to 150.00.
     */
    private val template = """
        {"objectid":"template","version":{"major":"2","minor":"0"},"screens":[
          {"id":"default_screen","objectid":"screen","body":[
            {"objectid":"text","id":"amount_text","displaytext":[
              {"content":{"objectid":"valuespec","datatype":"string","constant":{"value":"Amount"}}},
              {"content":{"objectid":"valuespec","datatype":"string","ref":{"path":"orderResponse.amount"}}}
            ]}
          ]}
        ]}
    """.trimIndent()

    @Before
    fun startGateway() {
        // Each path gets a fixed JSON reply; the template reply carries the template above under
        // sdk_template.
        val replies = mapOf(
            "/payments/v1_2/orders/get" to """{"mercid":"MERC1","bdorderid":"BD1","amount":"150.00"}""",
            "/payments/v1_2/orders/mercpref" to """{"merc_preferences":{"payment_categories":[{"category":"card"}]}}""",
            "/payments/v1_2/orders/sdktemplate" to
                """{"sdk_template":${com.sydavik.sdk.v2.utilities.JsonUtil.getJsonString(template)}}"""
        )
        // Port 0 lets the system pick a free port, and the URL below uses the port actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        replies.forEach { (path, body) ->
            server.createContext(path) { exchange ->
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/"
        // All three URLs point at this one server, and MAJOR_VERSION 2 matches the template's
        // major version.
        ConfigLoader.properties = Properties().apply {
            setProperty("pgUrl", url)
            setProperty("pgTxnUrl", url)
            setProperty("baseUrl", url)
            setProperty("MAJOR_VERSION", "2")
        }
        // ApiClient keeps the Retrofit of the first flow in this JVM; this run talks to its own gateway.
        ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(null, null)
        OrderInfo.config = SdkConfig(
            "", "payments",
            PaymentsConfig("MERC1", "BD1", "order-token", false, 1, false)
        )
    }

    @After
    fun stopGateway() = server.stop(0)

    @Test
    fun defaultScreenShowsTheTemplateTextWithTheOrderAmount() {
        val activity = Robolectric.buildActivity(SdkActivity::class.java).setup().get()
        val body = activity.findViewById<ViewGroup>(R.id.screen_fragment_container)
        var texts = emptyList<String>()
        // Idles the looper and sleeps 50 ms for up to 100 rounds, about 5 seconds, so the network
        // replies can reach the main thread. The loop stops at the first non-empty list of texts.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = textsIn(body)
            if (texts.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("Amount", "150.00"), texts)
    }

    /**
     * Walks the views depth-first in child order. Buttons and edit fields are TextViews too, so
     * any extra one on the screen would change the list.
     */
    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
