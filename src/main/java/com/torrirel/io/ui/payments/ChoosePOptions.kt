/*
 * Offers two ways to add money: a fund request form and an online gateway, each opened from its
 * own button. Both buttons check the same session permission, ADD_MONEY_ONLINE, before starting
 * their screen, and show permissionText as a toast when it is missing. A missing network only
 * shows a message, and both buttons stay usable.
 */
package com.torrirel.io.ui.payments

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant.getPermissionsFromSession
import com.torrirel.io.Constant.isNetworkAvailable
import com.torrirel.io.Constant.permissionText
import com.torrirel.io.Constant.setToast
import com.torrirel.io.Constant.showNoInternetMessage
import com.torrirel.io.databinding.ActivityChooseOptionsBinding
import com.torrirel.io.session.SessionManagerLogin

class ChoosePOptions : AppCompatActivity() {

    lateinit var binding: ActivityChooseOptionsBinding
    var authSession: SessionManagerLogin? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authSession = SessionManagerLogin(this)

        binding.back.setOnClickListener { finish() }

        if (!isNetworkAvailable(this)) {
            showNoInternetMessage(this)
        }

        // using fund request
        binding.btnByFundRequest.setOnClickListener {
            // The key is the same as on the online button, so one permission controls both paths.
            if (getPermissionsFromSession(this, "ADD_MONEY_ONLINE")) {
                startActivity(Intent(applicationContext, FundRequest::class.java))
            } else {
                setToast(this@ChoosePOptions, permissionText)
            }
        }

        // using online gateway
        binding.btnByOnline.setOnClickListener {
            if (getPermissionsFromSession(this, "ADD_MONEY_ONLINE")) {
                startActivity(Intent(applicationContext, AddMoneyOnline::class.java))
            } else {
                setToast(this@ChoosePOptions, permissionText)
            }
        }
    }
}
