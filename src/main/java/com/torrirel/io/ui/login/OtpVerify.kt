/*
 * Verifies a five-character OTP typed into a pin view and sends it to one of three verify calls,
 * chosen by the "pageType" intent extra. Each successful verification stores the returned "auth"
 * in Constant.userAuthId, then opens the next screen and finishes this one. A 60-second
 * CountDownTimer, started in onCreate and again after each successful resend, sets remainingmil,
 * which the resend click reads to decide whether to act. onDestroy cancels the timer.
 */
package com.torrirel.io.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityOtpVerifyBinding
import org.json.JSONObject

class OtpVerify : AppCompatActivity() {
    lateinit var binding:ActivityOtpVerifyBinding
    /**
     * Holds whole seconds, not milliseconds. onTick sets it to millisUntilFinished/1000 and
     * onFinish resets it to 0. Because of integer division, a tick with under 1000 ms left already
     * gives 0 and allows a resend.
     */
    var remainingmil:Long = 0
    /**
     * Picks the verify call on submit and is also sent with the resend request.
     */
    var pageType:String =""
    /**
     * Kept so that onDestroy can cancel the current countdown. myTimerHere replaces it with a new
     * timer on each call.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpVerifyBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        Constant.setLoginStatusBar(this)
        // Starting the countdown here means the resend link does nothing for the first 60 seconds.
        myTimerHere()
        if (!Constant.isNetworkAvailable(this)){
            Constant.showNoInternetMessage(this)
        }
        // A missing extra becomes the string "null". That value gets the email description, and no
        // verify branch matches it.
        pageType= intent.getStringExtra("pageType").toString()

        // Any value other than "login" shows the email wording, including "fPin" and "fPassword".
        if(pageType!="login"){
            binding.welcomdesc.setText("Enter OTP has been sent to your registered email.")
        }


        binding.pinview.setPinViewEventListener { pinview, fromUser ->
            val otpString = pinview.value
            // The button is enabled only at exactly five characters. Deleting a digit disables it
            // again.
            binding.login.isEnabled = otpString.length == 5

        }

        binding.login.setOnClickListener {
            val otpString = binding.pinview.value
            // The length is checked again on click. Any other length only shows a toast.
            if (otpString.length == 5) {
                // These three checks are independent, but the values are distinct, so at most one
                // call runs. An unrecognised pageType does nothing.
                if(pageType =="login") {
                    verifyOtp(otpString)
                }
                if(pageType =="fPin") {
                    verifyResetMpinOtp(otpString)
                }
                if(pageType =="fPassword") {
                    verifyResetPassOtp(otpString)
                }
            } else {
                Constant.setToast(applicationContext, "Please enter otp")
            }
        }


        // Resending is only allowed once the countdown has finished
        binding.tvResendOtp.setOnClickListener {
            if (remainingmil <= 0) {
                resendotp()
            }
        }
    }

    private fun verifyOtp(otpString: String){
        // If the call is null, nothing happens and the user sees no message.
        val call = Constant.url.verifyotp(Constant.userAuthId,otpString)
        if (call != null) {
            Constant.callAnApi(this, call) { result ->
                if (result != null) {
                    // getString throws a JSONException if "status" or "message" is missing from
                    // the response.
                    val jObjError = JSONObject(result)
                    val status = jObjError.getString("status")
                    val message = jObjError.getString("message")
                   if(status == "success"){
                       // A success response with the message "pin_not_created" leads to PIN
                       // creation with the flag set to "yes". Any other success message is shown
                       // as a toast and leads to PinActivity.
                       if(message == "pin_not_created"){
                           Constant.shouldGoCreatePinPageToHome="yes"
                           Constant.setToast(this, "Please create your MPIN")
                           val auth = jObjError.getString("auth")
                           Constant.userAuthId = auth
                           val intent = Intent(applicationContext, CreatePinActivity::class.java)
                           startActivity(intent)
                           finish()
                       }else{
                           Constant.setToast(this, message)
                           val auth = jObjError.getString("auth")
                           Constant.userAuthId = auth
                           val intent = Intent(applicationContext, PinActivity::class.java)
                           startActivity(intent)
                           finish()
                       }
                   }else{
                       Constant.setToast(this, message)
                   }
                } else Log.e("APIError", "Failed to log in")
            }
        }

    }
    private fun verifyResetPassOtp(otpString: String){
        val call = Constant.url.verifyResetOtp(Constant.userAuthId,otpString)
        if (call != null) {
            Constant.callAnApi(this, call) { result ->
                if (result != null) {
                    val jObjError = JSONObject(result)
                    val status = jObjError.getString("status")
                    val message = jObjError.getString("message")
                    if(status == "success"){
                        Constant.setToast(this, message)
                        val auth = jObjError.getString("auth")
                        Constant.userAuthId = auth
                        val intent = Intent(applicationContext, ChangePassword::class.java)
                        // The "forget" extra tells ChangePassword which flow it was opened from.
                        intent.putExtra("pageType","forget")
                        startActivity(intent)
                        finish()

                    }else{
                        Constant.setToast(this, message)
                    }
                } else Log.e("APIError", "Failed to log in")
            }
        }

    }
    private fun verifyResetMpinOtp(otpString: String){
        val call = Constant.url.verifyMpinOtp(Constant.userAuthId,otpString)
        if (call != null) {
            Constant.callAnApi(this, call) { result ->
                if (result != null) {
                    val jObjError = JSONObject(result)
                    val status = jObjError.getString("status")
                    val message = jObjError.getString("message")
                    if(status == "success"){

                        // Set to "no" here, unlike the login path's "yes", when CreatePinActivity
                        // opens for an MPIN reset.
                        Constant.shouldGoCreatePinPageToHome="no"
                        Constant.setToast(this, message)

                        val auth = jObjError.getString("auth")
                        Constant.userAuthId = auth
                        val intent = Intent(applicationContext, CreatePinActivity::class.java)
                        startActivity(intent)
                        finish()
                    }else{
                        Constant.setToast(this, message)
                    }
                } else Log.e("APIError", "Failed to log in")
            }
        }

    }
    private fun resendotp() {
        // Passing pageType with the auth id identifies which flow the new OTP belongs to.
        val call = Constant.url.reSandOtp(Constant.userAuthId,pageType)
        if (call != null) {
            Constant.callAnApi(this, call) { result ->
                if (result != null) {
                    val jObjError = JSONObject(result)
                    val status = jObjError.getString("status")
                    val message = jObjError.getString("message")
                    if(status == "success"){
                        Constant.setToast(this, message)
                        // A successful resend restarts the 60-second countdown, which blocks
                        // another resend until it ends.
                        myTimerHere()
                    }else{
                        Constant.setToast(this, message)
                    }
                } else Log.e("APIError", "Failed to log in")
            }
        }
    }


    private fun myTimerHere(){
        // Runs 60,000 ms in total, with a tick about every 1,000 ms.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // For example, 45,300 ms left gives 45, so the label reads "Resend OTP in 45".
                remainingmil= millisUntilFinished/1000
                binding?.tvResendOtp?.setText("Resend OTP in ${ remainingmil}")
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                remainingmil=0
                val spannableStrBuilder = SpannableStringBuilder("Did not receive OTP? Resend OTP")
                val colorWhite = ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.mute))
                // Offsets 0–20 cover the 20-character "Did not receive OTP?" in the mute colour.
                // Offsets 21–31 skip the space and cover the 10-character "Resend OTP" in black.
                spannableStrBuilder.setSpan(colorWhite, 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val colorBlack = ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.black))
                spannableStrBuilder.setSpan(colorBlack, 21, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding?.tvResendOtp?.setText(spannableStrBuilder)
            }
        }.start()

    }

    override fun onDestroy() {
        // Cancelling before super stops later ticks from writing to the view of a destroyed
        // activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
