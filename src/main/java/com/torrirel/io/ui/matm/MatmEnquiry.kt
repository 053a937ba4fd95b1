/*
 * Runs a two-step enquiry form. While buttonAction is "0", a tap checks the name, email, mobile
 * and pin code fields. After a 2-second delay it then looks up the state and city for that pin
 * code. A successful lookup fills in the city and state, stores their ids in stateId and cityId,
 * shows the address section and sets buttonAction to "1". The next tap checks the address fields
 * and sends every value along with the stored ids. On success the screen closes; on failure it
 * stays open so the user can try again.
 */
package com.torrirel.io.ui.matm

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.ConstantJava
import com.torrirel.io.databinding.ActivityMatmEnquiryBinding
import com.torrirel.io.session.SessionManagerLogin
import org.json.JSONObject
import retrofit2.Call

@Suppress("SpellCheckingInspection")
class MatmEnquiry : AppCompatActivity() {
    /**
     * Created in onCreate before any listener can fire; getBankDetails reads userAuth from it with
     * a non-null assertion.
     */
    var authSession: SessionManagerLogin? = null
    lateinit var binding: ActivityMatmEnquiryBinding
    private var isShowProgress = false
    /**
     * "0" means the next tap looks up the pin code, and "1" means it submits the form; only a
     * successful pin lookup moves it to "1".
     */
    var buttonAction = "0"
    /**
     * Empty until getAddress stores pin_state_id; the submit step refuses to send while it is
     * still empty.
     */
    var stateId = ""
    /**
     * Empty until getAddress stores pin_city_id, so the submit step can only pass after a
     * successful lookup.
     */
    var cityId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatmEnquiryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authSession = SessionManagerLogin(applicationContext)
        binding.back.setOnClickListener { finish() }
        // A new instance always starts at "0", so the address section stays hidden until a pin
        // lookup succeeds.
        if (buttonAction == "0") {
            binding.addressLl.visibility = View.GONE
            binding!!.proceedBtn.text = "Get Address"
            binding.progressBar.visibility = View.GONE
            binding!!.proceedBtn.text = "Get Address"
        } else if (buttonAction == "1") {
            binding.addressLl.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.proceedBtn.text = "Submit"
        }
        binding!!.proceedBtn.setOnClickListener {
            val fName = binding!!.editFirstName.text.toString().trim()
            val lName = binding!!.editLastName.text.toString().trim()
            val emailId = binding!!.editEmail.text.toString().trim()
            val mobile = binding!!.editMobile.text.toString().trim()
            val altMobile = binding!!.editAltMobile.text.toString().trim()
            val pinCode = binding!!.editPincode.text.toString().trim()
            val state = binding!!.editState.text.toString().trim()
            val city = binding!!.editCity.text.toString().trim()
            val address = binding!!.editAddress.text.toString().trim()
            val remark = binding!!.editRemark.text.toString().trim()


            // Checks run in order and stop at the first failure, so each tap flags only one field;
            // an empty first name together with a 5-digit mobile flags just the first name.
            if (fName.isEmpty()) {
                binding!!.editFirstName.error = "Please enter first name"
                ConstantJava.shakeView(this@MatmEnquiry, binding.llFirstNameEdit)
                return@setOnClickListener
            }
            if (lName.isEmpty()) {
                binding!!.editLastName.error = "Please enter last name"
                ConstantJava.shakeView(this@MatmEnquiry, binding.llLastNameEdit)
                return@setOnClickListener
            }
            // Only emptiness is tested here, so any non-empty text counts as an email.
            if (emailId.isEmpty()) {
                binding!!.editEmail.error = "Please enter a valid email id"
                ConstantJava.shakeView(this@MatmEnquiry, binding.llEditEmail)
                return@setOnClickListener
            }
            // The length must be exactly 10 characters: "98765" fails and "9876543210" passes; the
            // characters themselves are not checked.
            if (mobile.isEmpty() || mobile.length != 10) {
                binding!!.editMobile.error = "Please enter a valid mobile no."
                ConstantJava.shakeView(this@MatmEnquiry, binding.llEditMobile)
                return@setOnClickListener
            }
            // The pin code must be exactly 6 characters long, because it is the key for the state
            // and city lookup.
            if (pinCode.isEmpty() || pinCode.length != 6) {
                binding!!.editPincode.error = "Please enter a valid pin code"
                ConstantJava.shakeView(this@MatmEnquiry, binding.editPincodeLl)
                return@setOnClickListener
            }
            // The button text is cleared so the spinner shows in its place; getAddress runs 2000
            // ms later on this thread's looper.
            if (buttonAction == "0") {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                Handler().postDelayed({
                    getAddress(pinCode)
                }, 2000)
            } else if (buttonAction == "1") {
                // Both the visible text and the stored id must be present; typed text alone is not
                // enough, because only getAddress sets the ids.
                if (state.isEmpty()) {
                    binding!!.editState.error = "Please enter your state"
                    ConstantJava.shakeView(this@MatmEnquiry, binding.editStateLl)
                    return@setOnClickListener
                }
                if (stateId == "") {
                    binding!!.editState.error = "Please enter your state"
                    ConstantJava.shakeView(this@MatmEnquiry, binding.editStateLl)
                    return@setOnClickListener
                }
                if (city.isEmpty()) {
                    binding!!.editCity.error = "Please enter your city"
                    ConstantJava.shakeView(this@MatmEnquiry, binding.editCityLl)
                    return@setOnClickListener
                }
                if (cityId == "") {
                    binding!!.editCity.error = "Please enter your city"
                    ConstantJava.shakeView(this@MatmEnquiry, binding.editCityLl)
                    return@setOnClickListener
                }
                if (address.isEmpty()) {
                    binding!!.editAddress.error = "Please enter your delivery address"
                    ConstantJava.shakeView(this@MatmEnquiry, binding.editAddressLl)
                    return@setOnClickListener
                }
                // The button is disabled so repeat taps during the delay and the request can't
                // send more submissions; each response path re-enables it.
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                binding!!.proceedBtn.isEnabled = false
                Handler().postDelayed(
                    {
                        getBankDetails(
                            fName, lName, mobile, altMobile,
                            emailId, pinCode, address, remark
                        )
                    },
                    2000
                )
            }
        }
    }


    /**
     * Sends the form values together with the stored cityId and stateId under the user's auth
     * token. The result comes back through the callback passed to Constant.callMostApi as a JSON
     * string that must have status and message keys. altMobile and remark are sent exactly as
     * typed.
     */
    private fun getBankDetails(
        fName: String,
        lName: String,
        mobileNo: String,
        alMobileNo: String,
        emailId: String,
        pinCode: String,
        address: String,
        remark: String
    ) {
        val call: Call<String>? = Constant.getUrl().matmenquiryprocess(
            authSession!!.userAuth,
            fName, lName, mobileNo, alMobileNo, emailId,
            pinCode, cityId, stateId, address, remark
        )
        if (call != null) {
            Constant.callMostApi(this@MatmEnquiry, call) { response ->
                if (response != null) {
                    // JSONObject and getString throw if the body isn't JSON or lacks status or
                    // message.
                    val jsonObj = JSONObject(response)
                    val status = jsonObj.getString("status")
                    val message = jsonObj.getString("message")
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding!!.proceedBtn.text = "Submit"
                    binding!!.proceedBtn.isEnabled = true
                    // Only the exact status "success" counts as accepted; in that case the message
                    // is shown and the screen closes.
                    if ("success".equals(status)) {
                        Constant.setToast(applicationContext, message)
                        binding.progressBar.visibility = View.GONE
                        binding.proceedBtn.text = "Submit"
                        buttonAction = "1"
                        finish()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.proceedBtn.text = "Submit"
                        Constant.setToastLong(applicationContext, message)
                    }
                } else {
                    // A null response resets the text and spinner and re-enables the button.
                    binding.proceedBtn.text = "Submit"
                    binding.proceedBtn.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Fetches the state and city for the pin code. A successful reply must have a data object with
     * pin_state_id, pin_city_id, City and State; getString throws if any of them is missing.
     */
    private fun getAddress(pinCode: String) {
        val call: Call<String>? = Constant.getUrl().getStateForMatmEnquiry(pinCode)
        if (call != null) {
            Constant.callMostApi(this@MatmEnquiry, call) { response ->
                if (response != null) {
                    val obj = JSONObject(response)
                    val status = obj.getString("status")
                    // If the server sends no message, this fallback text is what the failure toast
                    // shows.
                    val msg: String = if (obj.has("message")) {
                        obj.getString("message")
                    } else {
                        "Please try again later"
                    }
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    // On success the screen fills the city and state, stores their ids, reveals
                    // the address section and moves to the submit step, so the next tap goes
                    // through the "1" branch.
                    if (status == "success") {
                        val data = obj.getJSONObject("data")
                        stateId = data.getString("pin_state_id")
                        cityId = data.getString("pin_city_id")
                        binding!!.proceedBtn.text = "Submit"
                        binding!!.editCity.setText(data.getString("City"))
                        binding!!.editState.setText(data.getString("State"))
                        binding.addressLl.visibility = View.VISIBLE
                        buttonAction = "1"
                    } else {
                        // buttonAction stays "0", so the next tap repeats the lookup with whatever
                        // pin code is then entered.
                        binding!!.proceedBtn.text = "Get Address"
                        Constant.setToast(applicationContext, msg)
                    }
                } else {
                    // A null response hides the spinner and restores the lookup label, and the
                    // screen stays in the lookup step.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding!!.proceedBtn.text = "Get Address"
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }
}
