/*
 * Shows the failure screen for a transaction, built from intent extras and from customer values
 * held in ConstantJava and Constant. onCreate reads pageType first. For "case" or "aadharPay" it
 * shows the amount next to the error text. Any other value hides the amount and shows a generic
 * failure heading. Both back controls only finish the screen.
 */
package com.torrirel.io.ui.aeps.trans_status_page

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.ConstantJava
import com.torrirel.io.databinding.ActivityTransactionFailedBinding
import kotlin.text.takeLast

class TransactionFailed : AppCompatActivity() {
    lateinit var binding: ActivityTransactionFailedBinding
    private var errorMsg = ""
    private var pageType = ""
    private var amount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionFailedBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.back.setOnClickListener { finish() }
        binding!!.backTxt.setOnClickListener { finish() }
        // A missing extra becomes the text "null" through toString, so pageType then falls into
        // the else branch and errorMsg would read "null.".
        pageType = intent.getStringExtra("pageType").toString()
        if (pageType == "case" || pageType == "aadharPay") {
            amount = intent.getStringExtra("amount").toString()
            binding!!.transAmount.setText("₹" + amount)
            errorMsg = intent.getStringExtra("errorMsg").toString()
            binding!!.errorDec.setText("$errorMsg.")
        } else {
            errorMsg = intent.getStringExtra("errorMsg").toString()
            binding!!.transAmount.visibility = View.GONE
            binding!!.errorType.setText("Your Request Failed!")
            binding!!.errorDec.setText("$errorMsg.")
        }
        binding!!.timeAndData.setText(Constant.getCurrentDateTimeAsString())
        binding!!.txtMobile.setText(ConstantJava.LastMobileNo)
        // Only the last four characters stay visible: "123456789012" shows as "XXXXXXXX9012". A
        // value of four or fewer characters is shown whole after the mask.
        binding!!.aadhaarTxt.setText("XXXXXXXX" + ConstantJava.LastAadharNo.takeLast(4))
        binding!!.bankTxt.setText(ConstantJava.AespSelectedBankData.getString("bank_name"))
    }
}
