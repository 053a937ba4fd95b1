/*
 * Shows one fetched electricity bill and submits its payment. onCreate reads three extras:
 * "opDetail" (the biller JSON), "billDetail" (the lookup response) and "kNumber". It copies the
 * biller code, logo parts and bill fields into string fields and renders them with Constant's date
 * and amount formatters. Proceed sends those same fields, plus the session's userAuth, through
 * payYourBill, and isShowProgress ignores taps until the callback clears it. The response status
 * picks a result screen through Constant.goToNextScreen, after which this activity finishes.
 * failedMsg and successMsg build dialogs that return to MainActivity.
 */
package com.torrirel.io.ui.recharge.electricity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant
import com.torrirel.io.MainActivity
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityElectricityBillProceedBinding
import com.torrirel.io.session.SessionManagerLogin

import org.json.JSONObject

import java.util.Objects

class ElectricityBillProceed : AppCompatActivity() {
    lateinit var binding: ActivityElectricityBillProceedBinding
    /**
     * Created in onCreate; it supplies the userAuth value sent first in the payment request.
     */
    private lateinit var authSession: SessionManagerLogin
    private var billDetail : JSONObject? = null
    private var billerJsonData : JSONObject? = null
    /**
     * These string fields start as "0" and are all overwritten in onCreate before Proceed can be
     * tapped.
     */
    private var billerId : String = "0"
    private var kNumber : String = "0"
    private var isShowProgress : Boolean = false
    private var amount : String = "0"
    private var dueDate : String = "0"
    private var billDate : String = "0"
    private var consumerName : String = "0"
    private var billNumber : String = "0"
    private var opLogo : String = "0"
    private var imgBaseUrl : String = "0"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityElectricityBillProceedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authSession = SessionManagerLogin(this)

        binding.back.setOnClickListener {
            finish()
        }

        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        // A missing extra becomes the text "null", which JSONObject rejects as an object, so
        // onCreate throws.
        billerJsonData = JSONObject(intent.getStringExtra("opDetail").toString())
        billDetail = JSONObject(intent.getStringExtra("billDetail").toString())
        kNumber = intent.getStringExtra("kNumber").toString()
        // Each getString below throws JSONException when its key is missing. For example, a bill
        // without bill_no stops onCreate before anything is displayed.
        billerId = Objects.requireNonNull(billerJsonData)?.getString("op_code").toString()
        imgBaseUrl = Objects.requireNonNull(billerJsonData)?.getString("imgBaseUrl").toString()
        opLogo = Objects.requireNonNull(billerJsonData)?.getString("op_logo").toString()
        amount = Objects.requireNonNull(billDetail)?.getString("amount").toString()
        dueDate = Objects.requireNonNull(billDetail)?.getString("due_date").toString()
        billDate = Objects.requireNonNull(billDetail)?.getString("bill_date").toString()
        billNumber = Objects.requireNonNull(billDetail)?.getString("bill_no").toString()
        consumerName = Objects.requireNonNull(billDetail)?.getString("customer_name").toString()
        // The two parts are joined with no separator, so any slash between them must already be in
        // one of the strings.
        val logoUrl = "${imgBaseUrl}${opLogo}"
        Constant.setBillerImage(applicationContext, logoUrl,binding.image)


        binding.title.text = kNumber
        // The raw date strings from the lookup response go straight to formatDate; the amount is
        // formatted twice for two views.
        binding.dueDate.text = Constant.formatDate(dueDate)
        binding.billDate.text = Constant.formatDate(billDate)
        binding.consumerName.text = consumerName
        binding.amount.text = "₹${Constant.formatAmount(amount)}"
        binding.billAmount.text = "₹${Constant.formatAmount(amount)}"
        binding.billerTitle.text = Objects.requireNonNull(billerJsonData)?.getString("op_name").toString()

        // Both objects are non-null here, because each JSONObject constructor above either
        // returned or threw, so Proceed starts enabled.
        binding.proceedBtn.isEnabled = billDetail != null && billerJsonData !=null
        binding.proceedBtn.setOnClickListener {
            if(!isShowProgress){
                isShowProgress = !isShowProgress
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                payYourBill(amount, kNumber, billerId, consumerName,billDate, dueDate, billNumber)
            }
        }

    }

    /**
     * Parameters are passed to electricityProcessRequest in this order after userAuth; nothing
     * runs if getUrl returns a null call.
     */
    private fun payYourBill(amount:String,kNumber:String, boardCode:String, consumerName:String, billDate:String, dueDate:String,billNumber:String) {
        val call = Constant.getUrl().electricityProcessRequest(authSession.userAuth,amount,kNumber, boardCode, consumerName, billDate, dueDate, billNumber)
        call?.let {
            Constant.callMostApi(this, it) { response ->
                if (response != null) {
                    val result = JSONObject(response)
                    val status = result.getString("status")
                    // Every non-null response must carry both "status" and "message", or getString
                    // throws before the progress state is reset.
                    val message = result.getString("message")
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Proceed"
                    // Copies the biller name into the response as operatorName so the result
                    // screen can show it, but only when op_name exists.
                    billerJsonData?.let {
                        if (it.has("op_name")) {
                            val opName = it.getString("op_name")
                            result.put("operatorName", opName)
                        }
                    }
                    // "success" maps to flag "s", "pending" to "", and any other status, such as
                    // "failed", to "f", each with its own title.
                    if(status == "success" ){
                        Constant.goToNextScreen(applicationContext,result,
                            "Electricity Bill paid Successfully",
                            message,"s")
                        finish()
                    }else if (status == "pending"){
                        Constant.goToNextScreen(applicationContext,result,
                            "Electricity Bill Pending",
                            message,"")
                        finish()
                    } else{
                        Constant.goToNextScreen(applicationContext,result,
                            "Electricity Bill Failed",
                            message,"f")
                        finish()
                    }
                } else {
                    // A null response is shown as pending with only the biller name known.
                    Constant.goToNextScreen(applicationContext,JSONObject().put("operatorName", billerJsonData?.optString("op_name")),
                        "Electricity Bill Pending",
                        "","")
                    finish()
                    Log.e("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Shows a non-cancelable error dialog with msg. Either button dismisses it, starts
     * MainActivity and calls finishAffinity, which closes this activity and those below it in the
     * task that share its affinity.
     */
    fun failedMsg(msg:String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_failed)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val yesbtn = dialog.findViewById<ImageView>(R.id.btn_yes) // btn_yes
        val iconView = dialog.findViewById<ImageView>(R.id.cancleBtn)
        iconView.setImageResource(R.drawable.elbill)
        val failedMsg = dialog.findViewById<TextView>(R.id.failedMsg)
        dialog.findViewById<TextView>(R.id.tvAreSure1).text = "Oops !!"
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        dialog.setCancelable(false)
        failedMsg.text = msg
        btnOk.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finishAffinity()
        })
        yesbtn.setOnClickListener { view: View? ->
            dialog.dismiss()
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
    }
    /**
     * Works like failedMsg but uses the success layout and puts msg in successMsg. Both buttons
     * likewise go to MainActivity with finishAffinity.
     */
    fun successMsg(msg:String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_successful)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val successMsg = dialog.findViewById<TextView>(R.id.successMsg)
        val suMsg = dialog.findViewById<TextView>(R.id.suMsg)
        val yesbtn = dialog.findViewById<ImageView>(R.id.btn_yes)
        val iconView = dialog.findViewById<ImageView>(R.id.cancleBtn)
        iconView.setImageResource(R.drawable.elbill) // cancle Button
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        dialog.setCancelable(false)
        successMsg.text = msg
        btnOk.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finishAffinity()
        })
        yesbtn.setOnClickListener { view: View? ->
            dialog.dismiss()
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
    }
}
