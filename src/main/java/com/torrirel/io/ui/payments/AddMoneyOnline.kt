package com.torrirel.io.ui.payments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.databinding.ActivityAddMoneyOnlineBinding

/**
 * Online top-up, opened from the dashboard, ChoosePOptions and PaymentDetails (layout
 * activity_add_money_online). Only the screen and its back button so far.
 */
class AddMoneyOnline : AppCompatActivity() {
    lateinit var binding: ActivityAddMoneyOnlineBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMoneyOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
    }
}
