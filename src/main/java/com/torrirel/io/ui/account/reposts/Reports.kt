/*
 * Acts as the hub for report screens. Some buttons open sub-menus (PanCardReports,
 * RechargeReports, AepsReposts), and others open a single report in MyAppWebPages via "title" and
 * "url" extras. Most buttons first ask Constant.getPermissionsFromSession about a named key and
 * otherwise toast Constant.permissionText; the recharge button and both wallet balance buttons
 * skip that check. The no-internet check runs once in onCreate and blocks nothing.
 */
package com.torrirel.io.ui.account.reposts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityReportsBinding
import com.torrirel.io.ui.webfiles.MyAppWebPages

class Reports : AppCompatActivity() {

    lateinit var binding: ActivityReportsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // finish closes this hub only; each sub-screen started from it finishes on its own back
        // button.
        binding.back.setOnClickListener { finish() }


        if (!Constant.isNetworkAvailable(this@Reports)) {
            Constant.showNoInternetMessage(this@Reports)
        }


        binding.panCardReoprt.setOnClickListener {
            // PAN_CARD_REPORT gates entry to the whole PAN screen, which checks this same key
            // again for its coupon report.
            if (Constant.getPermissionsFromSession(this@Reports,"PAN_CARD_REPORT")){
                startActivity(
                    Intent(
                        applicationContext,
                        PanCardReports::class.java
                    )
                )
            }

            else {
                Constant.setToast(this@Reports,Constant.permissionText)
            }
        }

        // No key is checked here; after it opens, RechargeReports checks RECHARGE_REPORT,
        // DTH_SERVICE_REPORT or ELECTRICAL_BILL_REPORT per button.
        binding.rechargeReport.setOnClickListener {

            startActivity(
                Intent(
                    applicationContext,
                    RechargeReports::class.java
                )
            )

        }

        binding.aepsReport.setOnClickListener {

            // AEPS_REPORT is checked only at this point; AepsReposts itself opens its three
            // reports with no further check.
            if (Constant.getPermissionsFromSession(this@Reports,"AEPS_REPORT")) {
                startActivity(
                    Intent(
                        applicationContext,
                        AepsReposts::class.java
                    )
                )
            }
            else {
                Constant.setToast(this@Reports,Constant.permissionText)
            }
        }

        binding.dmtReport.setOnClickListener {
            // DMT and API settlement open straight into MyAppWebPages rather than a sub-menu, each
            // under its own key.
            if (Constant.getPermissionsFromSession(this@Reports,"DMT_REPORT")) {
                val intent9 = Intent(applicationContext, MyAppWebPages::class.java)
                intent9.putExtra("title", "DMT Report")
                intent9.putExtra(
                    "url",
                    "https://login.portal.example/api/report/dmt/"
                )
                startActivity(intent9)
            }
            else {
                Constant.setToast(this@Reports,Constant.permissionText)
            }
        }

        binding.apiReport.setOnClickListener {

            if (Constant.getPermissionsFromSession(this@Reports,"API_SETTLEMENT_REPORT")) {
                val intent10 = Intent(applicationContext, MyAppWebPages::class.java)
                intent10.putExtra("title", "API Settlement Report")
                intent10.putExtra(
                    "url",
                    "https://login.portal.example/api/report/settlement/"
                )
                startActivity(intent10)
            }
            else {
                Constant.setToast(this@Reports,Constant.permissionText)
            }
        }

        // Opened without a permission check, like the AEPS wallet button below. Both reuse the
        // name intent11, which is local to each lambda, so they do not clash.
        binding.walletSettReport.setOnClickListener {
            val intent11 = Intent(applicationContext, MyAppWebPages::class.java)
            intent11.putExtra("title", "Wallet Balance Report")
            intent11.putExtra(
                "url",
                "https://login.portal.example/api/report/walletbalance/"
            )
            startActivity(intent11)
        }

        binding.aepsWalletSettReport.setOnClickListener {
            val intent11 = Intent(applicationContext, MyAppWebPages::class.java)
            intent11.putExtra("title", "AEPS Wallet Balance Report")
            intent11.putExtra(
                "url",
                "https://login.portal.example/api/report/aepswalletbalance/"
            )
            startActivity(intent11)

        }

    }
}
