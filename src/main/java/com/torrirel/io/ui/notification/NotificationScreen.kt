/*
 * Shows a notification screen whose back button finishes the activity; in onCreate it calls
 * Constant.showNoInternetMessage when Constant.isNetworkAvailable returns false.
 */
package com.torrirel.io.ui.notification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityNotificationScreenBinding

class NotificationScreen : AppCompatActivity() {
    lateinit var binding: ActivityNotificationScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }

        // The check runs once per creation, so a connection dropped while the screen stays open is
        // not reported again.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

    }
}
