/*
 * Shows an update screen whose button opens the URL from the versionRedirectURL extra in an
 * outside viewer, and only lets the user leave after two back presses less than two seconds apart.
 */
package com.torrirel.io.ui.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityNewUpdateScreenBinding

class NewUpdateScreen : AppCompatActivity() {
    lateinit var binding: ActivityNewUpdateScreenBinding
    var versionRedirectURL = ""
    private var backPressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewUpdateScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes the literal text null through toString, which is then parsed as
        // the link.
        versionRedirectURL = intent.getStringExtra("versionRedirectURL").toString()
        binding.backTxt.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(versionRedirectURL)
            startActivity(i)
        }
    }

    override fun onBackPressed() {
        // Exits only when the previous press was under 2000 ms ago: presses at 10000 and 11500
        // exit, while 10000 and 12500 only show the toast again.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            finish()
        } else {
            Constant.setToast(this, "Press again to exit")
        }

        backPressedTime = System.currentTimeMillis();
    }


}
