/*
 * Collects a state, a six-digit postcode and an address for a PAN-card request, then submits them.
 * The state comes either from the JSON passed in the "detail" extra or, when that extra is "no",
 * from the user's saved PAN details: getUserPanDetails prefills the fields and Constant.lastPanId,
 * then calls getStateData to find the saved state in the state list. Submit stays disabled until
 * the address is non-empty, the postcode has exactly six characters and stateId is not "0".
 * Address and postcode are also kept in Constant.enterAddress and Constant.enterPostcode, which
 * this screen reads back whenever it is created.
 */
package com.torrirel.io.ui.panCard

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityUtiAgentBinding
import com.torrirel.io.session.SessionManagerLogin
import com.io.rocketpaisa.session.SessionManager
import org.json.JSONArray
import org.json.JSONObject

class UtiAgent : AppCompatActivity() {
    lateinit var binding: ActivityUtiAgentBinding
    private var isShowProgress=false
    var session: SessionManager?=null
    var authSession: SessionManagerLogin?=null
    private var stateData: JSONObject? = null
    private var stateListArray: JSONArray? = null
    /**
     * "0" means no state is chosen yet, and every enable check treats it as blocking submit.
     */
    private var stateId="0"
    var lastPanId=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtiAgentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authSession = SessionManagerLogin(this)
        session = SessionManager(this)
        binding.back.setOnClickListener{
            finish()
        }
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }
        // Any value other than "no" is parsed as a JSON object that must hold state_id and
        // state_name.
        if (intent.getStringExtra("detail")!="no"){
            stateData=JSONObject(intent.getStringExtra("detail").toString())
            stateId=stateData!!.getString("state_id").toString()
            binding.selectedState.text = stateData!!.getString("state_name")
            binding.changeState.text="Change"
        }
        else{
            binding.changeState.text=""
            binding.selectedState.text = "Choose state"
            // This handler is only attached when no state was passed in; in the other branch only
            // the Change link opens the picker. finish() removes this screen, so it is recreated
            // afterwards and refills its fields from Constant.
            binding.stateArea.setOnClickListener{
                val intent = Intent(applicationContext, PanStateActivity::class.java)
                startActivity(intent)
                finish()
            }
            // The saved PAN details are loaded only on this path, so an explicitly passed state is
            // never overwritten by the saved one.
            getUserPanDetails()
        }
        binding.changeState.setOnClickListener{
            val intent = Intent(applicationContext, PanStateActivity::class.java)
            startActivity(intent)
            finish()
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // Get values of the fields
                val postcode = binding.editPostcode.text.toString().trim()
                val address = binding.editAddress.text.toString().trim()
                // Enable button only if all fields are filled
                binding.proceedBtn.isEnabled = address.isNotEmpty() && postcode.isNotEmpty() && postcode.length==6 && stateId!="0"
            }
        }

        // Add the TextWatcher to all EditText fields
        binding.editPostcode.addTextChangedListener(textWatcher)
        binding.editAddress.addTextChangedListener(textWatcher)
        // Set button click listener
        binding.proceedBtn.setOnClickListener {
            val postcode = binding.editPostcode.text.toString().trim()
            val address = binding.editAddress.text.toString().trim()
            // isShowProgress blocks a second submit while a request is in flight. It is cleared
            // when the request completes, with or without a response body.
            if (!isShowProgress) {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                panCardProcessRequest(stateId, postcode, address)
            }
        }
        // setText fires the watcher, but the line below also sets the button state directly from
        // the stored values, which are not trimmed.
        binding.editAddress.setText(Constant.enterAddress)
        binding.editPostcode.setText(Constant.enterPostcode)
        binding.proceedBtn.isEnabled = Constant.enterAddress.isNotEmpty() && Constant.enterPostcode.isNotEmpty() && Constant.enterPostcode.length==6 && stateId!="0"

        binding.txtUserName.text = session!!.userName
        binding.retailerId.text = session!!.userUniqueCode
        binding.emailId.text = session!!.userEmail
        binding.phoneNo.text = session!!.userPhone
    }
    /**
     * Fetches the full state list and adopts the entry whose numeric state_id equals lastStateId.
     * The loop does not stop at a match, so if ids repeat, the last match wins. With no match,
     * stateId stays "0" and submit stays disabled.
     */
    private fun getStateData(lastStateId: Int) {
        Constant.url.getStateData()?.let { call ->
            Constant.callAnApi(this, call){ success ->
                if (success != null) {
                    val responseObject = JSONObject(success)
                    val status = responseObject.getString("status")
                    if (status == "success") {
                        stateListArray = responseObject.getJSONArray("data")
                        for (i in 0 until stateListArray!!.length()) {
                            val jsonObject = stateListArray?.getJSONObject(i)
                            if (lastStateId==jsonObject!!.getInt("state_id")){
                                stateData=jsonObject
                                stateId=stateData!!.getString("state_id").toString()
                                binding.selectedState.text = stateData!!.getString("state_name")
                                binding.changeState.text="Change"
                                // The enable check is repeated here because choosing a state does
                                // not change the text fields, so the watcher does not run.
                                val postcode = binding.editPostcode.text.toString().trim()
                                val address = binding.editAddress.text.toString().trim()
                                // Enable button only if all fields are filled
                                binding.proceedBtn.isEnabled = address.isNotEmpty() && postcode.isNotEmpty() && postcode.length==6 && stateId!="0"
                            }
                        }
                    } else {
                        Constant.logPrint("here", "No state found")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }

    }
    /**
     * Loads the user's last PAN request. On success it fills the fields, records pan_id for the
     * later submit, and then starts the state lookup, so the two requests always run in that
     * order.
     */
    private fun getUserPanDetails() {
        Constant.url.getUserPanDetails(authSession!!.userAuth)?.let { call ->
            Constant.callAnApi(this, call){ success ->
                if (success != null) {
                    val responseObject = JSONObject(success)
                    val status = responseObject.getString("status")
                    if (status == "success") {
                        val data = responseObject.getJSONObject("data")
                        // These are stored in Constant as well as in the fields, so the values
                        // survive the trip to PanStateActivity and back.
                        Constant.enterPostcode=data.getString("pan_pincode")
                        Constant.enterAddress=data.getString("pan_address")
                        binding.editAddress.setText(Constant.enterAddress)
                        binding.editPostcode.setText(Constant.enterPostcode)

                        // This writes Constant.lastPanId, not this class's lastPanId field;
                        // panCardProcessRequest reads the Constant value.
                        Constant.lastPanId=data.getString("pan_id")
                        val lastStateId=data.getInt("pan_state_id")
                        getStateData(lastStateId)
                    } else {
                        Constant.logPrint("here", "No state found")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }

    }
    /**
     * Sends the chosen state, postcode and address together with Constant.lastPanId and the user's
     * auth value. A successful reply moves on to PanCardDetail; a failed one shows the server
     * message and leaves the form open for another try.
     */
    private fun panCardProcessRequest(
        stateId: String,
        panPinCode: String,
        panAddress: String
    ) {

        Constant.url.panCardProcessRequest(authSession!!.userAuth,Constant.lastPanId,
            "",
            stateId,
            panPinCode,
            panAddress
        )?.let { call ->
            Constant.callAnApi(this, call){ success ->
                if (success != null) {
                    val responseObject = JSONObject(success)
                    val status = responseObject.getString("status")
                    // The progress state is reset before checking the status, so both success and
                    // failure re-enable submitting.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Submit"
                    if (status == "success") {
                        // Sets a flag for other screens that use Constant.userDataApiNeedRefresh,
                        // telling them the user's data has changed.
                        Constant.userDataApiNeedRefresh="yes"
                        val intent = Intent(applicationContext, PanCardDetail::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        Toast.makeText(this@UtiAgent, responseObject.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
                else {
                    // Without a response body, the form is reset the same way so the user can
                    // submit again.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Submit"
                    Constant.logPrint("APIError", "Failed to log in")

                }
            }
        }
    }
}
