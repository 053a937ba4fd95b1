/*
 * Verifies the DMT OTP that DmtUserLogin had the server send to the session's phone number. A
 * six-character pin entry enables the proceed button, which posts the code through dmtVerifyOtp
 * and, on an "ok" message, moves to RemitterList. The resend link calls dmtUserLogin to request a
 * new code, and a successful request starts a 60-second countdown held in remainingmil. The link
 * only works while that value is zero, so it can be used straight away until the first resend. The
 * timer is cancelled in onDestroy.
 */
package com.torrirel.io.ui.dmt

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityDmtOtpVerifyBinding
import com.torrirel.io.session.SessionManagerLogin
import com.io.rocketpaisa.session.SessionManager
import org.json.JSONObject
import retrofit2.Call

class DmtOtpVerify : AppCompatActivity() {
    lateinit var binding: ActivityDmtOtpVerifyBinding
    var userSession: SessionManager? = null
    var authSession: SessionManagerLogin? = null
    /**
     * Seconds left on the resend countdown, not milliseconds, because onTick stores
     * millisUntilFinished / 1000. It starts at 0 and onFinish resets it to 0, and tvResendOtp acts
     * on taps only at 0 or below.
     */
    var remainingmil : Long = 0
    private var isShowProgress = false
    /**
     * Assigned by myTimerHere and kept here so that onDestroy can cancel the countdown.
     */
    private var resendTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDmtOtpVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only shows a message when offline; the screen still loads and requests are still
        // attempted.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }
        authSession = SessionManagerLogin(this)
        userSession = SessionManager(this)

        binding.back.setOnClickListener {
            finish()
        }
        binding.goToHome.setOnClickListener {
            finish()
        }

        // Shows just the last three digits of the stored phone, so a number ending in 210 appears
        // as +91-xxxxxxx210. The session must hold a phone, or the !! throws.
        binding.welcomdesc.text = "Enter OTP has been sent to your\nregistered mobile number\n +91-xxxxxxx${userSession!!.userPhone!!.takeLast(3)}"

        // Keeps proceed enabled only while the entry holds exactly six characters.
        binding.pinview.setPinViewEventListener { pinview, otpVariable ->
            binding.proceedBtn.isEnabled = pinview.value.length == 6

        }
        binding.proceedBtn.setOnClickListener {
            val otpData = binding.pinview.value

            if (otpData.length == 6) {
                // Disabled before the request so a second tap cannot send the same code again;
                // every branch of the dmtVerifyOtp callback enables it again.
                binding.proceedBtn.isEnabled = false
                dmtVerifyOtp(otpData)

            } else {
                Constant.setToast(applicationContext, "Please enter otp!")
            }
        }
        binding.tvResendOtp.setOnClickListener {
            if (remainingmil <= 0) {
                // Timer has finished, call dmtUserLogin()
                dmtUserLogin()
            }
        }
    }


    /**
     * Sends the code together with authSession's getUserAuth() value and reads message and
     * notification from the JSON reply; getString throws a JSONException if either key is missing.
     * An "ok" reply shows the notification, opens RemitterList and finishes. Any other reply shows
     * the notification and stays, and a null response only re-enables the button.
     */
    private fun dmtVerifyOtp(otpData: String) {
        val call: Call<String>? =
            Constant.getUrl().dmtOtpVerify(authSession!!.getUserAuth(), otpData)
        call?.let {
            Constant.callAnApi(this, it) { response: String? ->
                if (response != null) {
                    val jsonResponse: JSONObject = JSONObject(response)
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Continue"
                    val message = jsonResponse.getString("message")
                    val notification = jsonResponse.getString("notification")

                    binding.proceedBtn.isEnabled = true
                    if (message == "ok") {
                        Constant.setToast(applicationContext, notification)

                        val intent = Intent(applicationContext, RemitterList::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        Constant.setToast(applicationContext, notification)
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    binding.proceedBtn.isEnabled = true
                    Constant.logPrint("APIError", "Failed to log in")

                }
            }
        }

    }
    /**
     * Requests a fresh OTP for the session phone with the same call DmtUserLogin makes. Only an
     * "ok" message starts the countdown, so a failed request leaves remainingmil at 0 and the
     * resend link stays usable.
     */
    private fun dmtUserLogin() {
        val call: Call<String>? = Constant.getUrl().dmtUserLogin(userSession!!.userPhone)
        call?.let {
            Constant.callMostApi(this, it) { response: String? ->
                if (response != null) {
                    val jsonResponse: JSONObject = JSONObject(response)
                    val message = jsonResponse.getString("message")
                    val notification = jsonResponse.getString("notification")
                    if (message == "ok") {
                        Constant.setToast(applicationContext, notification)
                        myTimerHere()
                    } else {
                        Constant.setToast(applicationContext, notification)
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")

                }
            }
        }

    }

    private fun myTimerHere(){
        // Runs 60000 ms in total with a tick every 1000 ms; for example, 59500 ms left shows
        // "Resend OTP in 59".
        resendTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Display the remaining time on tv_resend_otp
                remainingmil = millisUntilFinished / 1000
                binding.tvResendOtp.text = "Resend OTP in ${remainingmil}"
            }

            override fun onFinish() {
                // Change tv_resend_otp text after the timer finishes
                remainingmil = 0

                // Indices 0 to 20 cover "Did not receive OTP?" in the muted colour, and index 20
                // is the space. Indices 21 to 31 cover the ten characters of "Resend OTP" in
                // black. The text is 31 characters long, so the end index fits, and changing the
                // wording means changing these offsets.
                val spannableText = SpannableStringBuilder("Did not receive OTP? Resend OTP")
                val color1 = ContextCompat.getColor(applicationContext, R.color.mute)
                val colorSpan1 = ForegroundColorSpan(color1)
                spannableText.setSpan(colorSpan1, 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val color2 = ContextCompat.getColor(applicationContext, R.color.black)
                val colorSpan2 = ForegroundColorSpan(color2)
                spannableText.setSpan(colorSpan2, 21, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.tvResendOtp.text = spannableText
            }
        }.start()

    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise update binding
        // views after the activity is gone.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroy()
    }

}
