/*
 * Keeps login state, the auth token, two-factor strings and the selected device in
 * SharedPreferences. It sends the user to the pin, welcome or login screen according to that
 * state. Both constructors assign the companion-level _context, so the context from the most
 * recently built instance is shared by every instance and used to start activities. Each setter
 * writes through the single sessionEditor and commits synchronously.
 */
package com.torrirel.io.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.torrirel.io.ui.login.LoginActivity
import com.torrirel.io.ui.login.PinActivity
import com.torrirel.io.welcome.Welcome
import org.json.JSONException
import org.json.JSONObject

class SessionManagerLogin {

    var PRIVATE_MODE = 0
    private var activity: Activity? = null
    var pref: SharedPreferences
    var sessionEditor: SharedPreferences.Editor
    var autocompletepref: SharedPreferences
    var autocompeditor: SharedPreferences.Editor

    /**
     * This constructor leaves activity null.
     */
    constructor(context: Context) {

        _context = context
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        sessionEditor = pref.edit()

        autocompletepref = _context.getSharedPreferences(AUTO_PREF_NAME, PRIVATE_MODE)
        autocompeditor = autocompletepref.edit()
    }

    constructor(activity: Activity) {
        this.activity = activity
        // The application context is not an activity, which is why every startActivity call below
        // adds FLAG_ACTIVITY_NEW_TASK.
        _context = activity.applicationContext
        pref = activity.applicationContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        sessionEditor = pref.edit()

        autocompletepref = _context.getSharedPreferences(AUTO_PREF_NAME, PRIVATE_MODE)
        autocompeditor = autocompletepref.edit()
    }

    /**
     * Returns the text "true" or "false" and never null; it gives "false" when the key is absent.
     */
    val isLogin: String?
        get() = pref.getBoolean(IS_LOGIN, false).toString()

    fun getUserAuth(): String {
        // A missing token comes back as an empty string rather than null.
        return pref.getString(USER_AUTH, null).orEmpty()
    }
    val userAuth: String @JvmName("userAuth") get() = getUserAuth()

    fun getUser2FaAeps(): String? {
        return pref.getString(USER_TWOFA_AEPS, null)
    }

    fun getUser2FaAadhar(): String? {
        return pref.getString(USER_TWOFA_AADHARPAY, null)
    }

    fun isHaveToAeps2FA(): String? {
        return pref.getString(IS_HAVE_TO_AEPS_2FA, null)
    }

    fun isHaveToAadhaar2FA(): String? {
        return pref.getString(IS_HAVE_TO_AADHAAR_2FA, null)
    }

    fun getSelectedDevice(): String? {
        // Returns "0" when no device has been stored.
        return pref.getString(SELECTED_DEVICE, "0")
    }

    fun createLoginSession(responseJSONObject: JSONObject) {
        try {
            // getString throws JSONException when "auth" is missing, before anything is put, so
            // the stored session is left unchanged.
            val authId = responseJSONObject.getString("auth")
            sessionEditor.putBoolean(IS_LOGIN, true)
            sessionEditor.putString(USER_AUTH, authId)
            sessionEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun create2FASession(responseJSONObject: JSONObject) {
        try {
            // Both fields are read before any write, so if either one is missing, neither value is
            // stored.
            val userTwoFaAeps = responseJSONObject.getString("user_twofa_aeps")
            val userTwoFaAadharPay = responseJSONObject.getString("user_twofa_aadharpay")

            sessionEditor.putString(USER_TWOFA_AEPS, userTwoFaAeps)
            sessionEditor.putString(USER_TWOFA_AADHARPAY, userTwoFaAadharPay)

            sessionEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun createHaveToAeps2FAAgain(isHaveTo2FA: String) {
        try {
            sessionEditor.putString(IS_HAVE_TO_AEPS_2FA, isHaveTo2FA)

            sessionEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun setSelectedDevice(deviceType: String) {
        try {
            sessionEditor.putString(SELECTED_DEVICE, deviceType)

            sessionEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun createHaveToAadhaar2FAAgain(isHaveTo2FA: String) {
        try {
            sessionEditor.putString(IS_HAVE_TO_AADHAAR_2FA, isHaveTo2FA)
            sessionEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun checkAuthId() {
        if (this.isLoggedIn) {
            val i = Intent(_context, PinActivity::class.java)
            // CLEAR_TOP removes activities above an existing PinActivity, and NEW_TASK is needed
            // because _context may not be an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            _context.startActivity(i)
        } else {
            val i = Intent(_context, Welcome::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            _context.startActivity(i)

        }
    }

    /**
     * Reads the same flag as isLogin, but as a Boolean; checkAuthId uses it.
     */
    val isLoggedIn: Boolean
        get() = pref.getBoolean(IS_LOGIN, false)


    fun logoutUser() {
        // clear() removes every key in the file, including the two-factor strings and the selected
        // device, so all of them fall back to their defaults afterwards.
        sessionEditor.clear()
        sessionEditor.commit()

        // After logout redirect user to Login Activity

        val i = Intent(_context, LoginActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        _context.startActivity(i)
    }

    companion object {

        // Shared preference file name
        const val PREF_NAME = "AuthPref"
        /**
         * This equals PREF_NAME, so autocompletepref and pref refer to the same preferences file.
         */
        const val AUTO_PREF_NAME = "AuthPref"
        const val IS_LOGIN = "IsLoggedIn"
        const val USER_AUTH = "user_auth"
        const val USER_TWOFA_AEPS = "user_twofa_aeps"
        const val USER_TWOFA_AADHARPAY = "user_twofa_aadharpay"
        const val IS_HAVE_TO_AEPS_2FA = "is_have_to_aesp_2fa"
        const val IS_HAVE_TO_AADHAAR_2FA = "is_have_to_aadhaar_2fa"
        const val SELECTED_DEVICE = "selected_device"
        /**
         * Reading this before any instance has been constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var _context: Context
    }

}
