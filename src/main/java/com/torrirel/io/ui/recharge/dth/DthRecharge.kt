/*
 * Runs the DTH recharge screen: it reads an operator as JSON from the "detail" extra, collects a
 * subscriber number and amount, and submits one recharge request through the Constant API helper.
 * A single TextWatcher on both fields enables the proceed button. The click handler checks the
 * input again, sets isShowProgress, shows the progress bar and calls mobileProcessRequest. Its
 * callback clears the progress state, adds operatorName and dthNumber to the response and passes
 * it to Constant.goToNextScreen with a title chosen by status, then finishes. failedMsg and
 * successMsg build modal dialogs whose buttons return to MainActivity and clear the task.
 */
package com.torrirel.io.ui.recharge.dth

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torrirel.io.Constant
import com.torrirel.io.MainActivity
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityDthRechargeBinding
import com.torrirel.io.session.SessionManagerLogin
import org.json.JSONObject

class DthRecharge() : AppCompatActivity() {

    /**
     * Blocks a second request while one is in flight. It is set before the call and cleared only
     * when a non-null result arrives.
     */
    private var isShowProgress = false
    /**
     * "0" means no operator, and the watcher keeps the button disabled while it holds that value.
     * onCreate overwrites it from op_id.
     */
    private var opId = "0"
    /**
     * Holds the parsed operator data. The response callback reads it again for op_name.
     */
    private var opJsonData: JSONObject? = null
    lateinit var binding: ActivityDthRechargeBinding
    private var authSession: SessionManagerLogin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDthRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authSession = SessionManagerLogin(this)

        binding.back.setOnClickListener { finish() }

        binding.changeOptr.setOnClickListener { finish() }

        // This only shows a message; setup continues without a network.
        if (!Constant.isNetworkAvailable(this@DthRecharge)) {
            Constant.showNoInternetMessage(this@DthRecharge)
        }

        // If the extra is missing, String.valueOf gives the text "null", and JSONObject rejects it
        // with a JSONException. getString also throws if op_id or op_name is absent.
        val data = intent.getStringExtra("detail")
        opJsonData = JSONObject(java.lang.String.valueOf(data))
        opId = opJsonData!!.getString("op_id")
        binding.tvMobInfo.text = opJsonData!!.getString("op_name")


        // Both fields share this watcher, so an edit to either one re-evaluates the button. For
        // example, number "12345" with amount "100" enables it, but "1234" does not. The click
        // handler requires exactly 10 characters, so a 5 to 9 character number enables the button
        // but is rejected with a toast.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val dthNumber = binding.editDth.text.toString().trim()
                val amount = binding.editAmount.text.toString().trim()
                binding.proceedBtn.isEnabled =
                    (dthNumber.length > 4 && opId != "0" && (amount != "") && amount.isNotEmpty())
            }
        }

        binding.editDth.addTextChangedListener(textWatcher)
        binding.editAmount.addTextChangedListener(textWatcher)

        binding.proceedBtn.setOnClickListener { view2: View? ->
            val dthNumber = binding.editDth.text.toString().trim()
            val amount = binding.editAmount.text.toString().trim()
            if (TextUtils.isEmpty(amount)) {
                Constant.setToast(this@DthRecharge, "Please enter amount")
                return@setOnClickListener
            }
            if (dthNumber.length != 10) {
                Constant.setToast(this@DthRecharge, "Please enter DTH number")
                return@setOnClickListener
            }
            // The button is disabled and its label cleared so the progress bar shows in its place.
            // isShowProgress stops re-entry until a result arrives.
            binding.proceedBtn.isEnabled = false
            if (!isShowProgress) {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                mobileProcessRequest(dthNumber, opId, amount)
            }
        }

    }

    /**
     * authSession is set in onCreate before any click can reach this method. If dthProcessRequest
     * yields null, the method returns with no callback, and the progress state set by the click
     * handler stays as it is.
     */
    private fun mobileProcessRequest(phoneNumber: String, opId: String, amount: String) {
        val userAuth = authSession!!.userAuth
        val call = Constant.getUrl().dthProcessRequest(userAuth,phoneNumber,opId,amount) ?: return

        Constant.callMostApi(this, call) { result ->
            if (result != null) {
                // The response must contain status and message, or getString throws.
                val resultObject = JSONObject(result)
                val status = resultObject.getString("status")
                val message = resultObject.getString("message")
                isShowProgress = false
                binding.progressBar.visibility = View.GONE
                binding.proceedBtn.text = "Proceed to Pay"

                // The response is extended so the next screen gets the operator name and the
                // entered number alongside the server fields.
                if (opJsonData!!.has("op_name")) {
                    resultObject.put(
                        "operatorName", opJsonData!!.getString("op_name")
                    )
                }
                resultObject.put(
                    "dthNumber", phoneNumber
                )
                binding.proceedBtn.isEnabled = false
                // "success" maps to type "s", "pending" maps to "", and any other status, unknown
                // ones included, maps to "Failed" with "f". Every branch finishes the activity
                // afterwards.
                if (status == "success") {
                    Constant.goToNextScreen(
                        applicationContext,
                        resultObject,
                        "DTH Recharge Success",message,"s"
                    )
                    finish()
                } else if (status == "pending") {
                    Constant.goToNextScreen(
                        applicationContext, resultObject,
                        "DTH Recharge Pending",message,""
                    )
                    finish()
                } else {
                    Constant.goToNextScreen(
                        applicationContext, resultObject,
                        "DTH Recharge Failed",message,"f"
                    )
                    finish()
                }
            } else {
                // A null result is shown as pending, not failed, with Constant.mobileCircleData
                // (or an empty object when none is stored) as the payload.
                Constant.goToNextScreen(
                    applicationContext, Constant.mobileCircleData ?: JSONObject(),
                    "DTH Recharge Pending","","")
                finish()
                // finish() does not stop the lambda, so this log still runs after the screen
                // change.
                Constant.logPrint("APIError", "Failed to log in")
            }
        }
    }

    /**
     * A msgType of "pending" shows "Pending" in the pending colour; any other value shows "Oops
     * !!". The dialog cannot be cancelled, so only its two buttons close it, and both start
     * MainActivity and finishAffinity so the back stack is dropped.
     */
    fun failedMsg(msg: String, msgType: String) {
        val dialog: Dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_failed)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val yesBtn = dialog.findViewById(R.id.btn_yes) as ImageView
        val cancleBtn = dialog.findViewById(R.id.cancleBtn) as ImageView
        cancleBtn.setImageResource(R.drawable.rechargeimage)
        val failedMsg = dialog.findViewById(R.id.failedMsg) as TextView
        val suMsg = dialog.findViewById(R.id.tvAreSure1) as TextView
        if(msgType == "pending"){
            suMsg.text = "Pending"
            suMsg.setTextColor(ContextCompat.getColor(applicationContext,R.color.pending))
        }else{
            suMsg.text = "Oops !!"
        }
        val okBtn = dialog.findViewById(R.id.btn_ok) as Button
        okBtn.visibility = View.VISIBLE
        dialog.show()
        // Calling this after show() still takes effect, so back presses and outside touches do not
        // dismiss the dialog.
        dialog.setCancelable(false)
        failedMsg.text = msg
        okBtn.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finishAffinity()
        }
        yesBtn.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * This follows the same pattern as failedMsg with the success layout: msg fills successMsg,
     * and both buttons restart MainActivity and clear the task.
     */
    fun successMsg(msg: String) {
        val dialog: Dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_successful)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val successMsg = dialog.findViewById(R.id.successMsg) as TextView
        val suMsg = dialog.findViewById(R.id.suMsg) as TextView
        val okBtn = dialog.findViewById(R.id.btn_yes) as ImageView
        val cancleBtn = dialog.findViewById(R.id.cancleBtn) as ImageView
        cancleBtn.setImageResource(R.drawable.rechargeimage)
        val dismissBtn = dialog.findViewById(R.id.btn_ok) as Button
        dismissBtn.visibility = View.VISIBLE
        dialog.show()
        dialog.setCancelable(false)
        successMsg.text = msg
        dismissBtn.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finishAffinity()
        }
        okBtn.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finishAffinity()
        }
    }

}
