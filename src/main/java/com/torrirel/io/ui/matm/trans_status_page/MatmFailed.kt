/*
 * Shows the details of a failed card transaction or balance check, which it reads once in onCreate
 * from string extras on the launching intent. Each extra is copied into a field, and then pageType
 * picks one of two branches to fill the bound views. A balCheck page hides the amount and stamps
 * the current time, while any other value shows the amount and the time passed in. Both back
 * controls just finish the activity.
 */
package com.torrirel.io.ui.matm.trans_status_page

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityMatmFailedBinding

class MatmFailed : AppCompatActivity() {

    lateinit var  binding: ActivityMatmFailedBinding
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
        binding = ActivityMatmFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }
        binding.backTxt.setOnClickListener { finish() }

        // A missing extra comes back as null, and toString turns that into the text null, so every
        // field holds a non-null string.
        pageType = intent.getStringExtra("pageType").toString()
        balAmount = intent.getStringExtra("balAmount").toString()
        message = intent.getStringExtra("message").toString()
        rrn = intent.getStringExtra("rrn").toString()
        cardType = intent.getStringExtra("cardType").toString()
        cardNum = intent.getStringExtra("cardNum").toString()
        txnId = intent.getStringExtra("txnId").toString()
        bankName = intent.getStringExtra("bankName").toString()


        // Only an rrn extra that is present and empty hides the details block; a missing rrn
        // arrives as the text null and leaves the block shown.
        if (rrn == ""){
            binding.llTransDetails.visibility = View.GONE
        }


        if (pageType == "balCheck"){
            binding.transAmount.visibility = View.GONE
            binding.errorDec.text = message
            binding.errorType.text = "Your Request Failed!"
            binding.transId.text = txnId
            binding.rrnNo.text = rrn
            binding.cardType.text = cardType
            binding.cardNo.text = cardNum
            binding.timeAndData.text = Constant.getCurrentDateTimeAsString()
            binding.bankName.text = bankName

        }else{
            // The amount and time are read only outside the balance-check branch; for example, a
            // transAmount of 250 is displayed as ₹250.00.
            transAmount = intent.getStringExtra("transAmount").toString()
            transactionTime = intent.getStringExtra("transactionTime").toString()

            binding.transAmount.text = "₹$transAmount.00"
            binding.errorDec.text = message
            binding.transId.text = txnId
            binding.rrnNo.text = rrn
            binding.cardType.text = cardType
            binding.cardNo.text = cardNum
            binding.timeAndData.text = transactionTime
            binding.bankName.text = bankName


        }

    }
}
