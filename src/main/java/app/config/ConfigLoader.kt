package app.config

import android.content.res.AssetManager
import java.util.Properties

object ConfigLoader {

    /**
     * Must be assigned before any getter here or ApiClient.getRetrofit runs, or lateinit access
     * throws.
     */
    lateinit var properties: Properties

    @JvmStatic
    fun loadProperties(assetManager: AssetManager, fileName: String): Properties {
        val props = Properties()
        return try {
            val inputStream = assetManager.open("config/$fileName")
            props.load(inputStream)
            // A setting points the SDK at another gateway: -Dsydavik.pgUrl, -Dsydavik.pgTxnUrl, -Dsydavik.baseUrl.
            listOf("pgUrl", "pgTxnUrl", "baseUrl").forEach { k -> System.getProperty("sydavik.$k")?.let { props.setProperty(k, it) } }
            inputStream.close()
            props
        } catch (e: Exception) {
            e.printStackTrace()
            props
        }
    }

    @JvmStatic
    fun getPgTxnUrl(): String = properties.getProperty("pgTxnUrl")

    @JvmStatic
    fun getPgUrl(): String = properties.getProperty("pgUrl")

    @JvmStatic
    fun getBaseUrl(): String = properties.getProperty("baseUrl")
}
