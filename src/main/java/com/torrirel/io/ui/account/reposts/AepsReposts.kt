/*
 * Lists three AEPS report types, and each button launches MyAppWebPages with a fixed title and
 * report address as the "title" and "url" extras. Unlike the other report screens here, none of
 * its buttons checks a session permission; Reports checks AEPS_REPORT before starting this screen.
 * The network check runs once in onCreate and does not stop the buttons from working.
 */
package com.torrirel.io.ui.account.reposts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityAepsRepostsBinding
import com.torrirel.io.ui.webfiles.MyAppWebPages

class AepsReposts : AppCompatActivity() {

    /**
     * Set in onCreate before the listeners are attached, so click handlers can rely on it.
     */
    lateinit var binding: ActivityAepsRepostsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAepsRepostsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!Constant.isNetworkAvailable(this@AepsReposts)) {
            Constant.showNoInternetMessage(this@AepsReposts)
        }

        // finish returns to whichever activity started this one, with no result set.
        binding.back.setOnClickListener { finish() }


        binding.cashWithdrawal.setOnClickListener {
            val intent8 = Intent(applicationContext, MyAppWebPages::class.java)
            intent8.putExtra("title", "Cash Withdrawal Report")
            intent8.putExtra(
                "url",
                "https://login.portal.example/api/report/aepscashwithdrawal/"
            )
            startActivity(intent8)
        }
        binding.aadhaarPay.setOnClickListener {
            val intent8 = Intent(applicationContext, MyAppWebPages::class.java)
            intent8.putExtra("title", "Aadhaar Pay Report")
            intent8.putExtra(
                "url",
                "https://login.portal.example/api/report/aepsaadharpay/"
            )
            startActivity(intent8)
        }
        binding.microAtm.setOnClickListener {
            val intent8 = Intent(applicationContext, MyAppWebPages::class.java)
            intent8.putExtra("title", "Micro ATM Report")
            intent8.putExtra(
                "url",
                "https://login.portal.example/api/report/microatm/"
            )
            startActivity(intent8)
        }

    }
}
