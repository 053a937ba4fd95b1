/*
 * Decodes a Base64 string into a URI and opens it with an ACTION_VIEW intent, but only when some
 * installed activity resolves it; otherwise it logs an error. An empty string does nothing, and
 * the launch goes through the given context as an activity awaiting a result.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log

object DeepLinkLauncher {
    @Suppress("PrivatePropertyName")
    private val TAG=this::class.java.simpleName
    fun openDeepLink(context: Context, intentUrl: String){
        if (intentUrl.isNotEmpty()) {
            val decodedBytes = Base64.decode(intentUrl, Base64.DEFAULT)
            val uri = Uri.parse(String(decodedBytes, Charsets.UTF_8))
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setData(uri)
            }
            val message = "URI  ->>  $uri"
            val resolveInfo =
                intent.resolveActivity(context.packageManager)

            if (resolveInfo != null) {
               (context as Activity).startActivityForResult(intent, 3)

            } else {
                Log.e(TAG, "No Activity/Intent found to handle $intent")
            }
        }

    }

}
