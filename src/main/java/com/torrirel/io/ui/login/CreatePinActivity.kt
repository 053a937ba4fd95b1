/*
 * Lets the user set a 5-digit PIN by entering it in two pin views. On click, the entries are
 * compared and their length checked before resetMpin is called with Constant.userAuthId. On
 * success, Constant.shouldGoCreatePinPageToHome decides the next screen: "yes" opens PinActivity,
 * and any other value clears userAuthId and opens LoginActivity. Both paths call finishAffinity,
 * so Back cannot return to this screen.
 */
package com.torrirel.io.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityCreatePinBinding

import org.json.JSONObject

import retrofit2.Call

class CreatePinActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCreatePinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePinBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        Constant.setLoginStatusBar(this)

        binding.cancelBtn.setOnClickListener{ finish()}

        if (!Constant.isNetworkAvailable(this)) {
            // Show internet connection is not available.
            Constant.showNoInternetMessage(this)
        }

        binding.login.setOnClickListener {
            val finalPin = binding.pinview.value
            val finalPin2 = binding.rePinview.value

            // Equality is checked before length. For example, "12345" and "" show the mismatch
            // message, while "123" and "123" pass equality and then fail the length check with
            // "Please enter your pin".
            if(finalPin != finalPin2){
                Constant.setToast(this,"Pin not match please check")
            }else if(finalPin.length == 5) {
                if(finalPin2.length == 5) {
                    resetMpinPassword(finalPin)
                }else{
                    Constant.setToast(this, "Please enter your Re-pin")
                }
            }else {
                Constant.setToast(this,"Please enter your pin")
            }
        }
    }

    /**
     * Despite the parameter name, this receives the PIN.
     */
    private fun resetMpinPassword(password: String) {

        val call: Call<String>? = Constant.url.resetMpin(Constant.userAuthId,password)

        if (call != null) {
            Constant.callAnApi(this@CreatePinActivity, call) { responseBody ->
                if (responseBody != null) {

                    // getString throws if "status" or "message" is missing, and the JSONObject
                    // constructor throws on a body that is not JSON.
                    val responseData = JSONObject(responseBody)
                    val status = responseData.getString("status")
                    val message = responseData.getString("message")

                    if (status == "success") {
                        Constant.setToast(this@CreatePinActivity,message)

                        // Only the exact text "yes" leads to PinActivity; any other value,
                        // including empty, ends the login session.
                        if(Constant.shouldGoCreatePinPageToHome=="yes"){
                            val intent = Intent(applicationContext, PinActivity::class.java)
                            startActivity(intent)
                            finishAffinity()
                        }else{
                            Constant.userAuthId=""
                            val intent = Intent(applicationContext, LoginActivity::class.java)
                            startActivity(intent)
                            finishAffinity()
                        }

                    } else {
                        Constant.setToast(this@CreatePinActivity,message)
                    }
                } else {
                    // A null body is only logged, and the user sees no message.
                    Log.e("APIError", "Failed to log in")

                }
            }
        }
    }
}
