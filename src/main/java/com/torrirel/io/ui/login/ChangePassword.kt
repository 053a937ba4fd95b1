/*
 * Lets the user set a new password by typing it twice. One TextWatcher enables the submit button
 * while both trimmed fields hold at least 3 characters. On click, the handler checks that both
 * fields are filled and match, then routes on the "pageType" extra: "expired" calls updatePassword
 * with the last known coordinates, and anything else calls resetPassword. Both requests send
 * Constant.userAuthId, so it must be set before this screen opens. A successful reset clears that
 * id and restarts the task at LoginActivity, while a successful update only finishes this screen.
 */
package com.torrirel.io.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant
import com.torrirel.io.ConstantJava
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityChangePasswordBinding

import org.json.JSONObject

import retrofit2.Call

@Suppress("SENSELESS_COMPARISON")
class ChangePassword : AppCompatActivity() {
    private lateinit var binding: ActivityChangePasswordBinding

    /**
     * These hold "hide" or "show" for each eye toggle; each icon flips only its own flag and
     * field.
     */
    var passwordtext="hide";
    var passwordtext2="hide";
    var pageType: String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        Constant.setLoginStatusBar(this)

        if (!Constant.isNetworkAvailable(this)) {
            // Show internet connection is not available.
            Constant.showNoInternetMessage(this)
        }

        // If the extra is missing, getStringExtra returns null and toString() turns it into the
        // text "null", so such launches fall through to resetPassword.
        pageType=intent.getStringExtra("pageType").toString()
        binding.cancelBtn.setOnClickListener{ finish()}

        // Both fields share this one watcher, and it rereads both fields rather than using s, so
        // an edit in either field rechecks the pair. For example, "abc" and "ab" disable the
        // button, while "abc" and "xyz" enable it; the mismatch is caught only on click.
        val passwordTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val finalPwd = binding.userPass.text.toString().trim()
                val finalPwd2 = binding.reUserPass.text.toString().trim()

                if (finalPwd.isNotEmpty() && finalPwd2.isNotEmpty() && finalPwd.length >= 3 && finalPwd2.length >= 3) {
                    // Enable the button
                    binding.login.isEnabled = true
                } else {
                    // Disable the button
                    binding.login.isEnabled = false
                }
            }
        }
        binding.userPass.addTextChangedListener(passwordTextWatcher)
        binding.reUserPass.addTextChangedListener(passwordTextWatcher)

        binding.login.setOnClickListener {
            val finalPwd = binding.userPass.text.toString().trim()
            val finalPwd2 = binding.reUserPass.text.toString().trim()

            // The checks run in order (empty password, empty confirmation, mismatch), and only
            // trimmed text is compared, so "abc " and "abc" count as equal.
            if(finalPwd==""){
                binding.userPass.requestFocus()
                Constant.setToast(this,"Please enter valid password")
            }else if(finalPwd2==""){
                binding.reUserPass.requestFocus()
                Constant.setToast(this,"Please enter valid confirm password")
            }else  if(finalPwd !=finalPwd2){
                Constant.setToast(this,"Password not match please check")
            }else{

                if(pageType=="expired"){
                    updatePassword(finalPwd)
                }else{
                    resetPassword(finalPwd)
                }

            }
        }

        // HideReturnsTransformationMethod shows the text in plain form and
        // PasswordTransformationMethod masks it again; the icon swaps to match the current state.
        binding.eyePassword.setOnClickListener {
            if(passwordtext=="hide"){
                passwordtext="show"
                binding.userPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.eyePassword.setImageResource(R.drawable.passwordeyeclose)
            }else{
                passwordtext="hide"
                binding.userPass.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.eyePassword.setImageResource(R.drawable.passwordeye)
            }
        }

        // This works the same way for the confirmation field and is independent of the first
        // toggle.
        binding.eyeRePassword.setOnClickListener {
            if(passwordtext2=="hide"){
                passwordtext2="show"
                binding.reUserPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.eyeRePassword.setImageResource(R.drawable.passwordeyeclose)
            }else{
                passwordtext2="hide"
                binding.reUserPass.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.eyeRePassword.setImageResource(R.drawable.passwordeye)
            }
        }
    }

    /**
     * If Constant.url returns no Call, nothing is sent and the user sees no message.
     */
    private fun resetPassword(password: String) {

        val call: Call<String>? = Constant.url.resetPassword(Constant.userAuthId,password)

        if (call != null) {
            Constant.callAnApi(this@ChangePassword, call) { responseBody ->
                if (responseBody != null) {

                    // org.json throws JSONException if the body is not a JSON object or lacks
                    // "status" or "message".
                    val responseData = JSONObject(responseBody)
                    val status = responseData.getString("status")
                    val message = responseData.getString("message")

                    if (status == "success") {
                        Constant.setToast(this@ChangePassword,message)

                        // The id is cleared before the login screen opens. finishAffinity closes
                        // this activity and the ones below it in the task, so Back cannot return
                        // here.
                        Constant.userAuthId=""
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        startActivity(intent)
                        finishAffinity()
                    } else {
                        Constant.setToast(this@ChangePassword,message)
                    }
                } else {
                    // A null body is only logged, and the user gets no toast.
                    Log.e("APIError", "Failed to log in")

                }
            }
        }
    }


    /**
     * Unlike resetPassword, this also sends the user's last latitude and longitude. Success is
     * read from "message" being "ok", and the text to show comes from "notification".
     */
    private fun updatePassword(password: String) {

        val call: Call<String>? = Constant.url.aepsUpdatePassword(Constant.userAuthId,password,ConstantJava.userLastLatitude,ConstantJava.userLastLongitude)

        if (call != null) {
            Constant.callAnApi(this@ChangePassword, call) { responseBody ->
                if (responseBody != null) {

                    val responseData = JSONObject(responseBody)
                    val message = responseData.getString("message")
                    val notification = responseData.getString("notification")

                    if (message == "ok") {
                        Constant.setToast(this@ChangePassword,notification)
                        // Only this screen closes; userAuthId is kept for the screen underneath.
                        finish()
                    } else {
                        Constant.setToast(this@ChangePassword,notification)
                    }
                } else {
                    Log.e("APIError", "Failed to log in")

                }
            }
        }
    }
}
