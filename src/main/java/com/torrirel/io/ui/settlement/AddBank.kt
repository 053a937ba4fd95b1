/*
 * Collects a user's bank account for settlement through a button-driven sequence: choose bank and
 * account type, verify the IFSC code, request an OTP, then submit. The buttonAction string holds
 * the current step, and the proceed button's click handler branches on it, calling getBankDetails,
 * getGetOtpDetails or addBank. Each of these checks that the request object from Constant.url is
 * not null, hands it to Constant.callMostApi and, in the callback, clears isShowProgress and the
 * progress bar before reading "status" and "message" from the JSON reply. The chosen bank comes
 * from the shared Constant.settAddBankSelectedBankData and is re-read in onResume. A 60-second
 * CountDownTimer gates the resend-OTP link.
 */
package com.torrirel.io.ui.settlement

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityAddBankBinding
import com.torrirel.io.session.SessionManagerLogin
import org.json.JSONException
import org.json.JSONObject

class AddBank : AppCompatActivity() {

    lateinit var binding: ActivityAddBankBinding
    /**
     * Display names for the account type spinner; ac_typeId_list holds the matching ids at the
     * same index.
     */
    var ac_type_list = ArrayList<String>()
    var ac_typeId_list = ArrayList<String>()

    /**
     * Set from the spinner position but not read anywhere else in this class.
     */
    var spinnerType = 0
    /**
     * Empty until a real account type is picked; sent to addBankProcess as the account type.
     */
    var bankTypeId = ""

    var selectedBankData:JSONObject? = null
    var bankId = ""
    /**
     * Step marker: "0" before the IFSC field is shown, "1" while the IFSC is still unverified, "2"
     * after the IFSC has been verified and before an OTP is sent, "3" after an OTP has been sent,
     * when the form is submitted with addBank.
     */
    var buttonAction = "0"
    /**
     * True while a request is in flight; the click handler starts a new request only when this is
     * false, and every response callback sets it back to false.
     */
    private var isShowProgress = false

    var authSession: SessionManagerLogin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBankBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.back.setOnClickListener {
            finish()
        }
        authSession = SessionManagerLogin(applicationContext)

        // The selected bank lives in a shared field on Constant, so a bank chosen earlier is shown
        // again when this screen opens, and bankId is taken from its "bank_id".
        if (Constant.settAddBankSelectedBankData != null) {
            binding.bankEdit.setOnClickListener {
                startActivity(Intent(applicationContext, SettSelectBankList::class.java))
            }
            selectedBankData = Constant.settAddBankSelectedBankData
            bankId = selectedBankData!!.getString("bank_id").toString()
            binding.selectedBank.text = selectedBankData!!.getString("bank_name")
            binding.changeBank.text = "Change"
        }else {
            binding.changeBank.text = ""
            binding.selectedBank.text = "Choose Bank"
            binding.bankEdit.setOnClickListener {
                startActivity(Intent(applicationContext, SettSelectBankList::class.java))
            }
        }


        // The first entry is a placeholder, and the click handler compares the selected text
        // against it to tell whether a type was chosen.
        ac_type_list.add("SELECT ACCOUNT TYPE")
        ac_type_list.add("SAVING ACCOUNT")
        ac_type_list.add("CURRENT ACCOUNT")
        ac_typeId_list.add("0")
        ac_typeId_list.add("1")
        ac_typeId_list.add("2")

        binding.acType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Position 0 is the "SELECT ACCOUNT TYPE" placeholder and is handled by the string
                // check below; the ids list runs parallel to the names list.
                spinnerType = position

                if (binding.acType.selectedItem.toString().trim { it <= ' ' } == "SELECT ACCOUNT TYPE") {
                    bankTypeId = ""
                } else {
                    try {
                        // For example, position 2 ("CURRENT ACCOUNT") gives bankTypeId "2".
                        bankTypeId = ac_typeId_list[position]
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                bankTypeId = ""
            }
        }
        setUpAccountTypeSpinner()

        // remainingmil starts at 0 and is set back to 0 when the timer finishes, so resend works
        // before any countdown has run and again once one ends, but not while one is counting.
        binding.tvResendOtp.setOnClickListener {
            if (remainingmil <= 0){
                getGetOtpDetails()
            }
        }

        // buttonAction is still "0" here during onCreate, so the button starts as "Next" and the
        // IFSC row stays hidden.
        if (buttonAction == "0"){
            binding.proceedBtn.text = "Next"
        }else if (buttonAction == "1"){
            binding.ifseLl.visibility = View.VISIBLE
            binding.proceedBtn.text = "Verify IFSC"
        }
        // Checks run in a fixed order: account type, bank, the step change from "0", an empty
        // IFSC, the IFSC and OTP requests, and last the holder name, account numbers and OTP
        // before submitting. The first failing check shows an error and returns.
        binding.proceedBtn.setOnClickListener {
            val branchName = binding.editBranch.text.toString().trim()
            val accountName = binding.editAcHolderName.text.toString().trim()
            val accountNo = binding.editAccountNumber.text.toString().trim()
            val accountReNo = binding.editReAccountNumber.text.toString().trim()
            val otp = binding.editOtp.text.toString().trim()
            val ifscNo = binding.editIfsc.text.toString().trim()


            if (binding.acType.selectedItem.toString().trim { it <= ' ' } == "SELECT ACCOUNT TYPE") {
                Constant.setToast(applicationContext, "Please Select Account Type")
                return@setOnClickListener
            }else if (selectedBankData == null){
                Constant.setToast(applicationContext,"Please Select Your Bank")
                return@setOnClickListener
            }else if (buttonAction == "0"){
                buttonAction= "1"
                binding.ifseLl.visibility = View.VISIBLE
                binding.proceedBtn.text = "Verify IFSC"
                return@setOnClickListener
            }else if (ifscNo.isEmpty()){

                binding.editIfsc.error = "Please enter bank IFSC code"
                return@setOnClickListener
            }


            // From step "1" the IFSC is verified, and from step "2" an OTP is requested; the
            // button label is blanked while the progress bar shows.
            if (buttonAction == "1" && !isShowProgress){
                isShowProgress = true

                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""

                getBankDetails(ifscNo)

                return@setOnClickListener
            }else if (buttonAction == "2" && !isShowProgress){
                isShowProgress = true

                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""

                getGetOtpDetails()
                return@setOnClickListener
            }

            // These checks are reached only at step "3", or at step "1" or "2" while a request is
            // running. Both account number fields must be non-empty and identical, and the OTP
            // must be exactly 6 characters.
            if (accountName.isEmpty()){
                binding.editAcHolderName.error = "Please enter ac holder name"
                return@setOnClickListener
            } else if (accountNo.isEmpty()){
                binding.editAccountNumber.error = "Please enter ac number"
                return@setOnClickListener
            } else if (accountReNo.isEmpty()){
                binding.editReAccountNumber.error = "Please re - enter ac number"
                return@setOnClickListener
            } else if (accountNo != accountReNo){
                binding.editReAccountNumber.error = "Please account no. and re-entered account no. is not match"
                return@setOnClickListener
            } else if (otp.length != 6){
                binding.editOtp.error = "Please enter valid OTP"
                return@setOnClickListener
            }
            // This guard keeps a second addBank call from starting while one is already running.
            if (!isShowProgress){
                isShowProgress = true

                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""

                addBank(branchName,accountNo,accountReNo,ifscNo,accountName,otp)
            }
        }
    }

    private fun addBank(
        branchName: String,
        accountNo: String,
        accountReNo: String,
        ifscNo: String,
        acHolderName: String,
        otp: String,
    ) {
        // The account type id, the selected bankId and an empty string are passed along with the
        // typed fields; the OTP is whatever the user typed in the OTP field.
        val response = Constant.url.addBankProcess(authSession!!.getUserAuth(),branchName,accountNo,accountReNo,ifscNo,acHolderName,
            bankTypeId,bankId,"",otp)
        if (response != null) {
            Constant.callMostApi(this@AddBank,response) { responseReceived ->
                if (responseReceived != null) {
                    val getResponseOnStrObj = JSONObject(responseReceived)
                    val status = getResponseOnStrObj.getString("status")
                    val message = getResponseOnStrObj.getString("message")

                    // The flag and progress bar are reset when a response arrives. The null
                    // branch resets them too.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Proceed to Add"

                    // Only a "success" status closes the screen; any other status shows the server
                    // message and leaves the form as it is.
                    if (status == "success") {
                        Constant.setToast(applicationContext, message)
                        finish()
                    } else {
                        Constant.setToast(applicationContext, message)
                    }
                } else {
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Proceed to Add"
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Sends the typed IFSC together with the selected bankId. On success it fills the branch from
     * data.branch, locks the branch and IFSC fields, reveals the remaining account fields and
     * moves to step "2", so the next press requests an OTP.
     */
    private fun getBankDetails(ifscNo: String) {
        val response =
            Constant.url.getSettBankDetails(ifscNo,bankId)
        if (response != null) {
            Constant.callMostApi(this,response) { responseReceived ->

                if (responseReceived != null) {
                    val getResponseOnStrObj = JSONObject(responseReceived)
                    val status = getResponseOnStrObj.getString("status")
                    val message = getResponseOnStrObj.getString("message")

                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    // This label covers the failure paths; the success branch overwrites it with
                    // "Get OTP".
                    binding.proceedBtn.text = "Verify IFSC"

                    if (status == "success") {
                        val resultArray = getResponseOnStrObj.getJSONObject("data")
                        binding.proceedBtn.text = "Get OTP"
                        binding.editBranch.setText(resultArray.getString("branch"))
                        binding.editBranch.isEnabled = false
                        binding.editIfsc.isEnabled = false
                        binding.llAllDetail.visibility = View.VISIBLE
                        buttonAction = "2"
                    } else {
                        binding.proceedBtn.text = "Verify IFSC"
                        Constant.setToast(applicationContext, message)
                    }
                } else {
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Verify IFSC"
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Used both by the proceed button at step "2" and by the resend link, so it can run again
     * after step "3" has been reached. On a "success" status it moves to step "3" and starts the
     * resend countdown.
     */
    private fun getGetOtpDetails() {

        val response = Constant.url.sendOtpAddBank(authSession!!.getUserAuth())
        if (response != null) {
            Constant.callMostApi(this,response) { responseReceived ->
                if (responseReceived != null) {
                    val getResponseOnStrObj = JSONObject(responseReceived)
                    val status = getResponseOnStrObj.getString("status")
                    val message = getResponseOnStrObj.getString("message")

                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Verify & Add Bank"

                    if (status == "success") {
                        buttonAction = "3"
                        myTimerHere()
                        Constant.setToast(applicationContext, message)
                    } else {
                        Constant.setToast(applicationContext, message)
                    }
                } else {
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    // With no response the step is unchanged, so the label goes back to what the
                    // current step expects: "Verify & Add Bank" at step "3", "Get OTP" otherwise.
                    binding.proceedBtn.text = if (buttonAction == "3") "Verify & Add Bank" else "Get OTP"
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Holds whole seconds, not milliseconds: onTick divides millisUntilFinished by 1000.
     */
    var remainingmil = 0L
    private var resendTimer: CountDownTimer? = null
    @SuppressLint("SetTextI18n")
    private fun myTimerHere() {
        // Counts 60000 ms in 1000 ms ticks, so the label shows values such as "Resend OTP in 59"
        // and then lower numbers each second.
        val resend = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingmil = millisUntilFinished / 1000
                binding.tvResendOtp.text = "Resend OTP in $remainingmil"
            }

            override fun onFinish() {
                remainingmil = 0
                // The string has 31 characters: indices 0 to 19 are "Did not receive OTP?", 20 is
                // a space, and 21 to 30 are "Resend OTP".
                val str = "Did not receive OTP? Resend OTP"
                val ss = SpannableStringBuilder(str)
                // Colours the question, end index 20 exclusive, with R.color.mute.
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.mute)),
                    0,
                    20,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Colours only "Resend OTP", indices 21 to 31, with R.color.black, leaving the
                // space at 20 uncoloured.
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    ), 21, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvResendOtp.text = ss
            }
        }
        // Kept in a field so onDestroy can cancel it; starting a new timer replaces the stored
        // reference.
        resendTimer = resend
        resend.start()
    }

    private fun setUpAccountTypeSpinner() {
        val accountTypeAdapter: ArrayAdapter<*> =
            ArrayAdapter<Any?>(this, android.R.layout.simple_spinner_item, ac_type_list as List<Any?>)
        accountTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.acType.adapter = accountTypeAdapter
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the binding after the activity is
        // gone.
        resendTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        // Re-reads the shared bank data each time the screen comes to the front, so a value
        // changed while another screen was open replaces selectedBankData and bankId here.
        if (Constant.settAddBankSelectedBankData != null) {
            selectedBankData = Constant.settAddBankSelectedBankData
            bankId = selectedBankData!!.getString("bank_id").toString()
            binding.selectedBank.text = selectedBankData!!.getString("bank_name")
            binding.changeBank.text = "Change"
        }else {
            binding.changeBank.text = ""
            binding.selectedBank.text = "Choose Bank"
            binding.bankEdit.setOnClickListener {
                startActivity(Intent(applicationContext, SettSelectBankList::class.java))
            }
        }
        super.onResume()
    }
}
