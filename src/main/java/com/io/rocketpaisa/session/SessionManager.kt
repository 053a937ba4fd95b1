/*
 * Stores and reads the signed-in user's profile, the login flag and a few app settings in a
 * private SharedPreferences file, and sends the user to the main or welcome screen depending on
 * that flag. Both constructors open the preferences and create one shared editor. Every write
 * method stages its values on that editor and commits synchronously, so each call persists at
 * once. The context used for navigation lives in the companion object, so the most recently built
 * instance sets it for all instances. String getters return null for absent keys, while the two
 * flag getters return "true" or "false" as text.
 */
package com.io.rocketpaisa.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.torrirel.io.MainActivity
import com.torrirel.io.welcome.Welcome
import org.json.JSONException
import org.json.JSONObject

class SessionManager {

    // Shared Preferences
    private lateinit var pref: SharedPreferences
    /**
     * AUTO_PREF_NAME holds the same value as PREF_NAME, so this opens the same file as pref.
     */
    private lateinit var autocompletepref: SharedPreferences
    // Editor for Shared preferences
    private lateinit var sessionEditor: SharedPreferences.Editor
    private lateinit var autocompeditor: SharedPreferences.Editor

    // Shared pref mode
    private var PRIVATE_MODE = 0
    private var activity: Activity? = null

    /**
     * Stores the given context as-is in the shared companion field, replacing whatever an earlier
     * instance set.
     */
    constructor(context: Context) {
        _context = context
        pref = _context!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        sessionEditor = pref!!.edit()

        autocompletepref = _context!!.getSharedPreferences(AUTO_PREF_NAME, PRIVATE_MODE)
        autocompeditor = autocompletepref!!.edit()
    }

    constructor(activity: Activity) {
        this.activity = activity
        // Keeps the application context rather than the Activity, so checkLogin starts screens
        // from a non-Activity context, which is why it adds FLAG_ACTIVITY_NEW_TASK.
        _context = activity.applicationContext
        pref = activity.applicationContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        sessionEditor = pref!!.edit()

        autocompletepref = _context!!.getSharedPreferences(AUTO_PREF_NAME, PRIVATE_MODE)
        autocompeditor = autocompletepref!!.edit()
    }

    fun setShowcase(showcase: String?) {
        // commit writes synchronously on the calling thread, and its Boolean result is not
        // checked.
        sessionEditor.putString(SHOWCASE, showcase).commit()
    }

    fun isLogin(): String? {
        // Returns the text "true" or "false" and never null; a missing flag reads as "false".
        return pref.getBoolean(IS_LOGIN, false).toString()
    }

    fun getUserId(): String? {
        return pref.getString(USER_ID, null)
    }

    fun getUserName(): String? {
        return pref.getString(USER_NAME, null)
    }

    fun getFirstName(): String? {
        return pref.getString(FIRST_NAME, null)
    }

    fun getLastName(): String? {
        return pref.getString(LAST_NAME, null)
    }

    fun getUserPhone(): String? {
        return pref.getString(USER_PHONE, null)
    }

    fun getUserEmail(): String? {
        return pref.getString(USER_EMAIL, null)
    }

    fun getUserUniqueCode(): String? {
        return pref.getString(USER_UNIQUE_CODE, null)
    }

    fun getImageurl(): String? {
        return pref.getString(IMAGEURL, null)
    }

    fun getUserImage(): String? {
        return pref.getString(USER_IMAGE, null)
    }

    fun getUserDob(): String? {
        return pref.getString(USER_DOB, null)
    }

    fun getUserLatitude(): String? {
        return pref.getString(LATITUDE, null)
    }

    fun getUserLongitude(): String? {
        return pref.getString(LONGITUDE, null)
    }

    fun isHideAmount(): String? {
        return pref.getBoolean(ISHIDEAMOUNT, false).toString()
    }

    /**
     * Returns the raw string saved by savePermissionsData, without parsing it.
     */
    fun getGetAllServicePermissions(): String? {
        return pref.getString(PERMISSIONDATA, null)
    }

    // Property forms of the getters above, for the Kotlin screens that read them as properties.
    val userName: String? @JvmName("userName") get() = getUserName()
    val firstName: String? @JvmName("firstName") get() = getFirstName()
    val lastName: String? @JvmName("lastName") get() = getLastName()
    /**
     * Unlike the other properties, a missing phone reads as an empty string instead of null.
     */
    val userPhone: String @JvmName("userPhone") get() = getUserPhone().orEmpty()
    val userEmail: String? @JvmName("userEmail") get() = getUserEmail()
    val userUniqueCode: String? @JvmName("userUniqueCode") get() = getUserUniqueCode()
    val userImage: String? @JvmName("userImage") get() = getUserImage()



    /**
     * Create login session
     */
    fun createLoginSession(responseJSONObject: JSONObject) {
        try {
            // Get Login Details
            val user_first_name = responseJSONObject.getString("user_first_name")
            val user_last_name = responseJSONObject.getString("user_last_name")
            val user_mobile = responseJSONObject.getString("user_mobile")
            val user_email_id = responseJSONObject.getString("user_email_id")
            val user_id = responseJSONObject.getString("user_id")
            val user_unique_id = responseJSONObject.getString("user_unique_id")
            val image = responseJSONObject.getString("user_image")
            val user_lat = responseJSONObject.getString("user_lat")
            val user_lng = responseJSONObject.getString("user_lng")
            // This key is optional; when it is absent the value is "" and the IMAGEURL and
            // prefixed-image writes below are skipped.
            val imageurl =
                if (responseJSONObject.has("imageurl")) responseJSONObject.getString("imageurl") else ""


            // Storing login value as TRUE
            sessionEditor.putBoolean(IS_LOGIN, true)

            // Storing personal details in pref
            sessionEditor.putString(USER_ID, user_id)

            var full_name = "$user_first_name $user_last_name"
            // Equals a single space only when both names are empty strings; for example, first "A"
            // and last "" give "A ", which takes the else branch and is stored with its trailing
            // space.
            if (full_name == " ") {
                // Fallback display name; the stored first and last names become empty strings.
                sessionEditor.putString(USER_NAME, "Hello Buddy")
                full_name = ""
                sessionEditor.putString(FIRST_NAME, full_name)
                sessionEditor.putString(LAST_NAME, full_name)
            } else {
                sessionEditor.putString(USER_NAME, full_name)
                sessionEditor.putString(FIRST_NAME, user_first_name)
                sessionEditor.putString(LAST_NAME, user_last_name)
            }

            sessionEditor.putString(USER_PHONE, user_mobile)
            sessionEditor.putString(USER_EMAIL, user_email_id)
            sessionEditor.putString(USER_UNIQUE_CODE, user_unique_id)
            sessionEditor.putString(USER_IMAGE, image)
            sessionEditor.putString(LATITUDE, user_lat)
            sessionEditor.putString(LONGITUDE, user_lng)
            if (responseJSONObject.has("imageurl")) {
                sessionEditor.putString(IMAGEURL, imageurl)
                // Overwrites the USER_IMAGE value written above with the base joined to the file
                // name, so "base/" plus "pic.png" gives "base/pic.png".
                sessionEditor.putString(USER_IMAGE, imageurl + image)
            }


            // commit changes
            sessionEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    fun savePermissionsData(responseJSONObject: String) {
        try {
            // Stored verbatim as text; it is read back through getGetAllServicePermissions.
            sessionEditor.putString(PERMISSIONDATA, responseJSONObject)
            sessionEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    fun hideMyAmount(wantToHide: Boolean) {
        try {
            // Read back by isHideAmount as "true" or "false".
            sessionEditor.putBoolean(ISHIDEAMOUNT, wantToHide)
            sessionEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    /**
     * Expects the map to be keyed by the companion key strings, such as "user_name"; a missing key
     * yields null, and putString with null removes that preference. The ID, image and location
     * entries are left as they were.
     */
    fun updateUserDetails(updateDataHashMap: HashMap<String, String>) {

        // Storing personal details in pref
        sessionEditor.putString(USER_NAME, updateDataHashMap.get(USER_NAME))
        sessionEditor.putString(FIRST_NAME, updateDataHashMap.get(FIRST_NAME))
        sessionEditor.putString(LAST_NAME, updateDataHashMap.get(LAST_NAME))
        sessionEditor.putString(USER_PHONE, updateDataHashMap.get(USER_PHONE))
        sessionEditor.putString(USER_EMAIL, updateDataHashMap.get(USER_EMAIL))
        // commit changes
        sessionEditor.commit()
    }


    /**
     * Check login method wil check user login status
     * If false it will redirect user to the welcome page
     */
    fun checkLogin() {
        // Check login status
        if (isLoggedIn) {

            // user is logged in, redirect him to Main Activity
            val i = Intent(_context, MainActivity::class.java)
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Starting Main Activity
            _context!!.startActivity(i)
        } else {
            // user is not logged in redirect him to Welcome Activity
            val i = Intent(_context, Welcome::class.java)
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Starting Welcome Activity
            _context!!.startActivity(i)
        }
    }


    /**
     * Clear session details
     */
    fun logoutUser() {
        // Clearing all data from Shared Preferences
        sessionEditor.clear()
        // Clears every key in the file, including the showcase value, the hide-amount flag and the
        // permission data, not only the login fields.
        sessionEditor.commit()

    }


    /**
     * Boolean form of isLogin; checkLogin branches on it.
     */
    val isLoggedIn: Boolean
        get() = pref!!.getBoolean(IS_LOGIN, false)

    companion object {
        // Shared preferences file name
        const val PREF_NAME = "BQCSPref"
        const val AUTO_PREF_NAME = "BQCSPref"

        // Shared by all instances; each constructor assigns it and checkLogin reads it, so reading
        // it before any instance is built throws UninitializedPropertyAccessException.
        lateinit var _context: Context
        // All Shared Preferences Keys

        const val IS_LOGIN = "IsLoggedIn"

        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"

        const val USER_UNIQUE_CODE = "user_unique_id"
        const val USER_NAME = "user_name"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val USER_PHONE = "user_phone"
        const val USER_EMAIL = "user_email"
        const val USER_ID = "user_id"
        const val USER_DOB = "user_dob"
        // Holds either the bare image value or, when the login response had imageurl, the base
        // joined to that value.
        const val USER_IMAGE = "user_image"
        const val IMAGEURL = "imageurl"
        const val SHOWCASE = "showcase"
        const val ISHIDEAMOUNT = "isHideAmount"
        // Key under which the raw permissions string is stored.
        const val PERMISSIONDATA = "permissionData"
    }

}
