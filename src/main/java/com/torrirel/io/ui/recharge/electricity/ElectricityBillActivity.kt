/*
 * Takes a consumer number for one electricity biller, looks up its current bill and hands the
 * result to ElectricityBillProceed. onCreate parses the biller JSON from the "detail" extra. Its
 * op_code becomes the board code sent with the lookup, and its op_name fills both headings.
 * Proceed is enabled only while the trimmed number is 11 or 12 characters long. A tap sets
 * isShowProgress and calls fetchOperators, and the API callback clears the flag. A "success"
 * status opens the next screen and closes this one; any other status shows failedMsg.
 */
package com.torrirel.io.ui.recharge.electricity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityElectricityBillBinding

import org.json.JSONObject

import java.util.Objects

class ElectricityBillActivity : AppCompatActivity() {
    lateinit var binding: ActivityElectricityBillBinding
    /**
     * Starts as "0" and is replaced by op_code in onCreate; the text watcher also requires it to
     * be non-empty before enabling Proceed.
     */
    private var billerId : String = "0"
    private var isShowProgress : Boolean = false
    /**
     * Parsed "detail" extra; it is forwarded unchanged as the "opDetail" extra so the payment
     * screen knows the biller.
     */
    private var billerJsonData : JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityElectricityBillBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }

        binding.changeBiller.setOnClickListener {
            finish()
        }

        // Only shows a message; the rest of setup still runs without a connection.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        // A missing extra becomes the string "null" through toString, which JSONObject cannot
        // parse as an object, so it throws here.
        billerJsonData = JSONObject(intent.getStringExtra("detail").toString())


        // getString throws JSONException if op_code is absent, so a biller without it stops
        // onCreate.
        billerId = Objects.requireNonNull(billerJsonData)?.getString("op_code").toString()

        binding.title.text = billerJsonData?.getString("op_name")
        binding.billerName.text = billerJsonData?.getString("op_name")

        val kNoFilter = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only this hook acts. Example: "12345678901" (11 chars) enables Proceed, while 10 or
            // 13 characters disable it.
            override fun afterTextChanged(s: Editable?) {
                val ktext:String = binding.editKNumber.text.toString().trim()
                if(ktext.isNotEmpty() && ktext.length >= 11 && billerId != "" && ktext.length < 13){
                    binding.proceedBtn.isEnabled = true
                }else{
                    binding.proceedBtn.isEnabled = false
                }
            }
        }
        binding.editKNumber.addTextChangedListener(kNoFilter)

        binding.proceedBtn.setOnClickListener {
            // The flag blocks repeat taps from sending a second fetch while one is in flight; the
            // callback clears it when the request ends.
            if(!isShowProgress){
                // Sets the flag to true and clears the label so the spinner shows in its place.
                isShowProgress = !isShowProgress
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                fetchOperators(binding.editKNumber.text.toString().trim(), billerId)
            }
        }

    }

    /**
     * Builds the lookup call from the number and board code and runs it only when getUrl returns a
     * non-null call.
     */
    private fun fetchOperators(kNumber:String, boardCode:String) {
        val call = Constant.getUrl().fetchElectricityBillInfo(kNumber, boardCode)
        call?.let { it ->
            Constant.callMostApi(this, it) { response ->
                if (response != null) {
                    // Throws if the body is not a JSON object or has no "status" key.
                    val result = JSONObject(response)
                    val status = result.getString("status")
                    // The progress state is reset before branching, so the button works again
                    // whatever the outcome.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Proceed"
                    if(status == "success"){
                        val intent = Intent(this, ElectricityBillProceed::class.java)
                        intent.putExtra("kNumber", kNumber.toString())
                        // The whole lookup response is passed on, and the next screen reads
                        // amount, due_date, bill_date, bill_no and customer_name from it.
                        intent.putExtra("billDetail", result.toString())
                        intent.putExtra("opDetail", billerJsonData.toString())
                        startActivity(intent)
                        // Closing here means Back from the payment screen does not return to this
                        // form.
                        finish()
                    }else{
                        // A non-success response must carry "message", or getString throws.
                        val message = result.getString("message")
                        failedMsg(message)
                    }
                } else {
                    // With no response, only the progress state is reset and an error is logged;
                    // no dialog is shown.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Proceed"
                    Log.e("APIError", "Failed to log in")
                }
            }
        }
    }
    /**
     * Shows a non-cancelable error dialog with msg. Both its OK button and its image button close
     * the dialog and also this screen.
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
            finish()
            dialog.dismiss()
        })
        yesbtn.setOnClickListener { view: View? ->
            dialog.dismiss()
            finish()
        }
    }
}
