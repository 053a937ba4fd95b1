/*
 * Shows the signed-in user's PAN application details on one screen. onCreate inflates the view
 * binding, creates the login session and then calls getUserPanDetail. That method asks the server
 * for the record tied to the session's userAuth and fills the text views from the returned data
 * object, including a coloured status label and an optional admin remark.
 */
package com.torrirel.io.ui.panCard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityPanCardDetailBinding
import com.torrirel.io.session.SessionManagerLogin
import org.json.JSONObject

class PanCardDetail : AppCompatActivity() {
    lateinit var binding: ActivityPanCardDetailBinding
    /**
     * Holds the data object of the last successful response and stays null until the callback in
     * getUserPanDetail runs.
     */
    var panUserDetailData: JSONObject? = null
    private var authSession: SessionManagerLogin? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPanCardDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authSession = SessionManagerLogin(this)
        binding.back.setOnClickListener { finish() }
        // The offline message is only a warning: the request below is still made whether or not a
        // network is found.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }
        getUserPanDetail()
    }

    /**
     * Relies on authSession having been created in onCreate before this is called. The callback is
     * registered only if the url helper returns a request. A null response is only logged, and a
     * status other than success leaves the views unfilled.
     */
    private fun getUserPanDetail() {
        val obj = Constant.url.getUserPanDetails(authSession!!.userAuth)
        if (obj != null) {
            Constant.callAnApi(this, obj
            ) { response: String? ->
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getString("status")
                    if (status == "success") {
                        panUserDetailData = jsonObject.getJSONObject("data")
                        // Each field is read with getString, which throws JSONException when the
                        // key is absent.
                        binding.txtUserName.text = panUserDetailData!!.getString("pan_psa_name")
                        binding.retailerId.text = panUserDetailData!!.getString("pan_member_id")
                        binding.emailId.text = panUserDetailData!!.getString("pan_email")
                        binding.phoneNo.text = panUserDetailData!!.getString("pan_mobile")
                        binding.pincodetext.text = panUserDetailData!!.getString("pan_pincode")
                        val remark: String = panUserDetailData!!.getString("pan_admin_remark")
                        // An empty remark hides the remark view entirely rather than showing a
                        // blank line.
                        if (remark.isNotEmpty()) {
                            binding.remark.visibility = View.VISIBLE
                            binding.remark.text = remark
                        } else {
                            binding.remark.visibility = View.GONE
                        }
                        val panStatus = panUserDetailData!!.getString("pan_status")
                        // "0" maps to Pending in amber and "1" to Approved in green. Any other
                        // value, such as "2", shows the bottom layout and labels the card Rejected
                        // without changing the text colour.
                        if (panStatus == "0") {
                            binding.txtStatus.text = "Pending"
                            binding.txtStatus.setTextColor(Color.parseColor("#F0AD4E"))
                        } else if (panStatus == "1") {
                            binding.txtStatus.text = "Approved"
                            binding.txtStatus.setTextColor(Color.parseColor("#5CB85C"))
                        } else {
                            binding.lyrBottom.visibility = View.VISIBLE
                            binding.txtStatus.text = "Rejected"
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
