/*
 * Shows the result screen for a pending transaction. When a transData extra is present, it is
 * parsed as JSON. The amount and the knumber, operator, mobile and DTH rows are each filled or
 * hidden by key. The transaction id, date and "Pending" status are filled only when both txnid and
 * date exist. Without transData, or without either of those keys, the details block is hidden. The
 * mainMsg extra sets the headline, and one exact headline value also swaps in a fixed NEFT
 * description.
 */
package com.torrirel.io.ui.other_tarns_status_pages

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityPendingPageBinding
import org.json.JSONObject

class PendingPage : AppCompatActivity() {
    lateinit var binding: ActivityPendingPageBinding
    var transData: JSONObject? = null
    var mainMsg: String = ""
    var decMsg: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }
        binding.backTxt.setOnClickListener {
            finish()
        }
        Constant.userDataApiNeedRefresh = "yes"

        // Unlike in FailedPage, transData is optional here, so a caller may open this page with
        // only the message extras.
        if(intent.hasExtra("transData")){
            transData = JSONObject("${intent.getStringExtra("transData")}")
            if(transData!!.has("amount")){
                binding.transAmount.text = "₹${Constant.formatAmount(transData!!.getString("amount"))}"
            }else{
                binding.transAmount.visibility = View.GONE
            }



            // Both keys are needed: with txnid but no date, the id is not shown and the block is
            // hidden, as if neither key existed.
            if(transData!!.has("txnid")){
                if(transData!!.has("date")){
                    binding.transId.text = transData!!.getString("txnid")
                    binding.timeAndData.text = transData!!.getString("date")
                    binding.textStatus.text = "Pending"
                }else{
                    binding.llTransDetails.visibility = View.GONE
                }
            }else{
                binding.llTransDetails.visibility = View.GONE
            }

            if(transData!!.has("knumber")){
                binding.knumber.text = transData!!.getString("knumber")
                binding.llKNumber.visibility = View.VISIBLE
            }else{
                binding.llKNumber.visibility = View.GONE
            }

            if(transData!!.has("operatorName")){
                binding.llOpName.visibility = View.VISIBLE
                binding.txtOpName.text = transData!!.getString("operatorName")
            }else{
                binding.llOpName.visibility = View.GONE
            }
            if(transData!!.has("mobileNumber")){
                binding.llMobileNumber.visibility = View.VISIBLE
                binding.moblileNumber.text = transData!!.getString("mobileNumber")
            }else{
                binding.llMobileNumber.visibility = View.GONE
            }
            if(transData!!.has("dthNumber")){
                binding.llDthNumber.visibility = View.VISIBLE
                binding.dthNumber.text = transData!!.getString("dthNumber")
            }else{
                binding.llDthNumber.visibility = View.GONE
            }

        }else{
            binding.llTransDetails.visibility = View.GONE
        }



        // This page does not read the message extra, so only mainMsg changes the text.
        if(intent.hasExtra("mainMsg")){
            mainMsg = "${intent.getStringExtra("mainMsg")}"
            if(mainMsg.length >0){
                binding.mainMsg.text = mainMsg
            }
            // The match is exact and case-sensitive: "NEFT request processed", or any other
            // wording, keeps the layout's default description.
            if(mainMsg == "NEFT Request Processed"){
                binding.msgDec.text = "We have received your NEFT settlement request, Your payment will settle in your account as per NEFT settle cycle."
            }
        }

    }
}
