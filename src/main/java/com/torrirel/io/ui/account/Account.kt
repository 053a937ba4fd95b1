/*
 * Runs the account hub screen. It reads the user's name, image and unique code from SessionManager
 * to fill the header, shows the installed version name, and wires each row to open another screen
 * or an external app. Settlement is gated by a session permission check, while the other rows open
 * directly. Logout goes through a confirmation dialog that clears both SessionManager and
 * SessionManagerLogin before restarting at LoginActivity in a fresh task. onResume repeats the
 * image and name fill, so the header shows the stored values each time the screen comes back to
 * the foreground.
 */
package com.torrirel.io.ui.account

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityAccountBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.account.reposts.Reports
import com.torrirel.io.ui.login.LoginActivity
import com.torrirel.io.ui.payments.ChoosePOptions
import com.torrirel.io.ui.payments.PaymentDetails
import com.torrirel.io.ui.settlement.Settlement
import com.io.rocketpaisa.session.SessionManager

class Account : AppCompatActivity() {
    /**
     * Both sessions are created in onCreate and later dereferenced with !!, so no method here may
     * run before onCreate has set them.
     */
    var session: SessionManager? = null
    var authSession: SessionManagerLogin? = null

    lateinit var binding: ActivityAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }

        authSession = SessionManagerLogin(this)
        session = SessionManager(this)

        if (!Constant.isNetworkAvailable(this)){
            Constant.showNoInternetMessage(this)
        }

        // The image is applied only when it is non-null; otherwise the layout's default image
        // stays in place.
        val userImage = session!!.userImage
        if(userImage != null) {
            Constant.setProfileImage( this@Account,userImage ,binding.imageUser)
        }

        // onResume rebuilds this same greeting, so a change here has to be made in both places.
        binding.tvUserName.text = "Hi! "+session!!.userName + ""

        binding.userUniqueId.text = session!!.userUniqueCode

        binding.logout.setOnClickListener {
            customalert(binding.root)
        }

        // Reads the versionName of this app's own package; flag 0 asks for no extra package
        // details.
        val pInfo: PackageInfo =
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        val version = pInfo.versionName

        binding.appVersion.text = "App Version $version"

        binding.myProfile.setOnClickListener {
            startActivity(Intent(applicationContext, MyProfile::class.java))
        }
        binding.walletCard.setOnClickListener {
            startActivity(Intent(applicationContext, PaymentDetails::class.java))
        }
        binding.bankDetail.setOnClickListener {
            startActivity(Intent(applicationContext, BankDetailActivity::class.java))
        }


        // Tapping the user header opens the same MyProfile screen as the myProfile row.
        binding.userLl.setOnClickListener {
            startActivity(Intent(applicationContext, MyProfile::class.java))
        }

        binding.settlementLl.setOnClickListener {
            // Only an exact true from the permission lookup opens Settlement; any other result
            // shows the shared permission toast.
            if (Constant.getPermissionsFromSession(this, "SETTLEMENT") == true) {
                startActivity(Intent(applicationContext, Settlement::class.java))
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }

        binding.reportLl.setOnClickListener {
            startActivity(Intent(applicationContext, Reports::class.java))
        }

        binding.commissionSlabLl.setOnClickListener {
            startActivity(Intent(applicationContext, CommissionSlab::class.java))
        }

        binding.aboutAppLl.setOnClickListener {
            startActivity(Intent(applicationContext, AboutTheApp::class.java))
        }

        binding.paymentLl.setOnClickListener {
            startActivity(Intent(applicationContext, ChoosePOptions::class.java))
        }

        binding.rateUsLl.setOnClickListener {
            val appPackageName =
                packageName // getPackageName() from Context or Activity object
            // Tries the store app's market: link first. If no installed app handles it, the
            // ActivityNotFoundException branch opens the same listing as a web page.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        binding.shareLl.setOnClickListener {
            val appPackageName =
                packageName // getPackageName() from Context or Activity object

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_TEXT, "Check out this cool app! \n" +
                        "https://play.google.com/store/apps/details?id=$appPackageName"
            )
            // The chooser lets the user pick a target app on every share instead of using a saved
            // default.
            startActivity(Intent.createChooser(sendIntent, "Share via"))
        }

        binding.supportLl.setOnClickListener {
            startActivity(Intent(applicationContext, HelpAndSupport::class.java))
        }

    }

    /**
     * Shows a cancelable logout confirmation, using the view argument only for its context. Back
     * or a tap outside dismisses it like No and leaves both sessions intact.
     */
    fun customalert(view: View) {
        val dialog = Dialog(view.context)
        val inflater: LayoutInflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.custome_alert_logout, null)
        val textDialog: TextView = dialogLayout.findViewById(R.id.txt_dia)
        textDialog.text = "Do you really want to exit ?"
        val btnYes: TextView = dialogLayout.findViewById(R.id.btn_yes)
        val btnNo: TextView = dialogLayout.findViewById(R.id.btn_no)
        dialog.setContentView(dialogLayout)
        dialog.setCancelable(true)
        dialog.show()
        btnNo.setOnClickListener { dialog.dismiss() }
        // Both sessions are logged out before the next screen is launched.
        btnYes.setOnClickListener {
            session!!.logoutUser()
            authSession!!.logoutUser()
            dialog.dismiss()
            val intent = Intent(
                applicationContext,
                LoginActivity::class.java
            )
            // CLEAR_TASK together with NEW_TASK starts LoginActivity as the root of a new task and
            // drops earlier screens. finishAffinity then closes this activity and those below it
            // in its task, so Back cannot return to the account screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("EXIT", true)
            startActivity(intent)
            finishAffinity()
        }
    }

    /**
     * Runs after onCreate on first show and on every return, so session is already set. The unique
     * code and the version are not refreshed here.
     */
    override fun onResume() {
        val userImage = session!!.userImage
        if(userImage != null) {
            Constant.setProfileImage( this@Account,userImage ,binding.imageUser)
        }

        binding.tvUserName.text = "Hi! "+session!!.userName + ""

        super.onResume()
    }
}
