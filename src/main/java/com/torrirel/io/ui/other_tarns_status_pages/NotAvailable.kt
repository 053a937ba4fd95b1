/*
 * Shows a static not-available screen that closes on its back button and sets
 * Constant.userDataApiNeedRefresh to "yes" on each creation, the same flag the other status pages
 * raise.
 */
package com.torrirel.io.ui.other_tarns_status_pages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityNotAvailableBinding

class NotAvailable : AppCompatActivity() {
    lateinit var binding:ActivityNotAvailableBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotAvailableBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }
        Constant.userDataApiNeedRefresh = "yes"
    }
}
