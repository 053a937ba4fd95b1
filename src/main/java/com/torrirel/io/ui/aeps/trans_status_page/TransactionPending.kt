/*
 * Shows the pending cash withdrawal screen, built from intent extras and from shared values in
 * ConstantJava and Constant. Opening it sets userDataApiNeedRefresh to "yes" in both holders, so
 * any code that reads either flag sees a refresh request. For "case" or "aadharPay" the amount is
 * shown. Every other pageType hides it, and both branches set the same heading.
 */
package com.torrirel.io.ui.aeps.trans_status_page

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.ConstantJava
import com.torrirel.io.databinding.ActivityTransactionPendingBinding
import kotlin.text.takeLast

class TransactionPending : AppCompatActivity() {
    lateinit var binding: ActivityTransactionPendingBinding
    private var errorMsg = ""
    private var pageType = ""
    private var amount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionPendingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.back.setOnClickListener { finish() }
        binding!!.backTxt.setOnClickListener { finish() }

        // These flags are set before any extra is read, so they are already raised even if a later
        // binding step throws.
        ConstantJava.userDataApiNeedRefresh = "yes"
        Constant.userDataApiNeedRefresh = "yes"

        pageType = intent.getStringExtra("pageType").toString()
        if (pageType == "case" || pageType == "aadharPay") {
            amount = intent.getStringExtra("amount").toString()
            binding!!.transAmount.setText("₹" + amount)
            binding!!.errorType.setText("Cash Withdrawal Pending!")
        } else {
            binding!!.errorType.setText("Cash Withdrawal Pending!")
            binding!!.transAmount.visibility = View.GONE
        }
        binding!!.timeAndData.setText(Constant.getCurrentDateTimeAsString())
        binding!!.txtMobile.setText(ConstantJava.LastMobileNo)
        // Uses the same masking as the failure screen, so "123456789012" shows as "XXXXXXXX9012".
        binding!!.aadhaarTxt.setText("XXXXXXXX" + ConstantJava.LastAadharNo.takeLast(4))
        binding!!.bankTxt.setText(ConstantJava.AespSelectedBankData.getString("bank_name"))
    }
}
