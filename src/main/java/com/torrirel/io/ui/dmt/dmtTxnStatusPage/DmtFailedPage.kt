/*
 * Shows a failed money-transfer result: the amount and message come from intent extras, and both
 * back controls close the screen.
 */
package com.torrirel.io.ui.dmt.dmtTxnStatusPage

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.databinding.ActivityDmtFailedPageBinding

class DmtFailedPage : AppCompatActivity() {
    lateinit var binding: ActivityDmtFailedPageBinding

    private var notification: String = ""
    private var amount: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDmtFailedPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }

        binding.backTxt.setOnClickListener {
            finish()
        }

        // A missing extra becomes the text "null" through the string template, so the amount would
        // then read ₹null.00.
        amount = "${intent.getStringExtra("amount")}"
        notification = "${intent.getStringExtra("notification")}"

        // The suffix is appended to the raw text, so "500" shows as ₹500.00.
        binding.transAmount.setText("₹" + amount+".00")
        binding.errorDec.setText(notification)
    }


}
