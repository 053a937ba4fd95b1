/*
 * Shows the result of a successful card transaction or balance check, using string extras read
 * once in onCreate. Every extra lands in a field first, and then pageType picks the layout. For
 * balCheck, the large amount view shows the balance itself, the remaining-balance line is hidden
 * and the time comes from the device clock. Other page types show the withdrawn amount with the
 * remaining balance beneath it, use the supplied transaction time and set the shared refresh flag
 * in Constant and ConstantJava.
 */
package com.torrirel.io.ui.matm.trans_status_page

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.ConstantJava
import com.torrirel.io.databinding.ActivityMatmSuccessBinding

class MatmSuccess : AppCompatActivity() {
    lateinit var binding: ActivityMatmSuccessBinding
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
        binding = ActivityMatmSuccessBinding.inflate(layoutInflater)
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

        if (pageType == "balCheck") {
            // The balance is shown as given with no .00 added, so 4520.75 appears as ₹4520.75, and
            // the message gets a trailing full stop.
            binding.transAmount.text = "₹$balAmount"
            binding.transMsg.text = "Your Available Balance!"
            binding.transDec.text = "$message."
            binding.transId.text = txnId
            binding.rrnNo.text = rrn
            binding.cardType.text = cardType
            binding.cardNo.text = cardNum
            binding.bankName.text = bankName
            binding.timeAndData.text = Constant.getCurrentDateTimeAsString()
            binding.remainingAmount.visibility = View.GONE
        } else {

            // The flag is set only after a transaction, not after a balance check, and in both
            // holders so that either one reads yes.
            Constant.userDataApiNeedRefresh = "yes"
            ConstantJava.userDataApiNeedRefresh = "yes"

            transAmount = intent.getStringExtra("transAmount").toString()
            balAmount = intent.getStringExtra("balAmount").toString()
            transactionTime = intent.getStringExtra("transactionTime").toString()

            // With a transAmount of 500 and a balAmount of 4520.75, this shows ₹500.00 above
            // "Remaining A/c Balance: ₹4520.75".
            binding.transAmount.text = "₹$transAmount.00"
            binding.remainingAmount.text = "Remaining A/c Balance: ₹$balAmount"
            binding.transId.text = txnId
            binding.rrnNo.text = rrn
            binding.cardType.text = cardType
            binding.cardNo.text = cardNum
            binding.timeAndData.text = transactionTime
            binding.bankName.text = bankName
        }
    }
}
