/*
 * Handles sign-in by PIN. A PIN typed into the pin view or sent with the login button goes to the
 * verify endpoint together with an auth string, and the JSON reply decides the next step: an error
 * on this screen, the update screen, or MainActivity with a new login session. The auth string
 * comes from the stored login session when there is one, and from Constant.userAuthId otherwise. A
 * successful reply overwrites Constant.userAuthId with the server's "auth" value. onCreate also
 * stores the messaging token in a private file and, on API 33 and above, asks for notification
 * permission. Back must be pressed twice within two seconds to leave.
 */
package com.torrirel.io.ui.login

import android.Manifest
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.Constant.callAnApi
import com.torrirel.io.Constant.logPrint
import com.torrirel.io.Constant.setToast
import com.torrirel.io.Constant.showNoInternetMessage
import com.torrirel.io.Constant.url
import com.torrirel.io.MainActivity
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityPinBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.update.NewUpdateScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.io.rocketpaisa.session.SessionManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.json.JSONObject
import java.io.IOException
import java.io.OutputStreamWriter

class PinActivity : AppCompatActivity()
{
    /**
     * Time in milliseconds of the last back press. It stays zero until the first press, so the
     * first press always shows the toast instead of exiting.
     */
    private var backPressedTime: Long = 0
    var authSession: SessionManagerLogin? = null
    var userSession: SessionManager? = null
    /**
     * Created with the activity, so it is tied to the main looper, and the delayed navigation
     * posted in verifyPin runs on the UI thread.
     */
    val handler = Handler()
    lateinit var binding : ActivityPinBinding
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Constant.setLoginStatusBar(this@PinActivity)
        authSession = SessionManagerLogin(this@PinActivity)
        userSession = SessionManager(this@PinActivity)
        if(!Constant.isNetworkAvailable(this@PinActivity))
        {
            Constant.showNoInternetMessage(this@PinActivity)
        }
        // The token arrives asynchronously, so Constant.fcm_token stays unset until this
        // completes. On failure it is never set and nothing is written.
        // getInstance() throws IllegalStateException where no FirebaseApp was initialised.
        try { FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful)
                {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                val token = task.result
                sendRegistrationToServer(token)
                Constant.fcm_token = token
            } } catch (e: IllegalStateException) { Log.w(TAG, "No FirebaseApp", e) }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, which is also the level
        // requestPermissions is annotated to require.
        if (Build.VERSION.SDK_INT >= 33)
        {
            requestPermissions()
        }
        binding.cancelBtn.setOnClickListener {
            finish()
        }
        // Sends whatever the pin view holds at the moment of the click. The server reply alone
        // decides whether that value is accepted.
        binding.login.setOnClickListener {
            val pinval = binding.pinview.value
            if (authSession!!.isLoggedIn) {
                val authString = authSession!!.userAuth!!
                verifyPin(authString, pinval)
            } else {
                val authString: String = Constant.userAuthId!!
                verifyPin(authString, pinval)
            }
        }
        // Unlike the button, this path checks connectivity first and shows the offline message
        // instead of calling the server. The fromUser flag is not consulted.
        binding.pinview.setPinViewEventListener { pinview, fromUser ->
            if (!Constant.isNetworkAvailable(this@PinActivity)) {
                showNoInternetMessage(this@PinActivity)
            } else {
                if (authSession!!.isLoggedIn) {
                    val authString = authSession!!.userAuth!!
                    val pinval = pinview.value
                    verifyPin(authString, pinval)
                } else {
                    val authString: String = Constant.userAuthId!!
                    val pinval = pinview.value
                    verifyPin(authString, pinval)
                }
            }
        }
        binding.fPin.setOnClickListener {
            val intent = Intent(this@PinActivity, ForgotPassword::class.java)
            intent.putExtra("pageType", "fPin")
            startActivity(intent)
        }
    }

    /**
     * Builds the request with url.verify_pin and hands it to callAnApi, whose callback receives
     * the response body as a string or null. If no call is built, nothing is sent and nothing is
     * shown. A "success" reply goes through the version check first and the KYC check second. Any
     * other status clears the PIN and shows the server message.
     */
    private fun verifyPin(authString: String, pinval: String)
    {
        val call = url.verify_pin(authString,pinval)
        if (call != null)
        {
            callAnApi(this@PinActivity, call) { data: String? ->
                if (data != null) {
                    // getString and getInt throw JSONException when a key is missing, so a success
                    // reply must carry user_kyc_status, versionCode, versionRedirectURL and auth.
                    val objects = JSONObject(data)
                    val status = objects.getString("status")
                    val message = objects.getString("message")
                    if (status == "success") {
                        val kycStatus = objects.getInt("user_kyc_status")
                        val versionCode = objects.getString("versionCode")
                        val redirectUrl = objects.getString("versionRedirectURL")
                        // userAuthId is set before the version and KYC checks. Later attempts
                        // without a stored session therefore use the server's auth value, even
                        // when this reply does not lead anywhere.
                        Constant.userAuthId = objects.getString("auth")

                        //Current version
                        try {
                            val pInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
                            val version = pInfo.versionName
                            // When Constant.isVersionLower reports the installed versionName as
                            // lower than the server's versionCode, the update screen wins over the
                            // KYC result and no login session is stored.
                            if (Constant.isVersionLower(version, versionCode))
                            {
                                // finishAffinity closes every activity in this task, so back
                                // cannot return to the PIN screen from the update screen.
                                handler.postDelayed({
                                    val intent = Intent(applicationContext, NewUpdateScreen::class.java)
                                    intent.putExtra("versionRedirectURL", redirectUrl)
                                    startActivity(intent)
                                    finishAffinity()
                                }, 100)
                            } else {
                                // Only KYC status 3 stores the reply with createLoginSession and
                                // opens MainActivity. Any other value, say 1, keeps the user here
                                // with the server message, and the entered PIN is left in place.
                                if (kycStatus == 3) {
                                    authSession?.createLoginSession(objects)
                                    handler.postDelayed({
                                        startActivity(Intent(applicationContext, MainActivity::class.java))
                                        finishAffinity()
                                    }, 100)
                                } else {
                                    binding.errorMsg.visibility = View.VISIBLE
                                    binding.errorMsg.text = message
                                }
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            // This is reached only if the package manager cannot find this app's
                            // own package. In that case the user sees no message and stays on this
                            // screen.
                            e.printStackTrace()
                        }
                    } else {
                        // Clearing the pin view lets the user start again from an empty entry. The
                        // message appears both as a toast and in errorMsg.
                        binding.pinview.clearValue()
                        setToast(this@PinActivity, message)
                        binding.errorMsg.visibility = View.VISIBLE
                        binding.errorMsg.text = message
                    }
                } else {
                    // A null body counts as a failed request: a generic toast plus a log line,
                    // with the PIN left untouched.
                    setToast(this@PinActivity, "Failed to log in")
                    logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Fetches the profile for the stored auth. On success with user_block_status "0", it copies
     * imageurl into the data object, stores that object and the Permissiondata text in
     * userSession, and opens MainActivity with the data as the "userData" extra. Any other block
     * status logs out both sessions and shows an inactive toast. A non-success status is only
     * logged.
     */
    private fun getUserData() {
        val call = url.getUserData(authSession!!.userAuth)
        if (call != null) {
            callAnApi(this@PinActivity, call) { data: String? ->
                if (data != null) {
                    val jsonObject = JSONObject(data)
                    val status = jsonObject.getString("status")
                    if (status == "success") {
                        val imageUrl = jsonObject.getString("imageurl")
                        val dataArray = jsonObject.getJSONObject("data")
                        // The array is turned back into its JSON text because savePermissionsData
                        // takes a string.
                        val getPermissiondata = jsonObject.getJSONArray("Permissiondata").toString()
                        if (dataArray.getString("user_block_status") == "0") {
                            dataArray.put("imageurl", imageUrl)
                            userSession?.createLoginSession(dataArray)
                            userSession?.savePermissionsData(getPermissiondata)
                            val intent = Intent(applicationContext, MainActivity::class.java)
                            intent.putExtra("userData", dataArray.toString())
                            startActivity(intent)
                            finishAffinity()
                        } else {
                            userSession!!.logoutUser()
                            authSession!!.logoutUser()
                            Constant.setToast(
                                this@PinActivity,
                                "You are inactive please contact Acme Support"
                            )
                        }
                    } else {
                        logPrint("here", "hereeeeee")
                    }
                } else {
                    setToast(this@PinActivity, "Failed to log in")
                    logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * The token is only written to local storage here; no network request is made.
     */
    private fun sendRegistrationToServer(token: String?) {
        writeTokenToFile(token)
    }

    /**
     * MODE_PRIVATE replaces token.txt on every call, so the file holds only the latest token.
     */
    private fun writeTokenToFile(data: String?) {
        try {
            val outputStreamWriter =
                OutputStreamWriter(openFileOutput("token.txt", MODE_PRIVATE))
            outputStreamWriter.write(data)
            outputStreamWriter.close()
        } catch (e: IOException) {
            // write failures are ignored
        }
    }

	@RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestPermissions() {
        // Dexter asks for POST_NOTIFICATIONS and, because of onSameThread, calls back on the
        // calling thread. A grant is only logged. A permanent denial opens the settings sheet, and
        // an ordinary denial does nothing more.
        Dexter.withContext(this@PinActivity)
            .withPermissions(Manifest.permission.POST_NOTIFICATIONS)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

                    //check if all permissions are granted..
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Constant.logPrint("msgIs", "All the permissions are granted..")
                    }
                    //check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        //permission is denied permanently, navigate user to app setting
                        showSettingDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest>?, permissionToken: PermissionToken) {
                    // Continuing without a custom rationale lets the system permission dialog show
                    // again right away.
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener { error: DexterError -> Constant.logPrint("NotiyError", "Error occurred!") }
            .onSameThread()
            .check()
    }

    private fun showSettingDialog() {
        // Shows a bottom sheet whose confirm button closes the sheet and opens this app's details
        // page in system settings, where notifications can be turned on by hand.
        val bottomSheetDialog = BottomSheetDialog(this@PinActivity)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_for_notification_permissiong)
        if (bottomSheetDialog.window != null) {
            // A transparent window background leaves only the layout's own shape visible around
            // the sheet.
            bottomSheetDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        bottomSheetDialog.show()
        // The lookup runs after show(), and the layout must contain a TextView with id
        // confirm_button or the non-null assertion throws.
        val confirmButton = bottomSheetDialog.findViewById<TextView>(R.id.confirm_button)!!
        confirmButton.setOnClickListener { v: View? ->
            //User has pressed Confirm button
            bottomSheetDialog.cancel()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 101)
        }
    }

    override fun onBackPressed()
    {
        // Example: with backPressedTime 0, a press at 5000 ms shows the toast and records 5000. A
        // press at 6500 ms passes because 7000 > 6500, so the activity exits. A press at 8000 ms
        // instead would toast again, since the stamp is refreshed on every press.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            finish()
        } else {
            Constant.setToast(this@PinActivity, "Press again to exit")
        }
        backPressedTime = System.currentTimeMillis()
    }
}
