/*
 * Shows the about screen: a back button closes it, and three rows each open WebForAboutActivity
 * with a title and a page address passed as the "title" and "url" extras. A connectivity warning
 * is shown on entry, but every listener is still wired whether or not the network is up.
 */
package com.torrirel.io.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityAboutTheAppBinding
import com.torrirel.io.ui.webfiles.WebForAboutActivity

class AboutTheApp : AppCompatActivity() {
    lateinit var binding: ActivityAboutTheAppBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutTheAppBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.back.setOnClickListener {
            finish()
        }

        // The check only shows a message and does not stop setup, so the web rows stay clickable
        // while offline.
        if (!Constant.isNetworkAvailable(this)){
            Constant.showNoInternetMessage(this)
        }

        // Each row builds a fresh Intent with the same two extra keys; only the values differ from
        // row to row.
        binding.aboutUs.setOnClickListener {
            val intent = Intent(applicationContext, WebForAboutActivity::class.java)
            intent.putExtra("title", "About Us")
            intent.putExtra("url", "https://www.site.example/our-team")
            startActivity(intent)
        }

        binding.privacyPolicy.setOnClickListener {
            val intent = Intent(applicationContext, WebForAboutActivity::class.java)
            intent.putExtra("title", "Privacy Policy")
            intent.putExtra("url", "https://www.site.example/privacy-policy")
            startActivity(intent)
        }

        binding.tandc.setOnClickListener{
            val intent = Intent(applicationContext, WebForAboutActivity::class.java)
            intent.putExtra("title", "Terms & Conditions")
            intent.putExtra("url", "https://www.site.example/terms-conditions")
            startActivity(intent)
        }

    }
}
