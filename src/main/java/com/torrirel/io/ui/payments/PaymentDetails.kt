/*
 * Shows the user's wallet and AEPS balances, which it fetches from the user-data API when the
 * screen opens, and offers a button that leads on to ChoosePOptions. onCreate sets up the view
 * binding and the two session objects before fetchUserData runs, because the fetch callback relies
 * on both. A successful response first checks whether the account is blocked, and a blocked
 * account is logged out of both sessions and the app's task is closed. Both balances are then
 * written into the binding. addMoneyAlert builds a dialog that sends the user to either
 * FundRequest or AddMoneyOnline.
 */
package com.torrirel.io.ui.payments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityPaymentDetailsBinding
import com.torrirel.io.session.SessionManagerLogin
import com.io.rocketpaisa.session.SessionManager
import org.json.JSONObject
import retrofit2.Call
import android.app.Dialog

class PaymentDetails : AppCompatActivity() {
    var authSession: SessionManagerLogin? = null
    var userSession: SessionManager? = null
    var userData: JSONObject? = null
    lateinit var binding: ActivityPaymentDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both sessions must exist before fetchUserData, which dereferences authSession with !!
        // and, for a blocked account, userSession as well.
        authSession = SessionManagerLogin(this)
        userSession = SessionManager(this)
        binding.back.setOnClickListener { finish() }


        // This only shows a message; nothing stops the fetch below from being attempted.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        binding.btnAddMoney.setOnClickListener {

            startActivity(
                Intent(
                    applicationContext,
                    ChoosePOptions::class.java
                )
            )

        }

        // This is called last so that the binding and both sessions are ready when the callback
        // writes to the views.
        fetchUserData()
    }

    /**
     * The dialog has no title and a transparent window background, so only the layout's own shape
     * shows. Each option dismisses the dialog before starting its activity.
     */
    private fun addMoneyAlert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_add_money)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cancelBtn = dialog.findViewById<ImageView>(R.id.cancelBtn)
        val btnByFundRequest = dialog.findViewById<Button>(R.id.btn_byFundRequest)
        val btnByOnline = dialog.findViewById<Button>(R.id.btn_byOnline)
        dialog.show()
        dialog.setCancelable(true)
        btnByFundRequest.setOnClickListener { v: View? ->
            dialog.dismiss()
            startActivity(
                Intent(
                    applicationContext,
                    FundRequest::class.java
                )
            )
        }

        btnByOnline.setOnClickListener { v: View? ->
            dialog.dismiss()
            startActivity(
                Intent(
                    applicationContext,
                    AddMoneyOnline::class.java
                )
            )
        }

        cancelBtn.setOnClickListener { v: View? -> dialog.dismiss() }
    }


    private fun fetchUserData() {
        // If the call is null, no request is made and both balance views keep their layout
        // defaults.
        val call: Call<String>? = Constant.url.getUserData(authSession!!.userAuth)
        if (call != null) Constant.callAnApi(this, call) { response ->
            if (response != null) {
                // API call was successful
                val jsonObject = JSONObject(response)

                // Any other status only writes a log line and leaves the views unchanged.
                if (jsonObject.getString("status") == "success") {
                    Constant.setUserDataApiNeedRefresh("")
                    userData = jsonObject.getJSONObject("data").also {
                        // Any block status other than "0" logs out both sessions, shows a toast
                        // and calls finishAffinity. The balance code below still runs on the
                        // finishing activity.
                        if (it.getString("user_block_status") != "0") {
                            userSession!!.logoutUser()
                            authSession!!.logoutUser()
                            Constant.setToast(
                                this@PaymentDetails,
                                "You are inactive please contact Example Support"
                            )
                            finishAffinity()
                        }
                    }
                    // On Android, org.json's getString returns a JSON null as the text "null",
                    // which is why that string is checked below. A missing key throws a
                    // JSONException instead.
                    val walletBal = userData!!.getString("user_last_balance")
                    val aepsBal = userData!!.getString("user_aeps_balance")

                    if (walletBal != "null") {
                        if (walletBal.toDouble() > 0) {
                            binding.walletbal.text = "\u20b9$walletBal"
                        } else {
                            binding.walletbal.text = "\u20b90.00"
                        }
                    } else {
                        binding.walletbal.text = "\u20b90.00"
                    }

                    // The AEPS balance follows the same rules as the wallet balance.
                    if (aepsBal != "null") {
                        if (aepsBal.toDouble() > 0) {
                            binding.aepsbal.text = "\u20b9$aepsBal"
                        } else {
                            binding.aepsbal.text = "\u20b90.00"
                        }
                    } else {
                        binding.aepsbal.text = "\u20b90.00"
                    }
                } else {
                    Constant.logPrint("here", "hereeeeee")
                }
            } else {
                // API call was not successful (null response)
                Constant.logPrint("APIError", "Failed to log in")
            }
        }
    }


}
