/*
 * Shows a screen where the user picks prepaid or postpaid before choosing a mobile operator, and
 * passes that choice on as a string extra. Both buttons open MobileOperatorListActivity the same
 * way, differing only in the "mobileType" value. A missing connection only shows a message; the
 * buttons stay usable.
 */
package com.torrirel.io.ui.recharge.mobile

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityMobileTypeBinding

class MobileTypeActivity : AppCompatActivity() {

    lateinit var binding: ActivityMobileTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobileTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.back.setOnClickListener{
            finish()
        }

        // This check runs once in onCreate, so the message is not shown again if the connection
        // drops later while the screen is open.
        if (!Constant.isNetworkAvailable(this@MobileTypeActivity)) {
            Constant.showNoInternetMessage(this@MobileTypeActivity)
        }

        binding.prepaid.setOnClickListener {
            val intent = Intent(applicationContext, MobileOperatorListActivity::class.java)
            // CLEAR_TOP removes any activities above an existing MobileOperatorListActivity in the
            // task instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Prepaid sends "1" and postpaid sends "2", as strings, so the receiver must read the
            // extra as a String.
            intent.putExtra("mobileType", "1")
            startActivity(intent)
        }
        binding.postpaid.setOnClickListener {
            val intent = Intent(applicationContext, MobileOperatorListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("mobileType", "2")
            startActivity(intent)
        }

    }
}
