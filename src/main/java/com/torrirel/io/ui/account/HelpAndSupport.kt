/*
 * Shows a support screen whose email, dial and chat buttons get their targets from an admin-data
 * API response. onCreate wires the back button and then calls getUserData. getUserData makes the
 * request through Constant and, only when the status is "success", attaches click listeners that
 * read the support email and mobile from the response's data object. Until that response arrives,
 * the three buttons have no listeners, so tapping them does nothing. The chat button uses
 * isAppInstalled to decide which of two packages, if any, opens its link.
 */
package com.torrirel.io.ui.account

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityHelpAndSupportBinding
import org.json.JSONObject

class HelpAndSupport : AppCompatActivity() {

    lateinit var binding : ActivityHelpAndSupportBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpAndSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }
        getUserData()
    }

    /**
     * Returns true when the package manager finds the package. If the package is missing, the
     * exception is caught, its stack trace is printed and false is returned.
     */
    private fun isAppInstalled1(packageName: String): Boolean {
        var isInstalled = false
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            isInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return isInstalled
    }

    private fun getUserData() {
        // The call object comes from Constant.url; when it is null, no request is made and the
        // buttons never get listeners.
        val call  = Constant.url.getThemeAdminData()

        if (call != null){
            Constant.callAnApi(this, call) { result ->
                if (result != null) {
                    val json = JSONObject(result)
                    // The response must contain a "status" key; only the exact string "success"
                    // takes the branch that sets up the buttons.
                    val status = json.getString("status")
                    if (status == "success") {
                        Constant.setUserDataApiNeedRefresh("")
                        val data = json.getJSONObject("data")
                        try {
                            // Each listener reads its field from data only when tapped, so a
                            // missing key fails at click time rather than inside this try block.
                            binding.txtMail.setOnClickListener {
                                val i = Intent(Intent.ACTION_SENDTO)
                                i.data = Uri.parse("mailto:" + data.getString("admin_support_email"))
                                startActivity(i)
                            }
                            // This button opens the dialer prefilled with the support mobile;
                            // ACTION_DIAL needs no call permission because the user still places
                            // the call.
                            binding.txtFaq.setOnClickListener {

                                val callIntent =
                                    Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + data.getString("admin_support_mobile"))
                                    )
                                startActivity(callIntent)
                            }
                            binding.txtWhatsapp.setOnClickListener {
                                val contact =
                                    data.getString("admin_support_mobile")
                                // stripSeparators drops spacing and punctuation such as dashes, so
                                // "+91 98-76" becomes "+919876" before it goes into the link path.
                                val contact1 = PhoneNumberUtils.stripSeparators(contact)
                                val intent = Intent(Intent.ACTION_VIEW)
                                // The first package is checked first; setPackage pins the link to
                                // that app, so the system neither opens a browser nor offers a
                                // chooser.
                                if (isAppInstalled("com.whatsapp.w4b")) {
                                    intent.setPackage("com.whatsapp.w4b")
                                    intent.data = Uri.parse("https://wa.me/$contact1")
                                    startActivity(intent)
                                } else if (isAppInstalled("com.whatsapp")) {
                                    intent.setPackage("com.whatsapp");
                                    intent.data = Uri.parse("https://wa.me/$contact1")
                                    startActivity(intent)
                                }else{
                                    // Reached when neither package is installed; no intent is
                                    // started.
                                    Constant.setToast(applicationContext,"Whatsapp not install in this device!")
                                }

                            }
                        }catch (e : Exception){

                        }

                    } else{
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Same check as isAppInstalled1 but without printing the exception; the chat button uses this
     * one.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
