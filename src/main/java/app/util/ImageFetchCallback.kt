package app.util

import android.util.Base64
import android.util.Log
import java.io.IOException
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Handles the asynchronous result of an image fetch request.
 * Implemented as OkHttp Callback to handle network responses.
 */
class ImageFetchCallback(
    private val url: String,
    private val latch: CountDownLatch,
    callback: ImageResultCallback
) : Callback {
    private val callback: (String?) -> Unit = callback

    /**
     * Every path invokes callback exactly once before counting down the latch, so a thread
     * awaiting the latch sees the result already delivered. Failures deliver null.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.e(ImageLoader.getTag(), "Error occurred while fetching image from $url - ${e.message}")
        callback.invoke(null)
        latch.countDown()
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            Log.e(ImageLoader.getTag(), "Something went wrong while fetching image from $url - ${response.body}")
            response.close()
            callback.invoke(null)
            latch.countDown()
            return
        }
        val resString = try {
            response.body?.bytes()
        } catch (e: IOException) {
            Log.e(ImageLoader.getTag(), "Error occurred while reading image from $url - ${e.message}")
            callback.invoke(null)
            latch.countDown()
            return
        }
        // A PNG body is labelled as PNG and any other as SVG. Base64.DEFAULT inserts a line break
        // every 76 characters.
        val type = if (response.body?.contentType()?.subtype == "png") "image/png" else "image/svg+xml"
        val data = "data:$type;base64," + Base64.encodeToString(resString, Base64.DEFAULT)
        callback.invoke(data)
        latch.countDown()
    }
}
