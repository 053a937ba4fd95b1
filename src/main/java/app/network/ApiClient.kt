package app.network

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.config.ConfigLoader
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import net.tls.ScreenState
import net.tls.TlsSocketFactory
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.io.IOException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Process-wide holder of one OkHttpClient and a lazily built Retrofit. Every API interface created
 * from it shares the pins, socket factory and event listener set up in init.
 */
object ApiClient {

    val TAG = "a"
    private val mainHandler = Handler(Looper.getMainLooper())
    val variableStore = ScreenState()
    @Volatile private var retrofit: Retrofit? = null
    private val httpClient: OkHttpClient

    init {
        val socketFactory = TlsSocketFactory
        // The first trust manager is cast to X509TrustManager. If it is any other type, ApiClient
        // fails on first access with ClassCastException.
        val trustManager = TlsSocketFactory.trustManagers[0] as X509TrustManager

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // Level NONE keeps bodies and headers, including Authorization, out of the log.
            level = HttpLoggingInterceptor.Level.NONE
        }

        // OkHttp accepts a chain if any one pin matches. To rotate a key, add its pin before
        // removing the old one.
        val certificatePinner = CertificatePinner.Builder()
            .add("api.paygateway.example", "sha256/du6FkDdMcVQ3u8prumAo6t3i3G27uMP2EOhR8R0at/U=")
            .add("api.paygateway.example", "sha256/980Ionqp3wkYtN9SZVgMzuWQzJta1nfxNPwTem1X0uc=")
            .add("api.paygateway.example", "sha256/Mv3r9FAp3M5vtSevEfY2hNL2Uo5ZtLlaHE9JtxU2tlI=")
            .build()

        // Reports SSL failures to the screen state listeners on the main thread.
        val eventListener = object : EventListener() {
            // This runs on an OkHttp thread, so listener work is posted to the main looper.
            override fun callFailed(call: Call, ioe: IOException) {
                if (ioe is SSLPeerUnverifiedException) {
                    Log.e(getTag(), "SSL Peer Unverified: SSLPeerUnverifiedException occurred")
                    getMainHandler().post {
                        reportInvalidCertificate()
                    }
                } else if (ioe is SSLException) {
                    Log.e(getTag(), "Unknown SSL Exception: ${ioe.message}")
                    super.callFailed(call, ioe)
                    getMainHandler().post {
                        reportUnknownSslError()
                    }
                }
            }

            private fun reportInvalidCertificate() {
                val sdkErrorMessage = "Invalid SSL certificate found. Please check and try again"
                val variables = variableStore.variables
                // The "SSL Exception" key is written at most once. While it is present, later
                // failures of either kind notify no listener.
                if (!variables.containsKey("SSL Exception")) {
                    variables["SSL Exception"] = sdkErrorMessage
                    for (listener in variableStore.listeners) {
                        listener.onVariableChanged(variables, variableStore.activity)
                    }
                }
            }

            private fun reportUnknownSslError() {
                val sdkErrorMessage = "Unknown SSL Exception occurred. Please check and try again"
                val variables = variableStore.variables
                if (!variables.containsKey("SSL Exception")) {
                    variables["SSL Exception"] = sdkErrorMessage
                    for (listener in variableStore.listeners) {
                        listener.onVariableChanged(variables, variableStore.activity)
                    }
                }
            }
        }

        httpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .certificatePinner(certificatePinner)
            .sslSocketFactory(socketFactory, trustManager)
            .eventListener(eventListener)
            .build()
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }

    fun getTag(): String {
        return TAG
    }

    /**
     * Double-checked lazy init. The volatile read skips the lock once built, and the second read
     * inside the lock stops two threads from both building. ConfigLoader.properties must already
     * be assigned.
     */
    fun getRetrofit(): Retrofit {
        var retrofitInstance = retrofit
        if (retrofitInstance == null) {
            synchronized(this) {
                retrofitInstance = retrofit
                if (retrofitInstance == null) {
                    retrofitInstance = retrofit2.Retrofit.Builder()
                        .baseUrl(ConfigLoader.properties.getProperty("pgUrl"))
                        .addConverterFactory(
                            JacksonConverterFactory.create(jacksonObjectMapper())
                        )
                        .client(httpClient)
                        .build()
                    retrofit = retrofitInstance!!
                }
            }
        }
        return retrofitInstance!!
    }
}
