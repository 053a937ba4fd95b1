/*
 * Shows the result screen for a failed transaction from extras passed by its caller. onCreate
 * parses the transData extra as JSON, fills the amount and each optional detail row when its key
 * is present, and hides any row whose key is missing. The mainMsg and message extras replace the
 * headline and description only when they are non-empty. Each time the page is created it also
 * sets Constant.userDataApiNeedRefresh to "yes".
 */
package com.torrirel.io.ui.other_tarns_status_pages

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityFailedPageBinding
import org.json.JSONObject

class FailedPage : AppCompatActivity() {
    lateinit var binding: ActivityFailedPageBinding
    var transData: JSONObject? = null
    var mainMsg: String = ""
    var decMsg: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFailedPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is set before any parsing, so it is raised even if reading the extras fails
        // later.
        Constant.userDataApiNeedRefresh = "yes"
        binding.back.setOnClickListener {
            finish()
        }

        binding.backTxt.setOnClickListener {
            finish()
        }

        // The time shown is the device's current time when the page opens, not a date taken from
        // transData.
        binding.timeAndData.text = Constant.getCurrentDateTimeAsString()
        // Expects the transData extra to hold JSON object text; JSONObject throws JSONException on
        // anything else.
        transData = JSONObject("${intent.getStringExtra("transData")}")
       if(transData!!.has("amount")){
           // The amount shows with two decimals, so "150" shows as "₹150.00".
           binding.transAmount.text = "₹${Constant.formatAmount(transData!!.getString("amount"))}"
       }else{
           binding.transAmount.visibility = View.GONE
       }



        // Each row is shown only when its key exists, and getString returns non-string values such
        // as numbers as text.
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



        // An empty extra leaves the layout's default headline in place.
        if(intent.hasExtra("mainMsg")){
            mainMsg = "${intent.getStringExtra("mainMsg")}"
            if(mainMsg.length >0){
                binding.mainMsg.text = mainMsg
            }

        }
        if(intent.hasExtra("message")){
            decMsg = "${intent.getStringExtra("message")}"
            if(decMsg.length >0){
                binding.msgDec.text = decMsg
            }
        }
    }
}
