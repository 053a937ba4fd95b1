/*
 * Offers two PAN report pages, and each one opens in MyAppWebPages only if
 * Constant.getPermissionsFromSession approves its permission key for this activity. A refusal
 * shows Constant.permissionText as a toast instead. The UTI coupon button uses PAN_CARD_REPORT,
 * the same key Reports checks before opening this screen, while instant PAN needs NSDL_PAN_REPORT.
 */
package com.torrirel.io.ui.account.reposts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityPanCardReportsBinding
import com.torrirel.io.ui.webfiles.MyAppWebPages

class PanCardReports : AppCompatActivity() {

    lateinit var binding: ActivityPanCardReportsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPanCardReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }


        if (!Constant.isNetworkAvailable(this@PanCardReports)) {
            Constant.showNoInternetMessage(this@PanCardReports)
        }

        binding.utiCouponR.setOnClickListener {

            // The key is read again on every click, not cached at creation, so a change to the
            // session after the screen opened takes effect here.
            if (Constant.getPermissionsFromSession(this@PanCardReports,"PAN_CARD_REPORT")) {

                val intent2 = Intent(applicationContext, MyAppWebPages::class.java)
                intent2.putExtra("title", "UTI Coupon Report")
                intent2.putExtra(
                    "url",
                    "https://login.portal.example/api/report/pancoupons/"
                )
                startActivity(intent2)
            } else {
                Constant.setToast(this@PanCardReports,Constant.permissionText)
            }
        }
        binding.instantPanR.setOnClickListener {
            // A user with PAN_CARD_REPORT but not NSDL_PAN_REPORT can reach this screen through
            // Reports yet still sees the permission toast on this button.
            if (Constant.getPermissionsFromSession(this@PanCardReports,"NSDL_PAN_REPORT")) {

                val intent3 = Intent(applicationContext, MyAppWebPages::class.java)
                intent3.putExtra("title", "Instant Pan Report")
                intent3.putExtra(
                    "url",
                    "https://login.portal.example/api/report/instantpan/"
                )
                startActivity(intent3)
            } else {
                Constant.setToast(this@PanCardReports,Constant.permissionText)
            }
        }

    }
}
