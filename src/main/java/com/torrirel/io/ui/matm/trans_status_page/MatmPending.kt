/*
 * Shows a pending card transaction or balance check, using string extras read once in onCreate.
 * After the extras are copied into fields, pageType decides how the views are filled. A balCheck
 * page hides the amount, shows the message and uses the current time, while any other value shows
 * the amount and the transaction time that was passed in. Only the non-balance path touches shared
 * state, by setting the refresh flag on both Constant and ConstantJava.
 */
package com.torrirel.io.ui.matm.trans_status_page

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.ConstantJava
import com.torrirel.io.databinding.ActivityMatmPendingBinding

class MatmPending : AppCompatActivity() {

    lateinit var  binding: ActivityMatmPendingBinding
    private var message = ""
    private var pageType = ""
    private var balAmount = ""
    private var rrn = ""
    private var cardType = ""
    private var cardNum = ""
    private var txnId = ""
    private var bankName = ""
    private var transAmount = ""
    private var transactionTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatmPendingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }
        binding.backTxt.setOnClickListener { finish() }

        pageType = intent.getStringExtra("pageType").toString()
        balAmount = intent.getStringExtra("balAmount").toString()
        message = intent.getStringExtra("message").toString()
        rrn = intent.getStringExtra("rrn").toString()
        cardType = intent.getStringExtra("cardType").toString()
        cardNum = intent.getStringExtra("cardNum").toString()
        txnId = intent.getStringExtra("txnId").toString()
        bankName = intent.getStringExtra("bankName").toString()


        // The comparison is exact and case-sensitive, so any other value takes the transaction
        // branch, including a missing extra read as the text null.
        if (pageType == "balCheck"){
            binding.transAmount.visibility = View.GONE
            binding.errorDec.text = message
            binding.errorType.text = "Your Request Pending!"
            binding.transId.text = txnId
            binding.rrnNo.text = rrn
            binding.cardType.text = cardType
            binding.cardNo.text = cardNum
            binding.timeAndData.text = Constant.getCurrentDateTimeAsString()
            binding.bankName.text = bankName

        }else{

            // Both holders of the flag are set together, so readers of either one see yes; balance
            // checks leave the flags as they were.
            ConstantJava.userDataApiNeedRefresh = "yes"
            Constant.userDataApiNeedRefresh = "yes"


            transAmount = intent.getStringExtra("transAmount").toString()
            transactionTime = intent.getStringExtra("transactionTime").toString()

            // The extra is shown with .00 appended, so 1000 becomes ₹1000.00; this branch sets no
            // message text.
            binding.transAmount.text = "₹$transAmount.00"
            binding.errorType.text = "Your Request is Pending!"
            binding.transId.text = txnId
            binding.rrnNo.text = rrn
            binding.cardType.text = cardType
            binding.cardNo.text = cardNum
            binding.timeAndData.text = transactionTime
            binding.bankName.text = bankName


        }




    }
}
