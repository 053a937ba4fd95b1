/*
 * Groups three bill and recharge report pages: prepaid/postpaid, DTH and electricity. Each button
 * asks Constant.getPermissionsFromSession about its own key at click time. It then either opens
 * MyAppWebPages with a fixed "title" and "url" or toasts Constant.permissionText. Reports opens
 * this screen with no permission check, so every check on this path happens here, per button.
 */
package com.torrirel.io.ui.account.reposts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityRechargeReportsBinding
import com.torrirel.io.ui.webfiles.MyAppWebPages

class RechargeReports : AppCompatActivity() {

    lateinit var binding: ActivityRechargeReportsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }

        // This only informs the user; onCreate continues past it and wires every button even when
        // the check fails.
        if (!Constant.isNetworkAvailable(this@RechargeReports)) {
            Constant.showNoInternetMessage(this@RechargeReports)
        }
        binding.prePostRecharge.setOnClickListener {
            // Key RECHARGE_REPORT; a false result leaves the user on this screen with the toast
            // from the else branch.
            if (Constant.getPermissionsFromSession(this@RechargeReports,"RECHARGE_REPORT")){
                val intent2 = Intent(applicationContext, MyAppWebPages::class.java)
                intent2.putExtra("title", "Prepaid/Postpaid Report")
                intent2.putExtra(
                    "url",
                    "https://login.portal.example/api/report/recharge/"
                )
                startActivity(intent2)
            }

            else{
                Constant.setToast(this@RechargeReports,Constant.permissionText)
            }
        }
        binding.dthLl.setOnClickListener {
            // Uses DTH_SERVICE_REPORT, separate from RECHARGE_REPORT, so a user may see one report
            // and be refused the other.
            if (Constant.getPermissionsFromSession(this@RechargeReports,"DTH_SERVICE_REPORT")){
                val intent3 = Intent(applicationContext, MyAppWebPages::class.java)
                intent3.putExtra("title", "DTH Report")
                intent3.putExtra(
                    "url",
                    "https://login.portal.example/api/report/dthservice/"
                )
                startActivity(intent3)
            }

            else{
                Constant.setToast(this@RechargeReports,Constant.permissionText)
            }
        }
        binding.electricityLl.setOnClickListener {
            // Key ELECTRICAL_BILL_REPORT; adding another report here means repeating this
            // check-then-launch shape with its own key, title and url.
            if (Constant.getPermissionsFromSession(this@RechargeReports,"ELECTRICAL_BILL_REPORT")){
                val intent4 = Intent(applicationContext, MyAppWebPages::class.java)
                intent4.putExtra("title", "Electricity Report")
                intent4.putExtra(
                    "url",
                    "https://login.portal.example/api/report/electricity/"
                )
                startActivity(intent4)
            }

            else{
                Constant.setToast(this@RechargeReports,Constant.permissionText)
            }
        }

    }
}
