/*
 * Lets a signed-in user buy Digital or Physical coupons. On create it fetches the user's PAN
 * details and the per-coupon fees. A spinner picks the coupon type, and a count field drives a
 * live total through two text watchers that run in sequence: the first recomputes the amount, and
 * the second enables the proceed button only when count, coupon id, PAN id and amount are all
 * present. Proceed sends couponProcessRequest once, guarded by isShowProgress, and each non-null
 * response hands off to Constant.goToNextScreen and closes the activity.
 */
package com.torrirel.io.ui.panCard

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant
import com.torrirel.io.MainActivity
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityBuyCouponBinding
import com.torrirel.io.session.SessionManagerLogin

import org.json.JSONException
import org.json.JSONObject

class BuyCoupon : AppCompatActivity() {

    /**
     * Blocks a second submit while a coupon request is in flight. It is set on proceed and cleared
     * only when a non-null response arrives.
     */
    private var isShowProgress = false
    private var authSession: SessionManagerLogin? = null
    lateinit var binding: ActivityBuyCouponBinding
    /**
     * Spinner labels, index-aligned with couponListId. Position 0 is the placeholder in both
     * lists, position 1 Digital maps to id "1", and position 2 Physical maps to id "2".
     */
    var couponType = ArrayList<String>()
    var couponListId = ArrayList<String>()
    /**
     * Id of the chosen coupon type. It is sent with the purchase request and tested by both count
     * watchers, and it stays empty until a real item is selected.
     */
    var couponId = ""
    var pincode = ""
    var address = ""
    var pan_id = ""
    /**
     * Per-coupon fees filled from the couponamount object in getUserPanDetail. They stay 0 until
     * that call succeeds, so a count typed earlier gives an amount of 0.
     */
    var digitalFee = 0
    var physicalFee = 0
    /**
     * Last parsed coupon count, reset to 0 when the field is empty or not an integer. total is
     * this count times the fee for the chosen coupon type.
     */
    var coNo = 0
    var total = 0

    private var panUserDetailData: JSONObject? = null
    /**
     * PAN id taken from the user details response. The proceed button stays disabled while this is
     * empty, so a purchase cannot start before the details load.
     */
    var pcPanId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authSession = SessionManagerLogin(this)

        binding.back.setOnClickListener {
            finish()
        }

        // Only shows a message when offline; the rest of setup and the detail request still run.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        couponType.add("Select Coupon")
        couponType.add("Digital")
        couponType.add("Physical")
        couponListId.add("Select Coupon")
        couponListId.add("1")
        couponListId.add("2")

        binding.selectCoupon.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                val selectCoupon = binding.selectCoupon.selectedItem.toString().trim()
                // Choosing the placeholder empties and disables the count field, and the clear
                // also runs the watchers, which empty the amount.
                if (selectCoupon == "Select Coupon") {
                    binding.editAmount.text.clear()
                    binding.editNoCoupon.isEnabled = false
                    binding.editNoCoupon.text.clear()
                    return
                }
                binding.editNoCoupon.isEnabled = true
                // Clearing the count fires both watchers before couponId changes. With empty text
                // they only clear the amount and keep the button disabled, so the old id never
                // feeds a total.
                binding.editNoCoupon.text.clear()
                try {
                    // Position i indexes couponListId directly, which relies on both lists sharing
                    // the same order.
                    couponId = couponListId[i]
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                couponId = ""
            }
        }

        // Binds couponType to the spinner, so the labels must already be added above.
        init()
        binding.editNoCoupon.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            // Example: Digital with digitalFee 50 and a count of 3 gives total 150, shown in
            // editAmount. toIntOrNull rejects text that is not an integer or does not fit in an
            // Int, so the amount is cleared instead of throwing.
            override fun afterTextChanged(editable: Editable) {
                if (binding.editNoCoupon.text.toString() == "") {
                    coNo = 0
                    binding.editAmount.text.clear()
                } else if (binding.editNoCoupon.text.toString().toIntOrNull() == null) {
                    coNo = 0
                    binding.editAmount.text.clear()
                } else {
                    coNo = binding.editNoCoupon.text.toString().toInt()
                    if (couponId == "1") {
                        total = digitalFee * coNo
                        binding.editAmount.setText(total.toString())
                    } else if (couponId == "2") {
                        total = physicalFee * coNo
                        binding.editAmount.setText(total.toString())
                    } else {
                        // Reached when a count is typed before any coupon type is chosen;
                        // editAmount is left as it was.
                        Constant.setToast(applicationContext, "Please Select Coupon")
                    }
                }
            }
        })

        // Registered after the amount watcher on the same field, so it runs second and reads the
        // amount that watcher just wrote. editAmount has no watcher of its own, so the button
        // state refreshes only on count edits.
        val buttonWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val noOfCou = binding.editNoCoupon.text.toString().trim()
                val amount = binding.editAmount.text.toString().trim()
                binding.proceedBtn.isEnabled =
                    noOfCou.isNotEmpty() && couponId != "" && couponId != "Select Coupon"
                            && pcPanId != "" && amount.isNotEmpty()
            }
        }

        binding.editNoCoupon.addTextChangedListener(buttonWatcher)

        binding.proceedBtn.setOnClickListener {
            val pcNoOfCoupons = binding.editNoCoupon.text.toString().trim()
            // The flag turns repeated taps into no-ops until the response handler resets it. The
            // button text is blanked while the progress bar shows.
            if (!isShowProgress) {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                couponProcessRequest(
                    couponId, pcNoOfCoupons
                )
            }
        }

        binding.panLogin.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(Constant.UTIITSLUrl))
            startActivity(browserIntent)
        }

        // Fees and pcPanId are filled only in this request's callback, so totals and the proceed
        // button depend on it.
        getUserPanDetail()
    }

    private fun init() {
        // Binds the coupon type list to the spinner
        val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, couponType)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.selectCoupon.adapter = dataAdapter
    }

    private fun getUserPanDetail() {
        // userAuth is read with !!, so authSession must already be set, as onCreate does before
        // this call.
        val getUserPanDetails = Constant.getUrl().getUserPanDetails(authSession!!.userAuth)
        getUserPanDetails?.let { apiCall ->
            Constant.callAnApi(this, apiCall) { result ->
                if (result != null) {
                    val jsonObject = JSONObject(result)
                    // Only a success status reads the data. Any other status, or a null result,
                    // just logs, which leaves the fees at 0 and pcPanId empty, so the proceed
                    // button stays disabled.
                    if (jsonObject.getString("status") == "success") {
                        val jsonObject1 = jsonObject.getJSONObject("couponamount")
                        digitalFee = jsonObject1.getInt("admin_digital_fee")
                        physicalFee = jsonObject1.getInt("admin_pan_fee")
                        panUserDetailData = jsonObject.getJSONObject("data")
                        pcPanId = panUserDetailData!!.getInt("pan_id").toString()
                        binding.userName.setText(panUserDetailData!!.getString("pan_revampid"))
                        binding.password.setText(panUserDetailData!!.getString("pan_revamppassword"))
                        // The login detail layout is hidden when pan_revampid reads as the text
                        // null, which is how org.json getString renders a JSON null.
                        if (panUserDetailData!!.getString("pan_revampid") == "null") {
                            binding.loginDetailLayout.visibility = View.GONE
                        }
                    } else {
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Sends the purchase with the stored pcPanId and turns every outcome into a result screen
     * through Constant.goToNextScreen, then finishes this activity.
     */
    private fun couponProcessRequest(
        couponId: String,
        pcNoOfCou: String
    ) {
        val getCouponProcessRequest =
            Constant.getUrl().couponProcessRequest(
                authSession!!.userAuth,
                couponId,
                pcNoOfCou,
                pcPanId
            )
        getCouponProcessRequest?.let { apiCall ->
            Constant.callMostApi(this, apiCall) { result ->
                if (result != null) {
                    val jsonObject = JSONObject(result)
                    val status = jsonObject.getString("status")
                    // Progress state is reset only on a non-null result; the null branch finishes
                    // the activity instead.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Buy Coupon"
                    if (status == "success") {
                        val message = jsonObject.getString("message")
                        Constant.goToNextScreen(
                            applicationContext,
                            jsonObject,
                            "Success",
                            message,
                            "s"
                        )
                        finish()
                    } else {
                        // A failure without a message field falls back to a fixed retry text. Both
                        // failure paths pass the title Failed with code f, while success passes
                        // Success with s.
                        if (jsonObject.has("message")) {
                            val message = jsonObject.getString("message")
                            Constant.goToNextScreen(
                                applicationContext,
                                jsonObject,
                                "Failed",
                                message,
                                "f"
                            )
                            finish()
                        } else {
                            Constant.goToNextScreen(
                                applicationContext,
                                jsonObject,
                                "Failed",
                                "Please try again after some time!",
                                "f"
                            )
                            finish()
                        }
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    // A null result is shown as Pending, with no message. The payload is
                    // Constant.getMobileCircleData(), or an empty JSONObject when that returns
                    // null.
                    Constant.goToNextScreen(
                        applicationContext,
                        Constant.getMobileCircleData() ?: JSONObject(),
                        "Pending",
                        "",
                        ""
                    )
                    finish()
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with msg under an Oops heading. Both the close icon and the OK
     * button start MainActivity, and finishAffinity closes this activity and those below it in the
     * task.
     */
    fun failedMsg(msg: String) {
        val failedDialog = Dialog(this)
        failedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        failedDialog.setContentView(R.layout.dialog_for_failed)
        failedDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnYes =
            failedDialog.findViewById(R.id.btn_yes) as ImageView
        val btnIcon =
            failedDialog.findViewById(R.id.cancleBtn) as ImageView
        btnIcon.setImageResource(R.drawable.coupon)
        val failedMsg = failedDialog.findViewById(R.id.failedMsg) as TextView
        val success =
            failedDialog.findViewById(R.id.tvAreSure1) as TextView
        success.text = "Oops !!"
        val okBtn = failedDialog.findViewById(R.id.btn_ok) as Button
        okBtn.visibility = View.VISIBLE
        failedDialog.show()
        failedDialog.setCancelable(false)
        failedMsg.text = msg
        okBtn.setOnClickListener {
            failedDialog.dismiss()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finishAffinity()
        }
        btnYes.setOnClickListener {
            failedDialog.dismiss()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * Follows the same flow as failedMsg but uses the success layout, writing msg into the
     * successMsg view; both buttons return to MainActivity and clear the task below.
     */
    fun successMsg(msg: String) {
        val failedDialog = Dialog(this)
        failedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        failedDialog.setContentView(R.layout.dialog_for_successful)
        failedDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val successMsg =
            failedDialog.findViewById(R.id.successMsg) as TextView
        val suMsg = failedDialog.findViewById(R.id.suMsg) as TextView
        val btnYes =
            failedDialog.findViewById(R.id.btn_yes) as ImageView
        val btnIcon =
            failedDialog.findViewById(R.id.cancleBtn) as ImageView
        btnIcon.setImageResource(R.drawable.coupon)
        val okBtn = failedDialog.findViewById(R.id.btn_ok) as Button
        okBtn.visibility = View.VISIBLE
        failedDialog.show()
        failedDialog.setCancelable(false)
        successMsg.text = msg
        okBtn.setOnClickListener {
            failedDialog.dismiss()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finishAffinity()
        }
        btnYes.setOnClickListener {
            failedDialog.dismiss()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finishAffinity()
        }
    }
}
