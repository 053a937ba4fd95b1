/*
 * Loads the url extra unchanged in an in-app WebView and shows a progress dialog until a page
 * finishes loading. Before each navigation, the inner WebViewClientImpl checks connectivity
 * through isNetworkConnectionAvailable. When there is no connection, that check also shows an
 * inline error page and a full-screen no-internet dialog. The dialog's button restarts the
 * activity with the same title and url extras once the device is back online. onPageFinished keeps
 * full_url current, and the back key steps through WebView history before it closes the screen.
 */
package com.torrirel.io.ui.webfiles

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityWebForAboutBinding
import com.io.rocketpaisa.session.SessionManager

class WebForAboutActivity : AppCompatActivity() {
    var session: SessionManager? = null
    var title: String = ""
    var url: String? = ""
    var full_url: String? = ""
    private var noInternetDialog: Dialog? = null
    private val CHANNEL_ID = "My Notification"
    private var webView: WebView? = null
    private var pDialog: Dialog? = null
    private var mContext: Context? = null

    private lateinit var binding: ActivityWebForAboutBinding
    private var myReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebForAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }
        binding.back.setOnClickListener {
            finish()
        }
        webView = findViewById(R.id.webview)
        session = SessionManager(this)
        pDialog = Constant.getProgressBar(this)
        // A missing title extra throws here because of the non-null assertion.
        title = intent.getStringExtra("title")!!
        binding.title.text = title
        url = intent.getStringExtra("url")
        // Unlike the session-based web page screen, this one adds nothing to the URL, so full_url
        // starts equal to the extra.
        full_url = url
        webView = findViewById(R.id.webview)
        // Clearing with true also drops the disk cache, so the page is fetched fresh on every
        // launch.
        webView!!.clearCache(true)
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        val pages = WebViewClientImpl(this)
        webView!!.webViewClient = pages
        webView!!.loadUrl(full_url!!)
        // WebViewClientImpl.onPageFinished hides this dialog again.
        pDialog!!.show()
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * It is an inner class so it can reach the activity's full_url, pDialog and connectivity
     * check.
     */
    inner class WebViewClientImpl(private var activity: Activity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // The no-internet dialog needs an activity context
            val netstatus = isNetworkConnectionAvailable(activity)
            // When online, returning false hands the URL to the WebView; when offline, URLs that
            // contain the fixed login address still load, and any other URL is cancelled by
            // returning true.
            return if (netstatus) {
                false
            } else {
                if (url.indexOf("https://login.portal.example") > -1) return false
                else true
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Saves the URL that finished loading, so the dismiss listener of the no-internet
            // dialog can reload it later.
            full_url = url
            if (pDialog != null && pDialog!!.isShowing) pDialog!!.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Check if the key event was the Back button and if there's history
        if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            webView!!.goBack()
            return true
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A negative answer is never silent: it also replaces the page with an error message and opens
     * the no-internet dialog, so every offline navigation check has these side effects.
     */
    fun isNetworkConnectionAvailable(context: Context): Boolean {
        // Check internet connectivity
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected
        if (!isNetworkAvailable) {
            val unavailableMessage = "<html><body><div><p>Sorry, something went wrong. We're working on fixing it.</p></div></body></html>"
            if (webView != null) webView!!.loadData(unavailableMessage, "text/html", "UTF-8")
            // When the dialog is already open, this returns early so repeated offline navigations
            // do not stack dialogs, although the error page is still loaded again.
            if (noInternetDialog?.isShowing == true) return false
            val dialog = Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_TranslucentDecor)
            noInternetDialog = dialog
            dialog.setContentView(R.layout.custom_no_internet_layout)
            val close = dialog.findViewById<Button>(R.id.restartapp)
            val nettext = dialog.findViewById<TextView>(R.id.nettext)
            close.setOnClickListener {
                // Only once the device is online does the button start a new copy of this screen
                // with the same extras and finish the current one.
                if (isNetworkConnectionAvailable(this)) {
                    val intent = Intent(context, WebForAboutActivity::class.java)
                    intent.putExtra("title", title)
                    intent.putExtra("url", url)
                    context.startActivity(intent)
                    // The dismiss listener is removed before dismissing so that the reload branch
                    // does not run for an activity that is finishing.
                    dialog.setOnDismissListener(null)
                    dialog.dismiss()
                    (context as Activity).finish()
                } else {
                    Toast.makeText(context, "Please connect your mobile to internet", Toast.LENGTH_SHORT).show()
                }
            }
            dialog.setOnDismissListener {
                val netStatus = isNetworkConnectionAvailable(this)
                if (netStatus) {
                    webView?.webViewClient = WebViewClientImpl(this)
                    // This reloads the last URL that onPageFinished recorded, or the starting url
                    // extra if no page has finished.
                    full_url?.let { webView?.loadUrl(it) }
                } else {
                    Toast.makeText(context, "Please connect your mobile to internet", Toast.LENGTH_SHORT).show()
                }
            }
            dialog.show()
            // Making the dialog non-cancelable stops the back key or an outside touch from closing
            // it, so the user must use the button.
            dialog.setCancelable(false)
            return false
        }
        return true
    }



    /**
     * This is reached only when the WebView has no history left, because onKeyDown consumes back
     * presses while it can go back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


}
