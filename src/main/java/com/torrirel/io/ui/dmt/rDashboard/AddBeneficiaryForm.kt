/*
 * Collects a beneficiary's name, account number (entered twice) and IFSC, plus a bank picked on
 * the SelectBeneficiaryBank screen, and registers them through the DMT API. The picked bank
 * arrives through the shared Constant.settAddBankSelectedBankData object, which is read in both
 * onCreate and onResume so a choice made on the picker shows up on return. One TextWatcher on all
 * four fields enables the proceed button only when every field and the bank are filled. Pressing
 * it checks that the account numbers match, marks a request in flight and calls addBeneficiary,
 * whose callback resets the progress UI and closes the screen on success.
 */
package com.torrirel.io.ui.dmt.rDashboard

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityAddBeneficiaryFormBinding
import com.torrirel.io.session.SessionManagerLogin

import org.json.JSONObject

class AddBeneficiaryForm : AppCompatActivity() {
    lateinit var binding: ActivityAddBeneficiaryFormBinding
    var authSession: SessionManagerLogin? = null
    private var isShowProgress: Boolean = false
    /**
     * Read from the "duId" extra and sent with every registration; a missing extra becomes the
     * text "null".
     */
    var duId: String = ""
    /**
     * bankId and bankName stay empty until a bank is picked, and the enable rule treats empty as
     * not chosen.
     */
    var bankId: String = ""
    var bankName: String = ""

    var selectedBankData: JSONObject? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBeneficiaryFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        duId = "${intent.getStringExtra("duId")}"

        authSession = SessionManagerLogin(applicationContext)

        binding.back.setOnClickListener {
            finish()
        }

        if (!Constant.isNetworkAvailable(this)){
            Constant.showNoInternetMessage(this)
        }

        // The picked bank object must carry "bankCode", "bankName" and "ifsc"; getString throws if
        // any is missing.
        if (Constant.settAddBankSelectedBankData != null){
            selectedBankData = Constant.settAddBankSelectedBankData!!
            bankId = selectedBankData!!.getString("bankCode").toString()
            bankName = selectedBankData!!.getString("bankName").toString()
            binding.selectedBank.setText(selectedBankData!!.getString("bankName"))
            binding.editIfsc.setText(selectedBankData!!.getString("ifsc"))

            binding.changeBank.setText("Change")
            binding.bankEdit.setOnClickListener {
                startActivity(Intent(applicationContext,SelectBeneficiaryBank::class.java))
            }

            // On a fresh create, the name and account fields are still empty here, so the button
            // ends up disabled until the user types.
            val beneficiaryName = binding.editBName.text.toString().trim()
            val bAccNo = binding.bAccNo.text.toString().trim()
            val bReAccNo = binding.bReAccNo.text.toString().trim()
            val editIfsc = binding.editIfsc.text.toString().trim()

            binding.proceedBtn.isEnabled = beneficiaryName.length > 0 && bAccNo.length > 0 &&
                    bReAccNo.length > 0 && editIfsc.length > 0 && bankId != "" && bankName != ""

            if (bAccNo != bReAccNo) {
                binding.bReAccNo.error = "Confirm Account Number does not match"
            }

        }else{
            binding.changeBank.setText("")
            binding.selectedBank.setText("Choose Bank")
            binding.bankEdit.setOnClickListener {
                startActivity(Intent(applicationContext,SelectBeneficiaryBank::class.java))
            }
        }

        // Shared by all four fields, it recomputes the button state and the mismatch error after
        // any edit to any of them.
        val textWatcher : TextWatcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val beneficiaryName = binding.editBName.text.toString().trim()
                val bAccNo = binding.bAccNo.text.toString().trim()
                val bReAccNo = binding.bReAccNo.text.toString().trim()
                val editIfsc = binding.editIfsc.text.toString().trim()

                // Example: name "A", account "123", confirm "124", with IFSC and bank set, gives
                // true, because a mismatch does not disable the button; it only sets the error.
                binding.proceedBtn.isEnabled = beneficiaryName.length > 0 && bAccNo.length > 0 &&
                        bReAccNo.length > 0 && editIfsc.length > 0 && bankId != "" && bankName != ""

                if (bAccNo != bReAccNo) {
                    binding.bReAccNo.error = "Confirm Account Number does not match"
                }
            }

        }
        binding.editBName.addTextChangedListener(textWatcher)
        binding.bAccNo.addTextChangedListener(textWatcher)
        binding.bReAccNo.addTextChangedListener(textWatcher)
        binding.editIfsc.addTextChangedListener(textWatcher)


        binding.proceedBtn.setOnClickListener {
            val beneficiaryName = binding.editBName.text.toString().trim()
            val bAccNo = binding.bAccNo.text.toString().trim()
            val bReAccNo = binding.bReAccNo.text.toString().trim()
            val editIfsc = binding.editIfsc.text.toString().trim()

            // Needed because the enable rule ignores the match; with "123" and "124" no request is
            // sent.
            if (bAccNo != bReAccNo) {
                binding.bReAccNo.error = "Confirm Account Number does not match"
                return@setOnClickListener
            }

            // This blocks repeat submissions while a request is in flight. The flag is cleared
            // when the request returns, with or without a response.
            if (!isShowProgress){
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                // The label is blanked while the progress bar shows and is restored to "Proceed to
                // Add" in both callback branches.
                binding.proceedBtn.setText("")
                addBeneficiary(beneficiaryName,bAccNo,editIfsc)
            }
        }
    }

    /**
     * Sends the IFSC as currently typed, so any edit made after the bank fills it in is what gets
     * registered, together with the picked bank's code and name.
     */
    private fun addBeneficiary(beneficiaryName: String, bAccNo: String, editIfsc: String){

        val call = Constant.url.dmtRegisterBeneficiary(authSession!!.userAuth,duId,beneficiaryName,bAccNo,editIfsc,bankId,bankName)
        if (call != null) {
            Constant.callMostApi(this, call) { result: String? ->
                if (result != null) {
                    val jsonObject = JSONObject(result)
                    val status = jsonObject.getString("status")
                    val message = jsonObject.getString("message")
                    Constant.beneficiaryListRefresh = "yes"


                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.setText("Proceed to Add")

                    // Only an exact "success" closes the form; any other status shows the server
                    // message and keeps the entered data for another try.
                    if (status.equals("success")){
                        Constant.setToast(applicationContext,message)
                        finish()
                    }else{
                        Constant.setToast(applicationContext,message)
                    }
                } else {
                    // A null result still clears the in-flight flag, so the button can submit
                    // again.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.setText("Proceed to Add")
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Re-reads the shared bank selection each time the screen comes back to the front, for example
     * after the bank picker closes.
     */
    override fun onResume() {
        if (Constant.settAddBankSelectedBankData != null ){
            selectedBankData = Constant.settAddBankSelectedBankData!!
            bankId = selectedBankData!!.getString("bankCode").toString()
            binding.selectedBank.setText(selectedBankData!!.getString("bankName"))
            // The watcher is attached by now, so this setText runs it while bankName still holds
            // the old value; on a first pick that value is empty and disables the button, which is
            // why the state is recomputed below after bankName is set.
            binding.editIfsc.setText(selectedBankData!!.getString("ifsc"))
            bankName = selectedBankData!!.getString("bankName").toString()
            binding.changeBank.setText("Change")

            val beneficiaryName = binding.editBName.text.toString().trim()
            val bAccNo = binding.bAccNo.text.toString().trim()
            val bReAccNo = binding.bReAccNo.text.toString().trim()
            val editIfsc = binding.editIfsc.text.toString().trim()

            binding.proceedBtn.isEnabled = beneficiaryName.length > 0 && bAccNo.length > 0 &&
                    bReAccNo.length > 0 && editIfsc.length > 0 && bankId != "" && bankName != ""

            if (bAccNo != bReAccNo) {
                binding.bReAccNo.error = "Confirm Account Number does not match"
            }

        }else{
            binding.changeBank.setText("")
            binding.selectedBank.setText("Choose Bank")
            binding.bankEdit.setOnClickListener {
                startActivity(Intent(applicationContext,SelectBeneficiaryBank::class.java))
            }
        }
        super.onResume()
    }

}
