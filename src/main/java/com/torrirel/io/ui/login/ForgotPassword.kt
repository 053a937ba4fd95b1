/*
 * Lets a user recover either the password or the MPIN by entering a registered email. onCreate
 * reads the pageType extra once; the value "fPin" changes the title texts and sends a click to
 * forgotMpin, while any other value sends it to forgotPassword. A TextWatcher enables the submit
 * button only while the field holds a valid email, and the click handler checks the same
 * conditions again to show toasts. Both request methods call Constant.callAnApi and, on a
 * "success" status, store the returned auth value with Constant.setUserAuthId before opening
 * OtpVerify with the same pageType.
 */
package com.torrirel.io.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityForgotPasswordBinding
import org.json.JSONObject

class ForgotPassword : AppCompatActivity() {
    lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Holds the mode from the launching intent; it is compared with "fPin" both for the title text
     * and for choosing which request to send.
     */
    var pageType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Constant.setLoginStatusBar(this)
        binding.cancelBtn.setOnClickListener { finish() }
        // This only shows a message when offline; the screen stays usable and requests can still
        // be attempted.
        if(!Constant.isNetworkAvailable(this)){
            Constant.showNoInternetMessage(this)
        }
        // A missing extra gives the string "null" from toString(), which is not "fPin", so the
        // screen falls back to password recovery.
        pageType = intent.getStringExtra("pageType").toString()
        if(pageType == "fPin"){
            binding.pageTitle.text = "Forgot Your MPIN?"
            binding.pageDece.text = "Enter your registered email for continue to change or recover your MPIN"
        }
        val tWeatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val username = binding.userPin.text.toString().trim()
                // Blank or whitespace-only input trims to empty and keeps the button disabled;
                // text such as "a@b" enables it only if Constant.isValidEmail accepts it.
                binding.login.isEnabled = username.isNotEmpty() && Constant.isValidEmail(username)
            }
        }
        binding.userPin.addTextChangedListener(tWeatcher)
        binding.login.setOnClickListener {
            val userPin = binding.userPin.text.toString().trim()
            // Repeats the watcher's checks so a click gives a separate toast for empty input and
            // for a malformed email.
            if(userPin.isEmpty()){
                Constant.setToast(this,"Please enter your email id")
                return@setOnClickListener
            }
            if(!Constant.isValidEmail(userPin)){
                Constant.setToast(this,"Please enter valid email id")
                return@setOnClickListener
            }
            if(pageType == "fPin"){
                forgotMpin(userPin)
            }else{
                forgotPassword(userPin)
            }
        }
    }
    private fun forgotPassword(username: String) {
       // When Constant.url returns null, the method ends without sending a request or showing a
       // message.
       val service = Constant.url.forgotPassword(username) ?: return
        Constant.callAnApi(this, service) { responseBody ->
        if (responseBody != null) {
            // Process the response body and navigate to the next activity
            val jsonObject = JSONObject(responseBody)
            // JSONObject.getString throws JSONException when a key is absent, so every response
            // must carry both status and message.
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            if(status == "success"){
                Constant.setToastLong(this, message)
                // The auth value is stored before the next screen starts, so it is already set
                // when OtpVerify runs; the "auth" key is read only on success.
                val authValue = jsonObject.getString("auth")
                Constant.setUserAuthId(authValue)
                val intent = Intent(applicationContext, OtpVerify::class.java)
                intent.putExtra("pageType",pageType)
                startActivity(intent)
            }else{
                Constant.setToast(this, message)
            }

        } else {
            // A null body is only logged, and the user stays on this screen with no feedback.
            Log.e("APIError", "Failed to log in")
        }
    }
    }
    private fun forgotMpin(username: String) {
        // Follows the same flow as forgotPassword and differs only in the endpoint built by
        // Constant.url.
        val service = Constant.url.forgotMpin(username) ?: return
        Constant.callAnApi(this, service) { responseBody ->
            if (responseBody != null) {
                // Process the response body and navigate to the next activity
                val jsonObject = JSONObject(responseBody)
                val status = jsonObject.getString("status")
                val message = jsonObject.getString("message")
                if(status == "success"){
                    Constant.setToastLong(this, message)
                    val authValue = jsonObject.getString("auth")
                    Constant.setUserAuthId(authValue)
                    val intent = Intent(applicationContext, OtpVerify::class.java)
                    intent.putExtra("pageType",pageType)
                    startActivity(intent)
                }else{
                    Constant.setToast(this, message)
                }

            } else {
                Log.e("APIError", "Failed to log in")
            }
        }
    }
}
