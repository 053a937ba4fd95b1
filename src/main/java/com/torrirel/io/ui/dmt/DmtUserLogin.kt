/*
 * Shows the session's phone number and, on proceed, asks the server to send a DMT OTP to it. A
 * successful "ok" reply opens DmtOtpVerify and closes this screen, while any other reply shows the
 * server's notification and keeps the screen open. isShowProgress, the visible progress bar and
 * the cleared button label together mark a request in flight.
 */
package com.torrirel.io.ui.dmt

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityDmtUserLoginBinding
import com.torrirel.io.session.SessionManagerLogin
import com.io.rocketpaisa.session.SessionManager
import org.json.JSONObject
import retrofit2.Call

class DmtUserLogin : AppCompatActivity() {
    lateinit var binding: ActivityDmtUserLoginBinding
    var userSession: SessionManager? = null
    var authSession: SessionManagerLogin? = null
    private var isShowProgress = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDmtUserLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authSession = SessionManagerLogin(this)
        userSession = SessionManager(this)

        binding.back.setOnClickListener {
            finish() // Close the screen when back button is pressed
        }

        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }
        // The edit field gets the full stored number, while mobileNumber shows only its last three
        // digits after a mask; both !! calls throw if the session has no phone.
        binding.mobileNumberEdit.setText(userSession!!.userPhone)
        binding.mobileNumber.setText("+91-xxxxxxx${userSession!!.userPhone!!.takeLast(3)}")

        binding.proceedBtn.setOnClickListener {
            // isShowProgress ignores taps while a request is pending. It is cleared when a
            // response or a failure arrives.
            if (!isShowProgress) {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                dmtUserLogin()
            }
        }
        binding.goToHome.setOnClickListener {
            finish() // Close the screen when Close button is pressed
        }
    }

    /**
     * Parses message and notification from the JSON reply; a missing key makes getString throw.
     * The progress state is reset both on a reply and on a null response, so the button can be
     * pressed again after a failure or a non-ok message.
     */
    private fun dmtUserLogin() {
        val call: Call<String>? = Constant.getUrl().dmtUserLogin(userSession!!.userPhone)
        call?.let {
            Constant.callMostApi(this, it) { response: String? ->
                if (response != null) {
                    val jsonResponse: JSONObject = JSONObject(response)
                    // Reset before the keys are read, so the guard is already released if
                    // getString throws on a missing key.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Continue"
                    val message = jsonResponse.getString("message")
                    val notification = jsonResponse.getString("notification")

                    if (message == "ok") {
                        Constant.setToast(applicationContext, notification)
                        val intent = Intent(applicationContext, DmtOtpVerify::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        Constant.setToast(applicationContext, notification)
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Continue"
                    Constant.logPrint("APIError", "Failed to log in")

                }
            }
        }

    }
}
