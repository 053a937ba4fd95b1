/*
 * Runs the sign-in screen. A single text watcher enables the login button, and the button sends
 * the trimmed credentials through Constant.callAnApi; on success it stores the returned auth value
 * in Constant.userAuthId and opens OtpVerify. While the screen is being created, it also fetches
 * the FCM token, saving it to a private file and to Constant.fcm_token. On API 33 and later it
 * asks for notification permission through Dexter, and a permanent denial shows a bottom sheet
 * that links to the app settings page. To leave the screen, back must be pressed twice within two
 * seconds.
 */
package com.torrirel.io.ui.login

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityLoginBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.webfiles.WebForAboutActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.IOException
import java.io.OutputStreamWriter
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Starting at zero means the first back press always fails the two-second check in
     * onBackPressed, so it only shows a toast.
     */
    private var backPressedTime: Long = 0
    var authSession: SessionManagerLogin? = null
    /**
     * Holds "hide" or "show" and is flipped by the eye button; the first tap always switches to
     * "show".
     */
    var passwordtext = "hide"

    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authSession = SessionManagerLogin(this)
        Constant.setLoginStatusBar(this)
        // The offline message is only informational and the screen still finishes setting up, so
        // login attempts can still be made.
        if (!Constant.isNetworkAvailable(this))
            Constant.showNoInternetMessage(this)


        // The same watcher is attached to both fields, so editing either one re-evaluates the
        // button using the current text of both.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val phonenumber = binding.usernameEdit.text.toString().trim()
                val password = binding.userPassEdit.text.toString().trim()
                // Uses trimmed text: the phone/username needs at least 6 characters and the
                // password at least 3. For example, "12345" with "abc" leaves the button disabled,
                // while "123456" with "abc" enables it.
                binding.login.isEnabled = phonenumber.isNotEmpty() && password.isNotEmpty() && phonenumber.length>5 && password.length>=3
            }
        }

        binding.usernameEdit.addTextChangedListener(textWatcher)
        binding.userPassEdit.addTextChangedListener(textWatcher)

        binding.login.setOnClickListener{
            // Hides any error left over from an earlier failed attempt before the new request
            // starts.
            binding.errorMsg.visibility = View.GONE
            val phoneno = binding.usernameEdit.text.toString().trim()
            val password = binding.userPassEdit.text.toString().trim()
           // The empty checks repeat the watcher's rule and are a fallback in case the button is
           // enabled while a field is blank.
           if(phoneno.isEmpty()){
               Constant.setToast(this, "Please enter username")
           }else if(password.isEmpty()){
               Constant.setToast(this, "Please enter your password")
           }else{
               doLogin(phoneno, password)
           }
        }

        binding.termsCon.setOnClickListener{
            val intent = Intent(applicationContext, WebForAboutActivity::class.java)
            intent.putExtra("title","Terms & Conditions")
            intent.putExtra("url","https://app.example/terms-conditions")
            startActivity(intent)
        }

        binding.privacyPolicy.setOnClickListener{
            val intent = Intent(applicationContext, WebForAboutActivity::class.java)
            intent.putExtra("title","Privacy Policy")
            intent.putExtra("url","https://app.example/privacy-policy")
            startActivity(intent)
        }

        binding.forgotPassword.setOnClickListener{
            val intent = Intent(applicationContext, ForgotPassword::class.java)
            intent.putExtra("pageType","fPassword")
            startActivity(intent)
        }

        binding.eyePassword.setOnClickListener {
            if(passwordtext == "hide"){
                passwordtext = "show"
                // HideReturnsTransformationMethod shows the password in plain text, and
                // PasswordTransformationMethod in the other branch masks it again.
                binding.userPassEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.eyePassword.setImageResource(R.drawable.passwordeyeclose)
            }else{
                passwordtext = "hide"
                binding.userPassEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.eyePassword.setImageResource(R.drawable.passwordeye)
            }
        }


        // On success the token is both written to token.txt and kept in Constant.fcm_token. On
        // failure neither is touched.
        // getInstance() throws IllegalStateException where no FirebaseApp was initialised.
        try { FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(ContentValues.TAG, "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result!!

            // Despite its name, this only writes the token to token.txt. It runs before the token
            // is copied into Constant.fcm_token, and a failed write does not stop that assignment.
            sendRegistrationToServer(token)
            Constant.fcm_token = token
        }) } catch (e: IllegalStateException) { Log.w(ContentValues.TAG, "No FirebaseApp", e) }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older devices
        // skip the request.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requestPermissions()
        }
    }

    // Sign in
    private fun doLogin(phoneNo: String, password: String) {
        // If Constant.url.doLogin returns null, nothing happens: no request is sent and the user
        // sees no message.
        val call = Constant.url.doLogin(phoneNo,password)
        if (call != null) {
            Constant.callAnApi(this@LoginActivity, call){ response ->
                if(response!=null) {
                    val jsonObject = JSONObject(response)
                    // getString throws JSONException if "status" or "message" is missing, and
                    // nothing in this callback catches it.
                    val status = jsonObject.getString("status")
                    val messages = jsonObject.getString("message")
                    if(status == "success"){
                        Constant.setToast(this@LoginActivity, messages)
                        // "auth" is read only when status is "success". It is kept in the shared
                        // Constant.userAuthId before OtpVerify starts with pageType "login".
                        val user_auth = jsonObject.getString("auth")
                        Constant.userAuthId = user_auth
                        val intent = Intent(applicationContext, OtpVerify::class.java)
                        intent.putExtra("pageType","login")
                        startActivity(intent)
                    }else{
                        Constant.setToast(this@LoginActivity, messages)
                        binding.errorMsg.visibility = View.VISIBLE
                        binding.errorMsg.text = messages
                    }
                }else{
                    Log.e("APIError", "Failed to log in")
                    Constant.setToast(this@LoginActivity, "Login failed, please try again")
                }
            }
        }

    }

    private fun sendRegistrationToServer(token: String) {
        writeTokenToFile(token)
    }

    private fun writeTokenToFile(data: String) {
        try {
            // With MODE_PRIVATE, each write replaces the previous contents of token.txt in the
            // app's internal storage.
            val fOut = openFileOutput("token.txt", MODE_PRIVATE)
            val osw = OutputStreamWriter(fOut)
            osw.write(data)
            osw.close()
        } catch (e: IOException) {
        }
    }

    private fun requestPermissions() {
        // onSameThread makes Dexter deliver the listener callbacks on the thread that calls
        // check(), which here is the main thread during onCreate.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.POST_NOTIFICATIONS
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Constant.logPrint("msgIs","All the permissions are granted..")
                    }

                    // check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        showSettingDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>?,
                    permissionToken: PermissionToken
                ) {
                    // Goes straight on to the system permission dialog without showing any
                    // rationale UI.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { error ->
                Constant.logPrint("NotiyError","Error occurred!")
            }.onSameThread().check()
    }

    private fun showSettingDialog() {
        var dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.bottom_sheet_dialog_for_notification_permissiong)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()

        val confirm_button_bottom_sheet_notification =
            dialog.findViewById<TextView>(R.id.confirm_button)
        // The !! throws if the inflated layout has no confirm_button view.
        confirm_button_bottom_sheet_notification!!.setOnClickListener {
            dialog.cancel()
            // Opens the system app-details page for this package, where notification permission
            // can be changed by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 101)
        }
    }

    override fun onBackPressed() {

        // The timestamp is updated on every press. For example, a first press at 10000 ms stores
        // 10000; a second press at 11500 exits because 12000 > 11500, but a second press at 12500
        // only shows the toast again.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            finish()
        } else {
            Constant.setToast(this, "Press again to exit")
        }
        backPressedTime = System.currentTimeMillis()
    }
}
