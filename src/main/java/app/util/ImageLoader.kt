/*
 * Turns an image string (a base64 data URI, or an address starting with "http" that is fetched
 * first) into a Bitmap. decodeImage takes the string, blocks on a CountDownLatch while an OkHttp
 * call runs for addresses, and substitutes a built-in PNG data URI when the string is empty or has
 * no comma. It then dispatches on the text before the first comma: SVG is rendered onto a fresh
 * ARGB_8888 canvas, PNG goes through decodePngBitmap, and any other tag gives null.
 * decodePngBitmap scales by screen density first, then stretches to an explicit size when both
 * dimensions are given.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Base64
import android.util.DisplayMetrics

import com.caverock.androidsvg.SVG

import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch

import kotlin.math.ceil

import okhttp3.OkHttpClient
import okhttp3.Request

object ImageLoader {

    /**
     * Holds the class's simple name, typed nullable because simpleName is nullable.
     */
    private val TAG = ImageLoader::class.simpleName

    fun getTag(): String? = TAG

    /**
     * With no sizes, SVGs keep their document size and PNGs get only density scaling.
     */
    fun decodeBitmap(context: Context, base64Image: String): Bitmap? {
        return decodeImage(context, base64Image, null, null)
    }

    /**
     * Load base64 svg/png and convert it into bitmap
     *
     * @param imageBase64Str base64 svg/png, or an http address to fetch it from
     * @param width width
     * @param height height
     * @return returns bitmap
     */
    fun decodeImage(
        context: Context,
        imageBase64Str: String,
        width: Int?,
        height: Int?
    ): Bitmap? {

        var imageBase64 = imageBase64Str
        var bmp: Bitmap? = null

        // Any string starting with "http" is treated as an address to fetch. The callback swaps in
        // the fetched string only when it is non-null. Otherwise the placeholder below is used.
        if (imageBase64Str.startsWith("http")) {
            // One count, so latch.await below blocks the calling thread until that single count is
            // released.
            val latch = CountDownLatch(1) // for syncing

            // A new OkHttpClient is built for every fetched address; enqueue runs the request
            // asynchronously, which is why the latch is needed to wait for it.
            OkHttpClient().newCall(
                Request.Builder().url(imageBase64Str).build()
            ).enqueue(
                ImageFetchCallback(
                    imageBase64Str, latch
                ) { string ->
                    if (string != null) imageBase64 = string
                })

            latch.await()
        }
        // Kotlin's split keeps trailing empty parts, so "data:x," still yields two parts; only a
        // string with no comma at all, such as "abc", falls back here. This guarantees
        // indexOf(",") on the next line is not -1.
        if (imageBase64.isEmpty() || imageBase64.split(",").toTypedArray().size < 2) {

            imageBase64 = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAABmJLR0QA/wD/AP+gvaeTAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAB3RJTUUH5AYRDhwAyg1GOQAAAB1pVFh0Q29tbWVudAAAAAAAQ3JlYXRlZCB3aXRoIEdJTVBkLmUHAAAAIElEQVRo3u3BAQEAAACCIP+vbkhAAQAAAAAAAAAAwKMBJ0IAAdpgWFMAAAAASUVORK5CYII="

        }

        val imageTag =
            imageBase64.substring(0, imageBase64.indexOf(","))

        // Only these two exact, case-sensitive tags are handled; anything else, such as a JPEG
        // data URI, leaves bmp null.
        if (imageTag == "data:image/svg+xml;base64") {
            val svg64 = imageBase64.substring(
                imageBase64.indexOf(",") + 1
            )
            val svgData = Base64.decode(svg64.toByteArray(), 0)
            val svgSource = String(svgData, StandardCharsets.UTF_8)
            val svg = SVG.getFromString(svgSource)
            // AndroidSVG reports -1 when the document has no width or height, so 500 is used
            // instead.
            val svgWidth =
                if (svg.documentWidth != -1f) svg.documentWidth else 500f
            val svgHeight =
                if (svg.documentHeight != -1f) svg.documentHeight else 500f

            // Each of width and height overrides independently; for example, width 100 with height
            // null and a document height of 33.2 gives a 100x34 bitmap, because ceil rounds 33.2
            // up.
            val newBM = Bitmap.createBitmap(
                width ?: ceil(svgWidth.toDouble()).toInt(),
                height ?: ceil(svgHeight.toDouble()).toInt(),
                Bitmap.Config.ARGB_8888
            )
            svg.renderToCanvas(Canvas(newBM))
            bmp = newBM
        } else if (imageTag == "data:image/png;base64") {
            bmp = decodePngBitmap(
                context,
                imageBase64,
                height,
                width
            )
        }

        return bmp
    }


    /**
     * Decode base64data & convert into bitmap
     *
     * @param base64Image base64 image data
     * @param newHeight height
     * @param newWidth width
     * @return returns bitmap
     */
    fun decodePngBitmap(
        context: Context,
        base64Image: String,
        newHeight: Int?,
        newWidth: Int?
    ): Bitmap {

        val options = BitmapFactory.Options()
        // BitmapFactory scales decoded pixels by inTargetDensity/inDensity, so a 40px PNG on a
        // 480dpi device decodes to 120px (480/160 = 3).
        val dp = context.applicationContext.resources.displayMetrics.densityDpi
        options.inTargetDensity = dp
        options.inScreenDensity = dp
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT

        // Takes everything after the first comma; with no comma, indexOf gives -1, so the whole
        // string is decoded.
        val pureBase64Encoded = base64Image.substring(base64Image.indexOf(",") + 1)
        val decodedString = Base64.decode(pureBase64Encoded, Base64.DEFAULT)

        // Returns null when the bytes are not a decodable image, and then the width read below
        // throws.
        var bitmap = BitmapFactory.decodeByteArray(
            decodedString, 0, decodedString.size, options
        )

        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        // Stretches only when both sizes are non-null and non-zero, measured against the
        // density-scaled size, so aspect ratio is not kept: 120x120 requested as 240x60 scales by
        // 2.0 and 0.5.
        if (newHeight != 0 && newHeight != null && newWidth != 0 && newWidth != null) {
            val scaleWidth = newWidth.toFloat() / bitmapWidth
            val scaleHeight = newHeight.toFloat() / bitmapHeight

            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            val scaledBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true
            )
            bitmap = scaledBitmap
        }
        return bitmap
    }

    fun dpToPx(context: Context, dp: Int): Int {
        // Truncates toward zero: 3dp at density 2.625 is 7.875, giving 7.
        return (dp * context.resources.displayMetrics.density).toInt()
    }


    /** Prefetch placeholder in singleton */
    fun preloadPlaceholder(context: Context) {
        // Decodes the same data URI that decodeImage falls back to, with no explicit size.
        decodePngBitmap(
            context,
            "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAABmJLR0QA/wD/AP+gvaeTAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAB3RJTUUH5AYRDhwAyg1GOQAAAB1pVFh0Q29tbWVudAAAAAAAQ3JlYXRlZCB3aXRoIEdJTVBkLmUHAAAAIElEQVRo3u3BAQEAAACCIP+vbkhAAQAAAAAAAAAAwKMBJ0IAAdpgWFMAAAAASUVORK5CYII=",
            null, null
        )
    }
}
