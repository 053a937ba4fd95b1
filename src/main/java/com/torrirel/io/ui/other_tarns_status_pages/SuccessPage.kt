/*
 * Shows the result screen for a successful transaction. An optional transData extra is parsed as
 * JSON, and the amount is filled or hidden by its key. The id, date, "Success" status and the
 * knumber, operator, mobile and DTH rows are filled only when both txnid and date exist, and each
 * of those rows is hidden when its key is missing. Otherwise the details block is hidden and those
 * rows stay as the layout defines them. The mainMsg and message extras then set the headline and
 * description.
 */
package com.torrirel.io.ui.other_tarns_status_pages

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivitySuccessPageBinding
import org.json.JSONObject

class SuccessPage : AppCompatActivity() {
    lateinit var binding:ActivitySuccessPageBinding
    var transData: JSONObject? = null
    var mainMsg:String = ""
    var decMsg:String = ""
    var amount:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuccessPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }
        binding.backTxt.setOnClickListener {
            finish()
        }
        Constant.userDataApiNeedRefresh = "yes"
        if(intent.hasExtra("transData")){
        transData = JSONObject("${intent.getStringExtra("transData")}")
        if(transData!!.has("amount")){
            // The amount shows with two decimals, so "250" shows as "₹250.00" and "250.5" as "₹250.50".
            binding.transAmount.text = "₹${Constant.formatAmount(transData!!.getString("amount"))}"
        }else{
            binding.transAmount.visibility = View.GONE
        }



            // Unlike in PendingPage, the extra rows are nested inside this check, so a transData
            // with knumber but no date never fills knumber.
            if(transData!!.has("txnid")){
                if(transData!!.has("date")){
                    binding.transId.text = transData!!.getString("txnid")
                    binding.timeAndData.text = transData!!.getString("date")
                    binding.textStatus.text = "Success"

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
            }else{
                binding.llTransDetails.visibility = View.GONE
            }

        }else{
            binding.llTransDetails.visibility = View.GONE
        }




        // A missing or empty mainMsg leaves the layout's default headline.
        if(intent.hasExtra("mainMsg")){
            mainMsg = "${intent.getStringExtra("mainMsg")}"
            if(mainMsg.length >0){
                binding.mainMsg.text = mainMsg
            }

        }
        // Without a message extra, msgDec keeps its layout text and stays visible.
        if(intent.hasExtra("message")){
            decMsg = "${intent.getStringExtra("message")}"
            // Only text of five or more characters is shown. A null extra becomes "null" through
            // the string template, which has 4 characters, so it hides the view, as do "OK" (2)
            // and "" (0), while "Done." (5) is shown.
            if(decMsg.length >0 && decMsg.length >4){
                binding.msgDec.text = decMsg
            }else{
                binding.msgDec.visibility = View.GONE
            }
        }
    }
}
