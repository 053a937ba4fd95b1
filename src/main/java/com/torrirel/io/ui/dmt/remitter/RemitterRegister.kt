/*
 * Collects a new remitter's name, address, date of birth and OTP, and submits them with the duId
 * received from CheckRemitter. One shared text watcher keeps the register button enabled only
 * while all four trimmed fields are non-empty. The date of birth comes from a DatePickerDialog
 * that writes a yyyy-MM-dd string into the DOB field, which in turn fires the watcher. On tap,
 * registerRemitter sends the request through Constant.callMostApi. Any parsed reply resets the
 * progress state, shows a toast, marks the remitter list for refresh and closes the screen.
 */
package com.torrirel.io.ui.dmt.remitter

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityRemitterRegisterBinding
import com.torrirel.io.session.SessionManagerLogin
import org.json.JSONObject
import java.util.Calendar

class RemitterRegister : AppCompatActivity() {

    lateinit var binding: ActivityRemitterRegisterBinding
    var authSession: SessionManagerLogin? = null
    /**
     * Set once in onCreate from the duId extra and sent first in the registration request.
     */
    var duId = ""
    private var isShowProgress = false
    /**
     * These hold today's date, set in calender_dob and used only as the dialog's initial
     * selection. The listener keeps its own separate month field.
     */
    var month = 0
    var year = 0
    var dayOfMonth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemitterRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        duId = intent.getStringExtra("duId").toString()

        binding.back.setOnClickListener{ finish() }

        authSession = SessionManagerLogin(this)

        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        binding.chooseDate.setOnClickListener {
            calender_dob()
        }

        val textWatchers = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The watcher is attached to all four fields below, so editing any one of them
            // re-checks every field.
            override fun afterTextChanged(s: Editable) {

                val name = binding.usernameEdit.text.toString().trim()
                val address = binding.userAddressEdit.text.toString().trim()
                val otp = binding.userOtp.text.toString().trim()
                val dob = binding.editUserDob.text.toString().trim()

                binding.proceedBtn.isEnabled = name.isNotEmpty() && address.isNotEmpty() && otp.isNotEmpty() && dob.isNotEmpty()
            }
        }
        binding.usernameEdit.addTextChangedListener(textWatchers)
        binding.userAddressEdit.addTextChangedListener(textWatchers)
        binding.userOtp.addTextChangedListener(textWatchers)
        binding.editUserDob.addTextChangedListener(textWatchers)


        //proceed Button
        binding.proceedBtn.setOnClickListener{
            val remitterName = binding.usernameEdit.text.toString().trim()
            val remitterAddress = binding.userAddressEdit.text.toString().trim()
            val remitterDob = binding.editUserDob.text.toString().trim()
            val dmtOtp = binding.userOtp.text.toString().trim()

            // This guard keeps repeated taps from sending duplicate registrations. It is cleared
            // when the request completes, with or without a response.
            if (!isShowProgress) {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                binding.proceedBtn.text = ""
                // Arguments go in the order name, address, DOB, OTP, matching registerRemitter's
                // parameters; the request itself puts duId ahead of them.
                registerRemitter(remitterName, remitterAddress, remitterDob, dmtOtp)
            }
        }
    }

    private fun registerRemitter(dmtRName: String, dmtRAddress: String, dmtRDob: String, dmtOtp: String) {

        // The request is sent only when remitterRegister returns a non-null value.
        Constant.url.remitterRegister( duId, dmtRName, dmtRAddress, dmtRDob, dmtOtp)?.let {
            Constant.callMostApi(this, it) { response ->
                if (response != null) {
                    val res = JSONObject(response)
                    val status = res.getString("status")

                    // Progress state is restored before status is checked, so both outcomes leave
                    // the button ready.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Register Remitter"

                    // Both outcomes set the refresh flag and finish the screen. They differ only
                    // in the toast: a fixed text on success, the server's message otherwise.
                    if (status == "success") {
                        Constant.setToast(this, "Remitter Register successfully")
                        Constant.setRemitterListRefresh("yes")
                        finish()
                    } else {
                        val message = res.getString("message")
                        Constant.setToast(this, message)
                        Constant.setRemitterListRefresh("yes")
                        finish()
                }
                } else {
                    // With no response the screen stays open with its inputs, so the user can
                    // retry; the error is only logged.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Register Remitter"
                    Log.e("APIError", "Failed to log in")
                }

            }
        }
    }

    private fun calender_dob() {

        // Today's date seeds the dialog, so it opens on the current day.
        val c = Calendar.getInstance()
        year = c[Calendar.YEAR]
        month = c[Calendar.MONTH]
        dayOfMonth = c[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(this, object : DatePickerDialog.OnDateSetListener {
            var month: Int = 0
            var fmonth: String? = null
            var fDate: String? = null

            // monthOfYear is zero-based. Every branch adds one to it and pads it to two digits, so
            // the result is always yyyy-MM-dd. For 5 March 1990 the picker gives monthOfYear 2 and
            // dayOfMonth 5: fmonth is "02", month becomes 3, date is "03", fDate is "05", and the
            // field reads 1990-03-05.
            override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                try {
                    if (monthOfYear < 10 && dayOfMonth < 10) {

                        fmonth = "0$monthOfYear"
                        month = fmonth!!.toInt() + 1
                        fDate = "0$dayOfMonth"
                        val date = String.format("%02d", month)
                        // Setting the text triggers the shared watcher, which can enable the
                        // register button.
                        binding.editUserDob.setText("$year-$date-$fDate")

                    } else if (monthOfYear < 10) {

                        // The day is 10 or more here, so it is already two digits and needs no
                        // padding.
                        fmonth = "0$monthOfYear"
                        month = fmonth!!.toInt() + 1
                        val date = String.format("%02d", month)
                        binding.editUserDob.setText("$year-$date-$dayOfMonth")

                    } else if (dayOfMonth < 10) {

                        // For monthOfYear 10 or 11, fmonth becomes "010" or "011", which toInt
                        // still reads as 10 or 11.
                        fmonth = "0$monthOfYear"
                        month = fmonth!!.toInt() + 1
                        fDate = "0$dayOfMonth"
                        val date = String.format("%02d", month)
                        binding.editUserDob.setText("$year-$date-$fDate")

                    } else {
                        // Both parts are already two digits here; for example, 15 December 2000
                        // gives monthOfYear 11 and yields 2000-12-15.
                        fmonth = "0$monthOfYear"
                        month = fmonth!!.toInt() + 1
                        val date = String.format("%02d", month)
                        binding.editUserDob.setText("$year-$date-$dayOfMonth")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }, year, month, dayOfMonth)

        // Caps the picker at the current moment, so no future birth date can be chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()

    }
}
