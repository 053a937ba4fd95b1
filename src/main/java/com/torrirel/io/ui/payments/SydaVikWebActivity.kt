/*
 * Shows a payment page inside a WebView, loaded from the required payment_url extra, and checks
 * each navigation to decide whether it stays inside the WebView. A progress bar covers the page
 * until the first page finishes loading, and back asks for confirmation before leaving.
 */
package com.torrirel.io.ui.payments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivitySydaVikWebBinding

class SydaVikWebActivity : AppCompatActivity() {

    var url = ""

    private var webView: WebView ?= null
    lateinit var binding:ActivitySydaVikWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySydaVikWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getStringExtra returns null when the extra is absent, and !! then throws, so callers
        // must always pass payment_url.
        url = intent.getStringExtra("payment_url")!!
        // Initialize WebView

        binding.webView.clearHistory()
        // Drops history, form data and cached files from earlier loads before the payment page is
        // requested.
        binding.webView.clearFormData()
        binding.webView.clearCache(true)
        binding.webView.settings.javaScriptEnabled= true
        binding.webView.settings.domStorageEnabled= true
        binding.webView.loadUrl(url)

        binding.webView.webViewClient = WebViewClientImpl(this)
        binding.progressBar.visibility = View.VISIBLE
        // Stays hidden until onPageFinished swaps it with the progress bar.
        binding.webView.visibility = View.GONE
    }
    inner class WebViewClientImpl(private val activity: Activity?) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Constant.logPrint("afterpayment",url)
            // An exact match on this address counts as the end of payment: the thank-you screen
            // opens and this activity closes.
            if (url.equals("https://login.portal.example/")) {
                val intent = Intent(this@SydaVikWebActivity,
                    PaymentThankYouActivity::class.java)
                activity!!.startActivity(intent)
                activity!!.finish()
            }
            // Override URL loading
            return if (url.indexOf("login.portal.example") > -1 || url.indexOf(
                    "https://login.portal.example") > -1 || url.indexOf(
                    "api.payu.in") > -1
            ) false else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity!!.startActivity(intent)

                // for thankyou screen if payment success
                Constant.logPrint(url,"afterpayment")
                if (url.equals("https://login.portal.example/")) {
                    val intent = Intent(this@SydaVikWebActivity,
                        PaymentThankYouActivity::class.java)
                    activity!!.startActivity(intent)
                    activity!!.finish()
                }
                true
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            binding.progressBar.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }

    }

    override fun onBackPressed() {

        // Yes finishes the activity; No only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle("Cancel Payment")
            .setMessage("Are you sure?")
            .setPositiveButton(
                android.R.string.yes
            ) { dialog, which ->
                finish()
                super.onBackPressed()
            }
            .setNegativeButton(android.R.string.no) { _, _ -> }.show()
    }

    override fun onResume() {
        super.onResume()


    }
}
