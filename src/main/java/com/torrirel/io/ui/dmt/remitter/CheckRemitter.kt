/*
 * Looks up a remitter by a 10-digit mobile number and sends the user to the matching next screen.
 * The text watcher enables the proceed button only when the trimmed input is exactly 10
 * characters. A tap then calls checkRemitter, which sends the user auth and the number through
 * Constant.callMostApi. The JSON reply decides the route: an already registered remitter opens
 * RemitterDashboard with its data, an unregistered one opens RemitterRegister with the returned
 * du_id, and either way this screen finishes. The isShowProgress flag is shared between the click
 * handler and the response callback.
 */
package com.torrirel.io.ui.dmt.remitter

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityCheckRemitterBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.dmt.rDashboard.RemitterDashboard
import org.json.JSONObject

class CheckRemitter : AppCompatActivity() {
    lateinit var binding: ActivityCheckRemitterBinding
    /**
     * Created in onCreate and dereferenced with !! in checkRemitter, so it must be set before any
     * request is sent.
     */
    var authSession: SessionManagerLogin? = null
    private var isShowProgress = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckRemitterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authSession = SessionManagerLogin(this)

        binding.back.setOnClickListener { finish() }

        // Only a notice is shown when offline; the screen stays usable and the button can still
        // send requests.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        binding.mobileNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {

                val mobileNo = binding.mobileNumberEdit.text.toString().trim()

                // Length 10 already implies non-empty. Trim strips only the ends, so "98765 43210"
                // is 11 characters and keeps the button disabled.
                if (mobileNo.isNotEmpty() && mobileNo.length == 10) {
                    binding.proceedBtn.isEnabled = true
                } else {
                    binding.proceedBtn.isEnabled = false
                }
            }
        })

        //proceed Button
        binding.proceedBtn.setOnClickListener {
            // The number is read again at tap time, so the request uses the field's current
            // contents rather than anything the watcher saw.
            val mobileNo = binding.mobileNumberEdit.text.toString().trim()

            // isShowProgress blocks a second request while one is pending. It is cleared only in
            // the check response callback, whether or not a response was received.
            if (!isShowProgress) {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                // The label is blanked so the spinner shows alone. It is restored to "Continue"
                // once the request returns.
                binding.proceedBtn.text = ""
                checkRemitter(mobileNo)
            }
        }
    }

    private fun checkRemitter(mobileNo: String) {
        // The ?.let sends the request only when dmtUserCheck returns a non-null value.
        Constant.url.dmtUserCheck(authSession!!.userAuth, mobileNo)?.let {
            Constant.callMostApi(this, it) { response ->
                if (response != null) {
                    // Progress state is reset before status is read, so the button is restored for
                    // both success and failure replies.
                    val res = JSONObject(response)
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Continue"


                    val status = res.getString("status")
                    val message = res.getString("message")

                    if (status == "success") {
                        // Only two success messages navigate: alreadyregister and
                        // notregisterwithus. Any other success message stays on this screen but
                        // still sets the refresh flag below.
                        if (message == "alreadyregister") {
                            // The remitter data is passed on serialized as a JSON string under the
                            // rData extra.
                            val dmtUserData = res.getJSONObject("DMTUSERDATA")

                            startActivity(
                                Intent(applicationContext, RemitterDashboard::class.java)
                                    .putExtra("rData", dmtUserData.toString())
                            )
                            finish()
                        } else if (message == "notregisterwithus") {
                            // du_id is handed to RemitterRegister, which sends it with the
                            // registration request.
                            val duid = res.getString("du_id")
                            val intent = Intent(applicationContext, RemitterRegister::class.java)
                            intent.putExtra("duId", duid)
                            startActivity(intent)
                            finish()
                        }
                        // Runs for every success status, after either navigation call, so the
                        // remitter list is marked for reload.
                        Constant.setRemitterListRefresh("yes")
                    } else {
                        // On a non-success status the server message is shown and the user stays
                        // here to try again.
                        Constant.setToast(applicationContext, message)
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    // A null response means no reply arrived; only the progress UI is reset, and
                    // nothing is shown to the user.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Continue"
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }
}
