/*
 * Landing screen that loads the user's record from an API, greets the user, shows the balance, and
 * opens the settlement and transaction screens. Both session objects are created in onCreate
 * before fetchUserData runs, because the request URL is built from the stored auth value. On a
 * "success" response, the data object is saved into the login session. A block status other than
 * "0" logs out both sessions and closes every activity in the task. The balance text falls back to
 * ₹0.00 when the field reads as "null".
 */
package com.torrirel.io.ui.aeps

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityAepsStartBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.settlement.Settlement
import com.io.rocketpaisa.session.SessionManager
import org.json.JSONObject

class AepsStartActivity : AppCompatActivity() {

    lateinit var binding: ActivityAepsStartBinding
    var userData : JSONObject?=null
    var authSession : SessionManagerLogin?=null
    var userSession : SessionManager?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAepsStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authSession = SessionManagerLogin(this)
        userSession = SessionManager(this)

        binding.back.setOnClickListener(View.OnClickListener { finish() })

        fetchUserData()

        binding.btnSettlement.setOnClickListener(View.OnClickListener {
            startActivity(Intent(applicationContext, Settlement::class.java))
        })

        binding.btnTransaction.setOnClickListener {
            // The transaction screen receives serviceId as the string extra "0".
            startActivity(Intent(applicationContext, AepsTransactionJava::class.java).putExtra("serviceId","0"))
        }
    }


    private fun fetchUserData() {
        val URL = Constant.url.getUserData(authSession!!.getUserAuth())
        if (URL != null) {
            Constant.callAnApi(this, URL) { loginResponse ->
                if (loginResponse != null) {
                    val loginBody = JSONObject(loginResponse)
                    if ((loginBody.getString("status") == "success")) {
                        // The greeting and unique id come from the stored user session, not from
                        // this response.
                        binding.userName.setText("Hi, " + userSession!!.userName)
                        binding.userUniqueId.setText("Unique Id: " + userSession!!.getUserUniqueCode())
                        Constant.setUserDataApiNeedRefresh("")
                        userData = loginBody.getJSONObject("data")
                        authSession!!.create2FASession(userData!!)
                        // Any value other than "0", for example "1", clears both sessions, shows a
                        // toast and calls finishAffinity. The balance lines below still run, since
                        // nothing returns here.
                        if (!(userData!!.getString("user_block_status") == "0")) {
                            userSession!!.logoutUser()
                            authSession!!.logoutUser()
                            Constant.setToast(this, "You are inactive please contact Northwind Payments Support")
                            finishAffinity()
                        }

                        // getString returns the text "null" for a JSON null, so that case shows
                        // ₹0.00. Any other value, for example "150.50", is shown as ₹150.50.
                        if(!(userData!!.getString("user_aeps_balance")=="null")){
                            binding.aepsAmount.setText("₹" + userData!!.getString("user_aeps_balance"))
                        }else{
                            binding.aepsAmount.setText("₹0.00")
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
}
