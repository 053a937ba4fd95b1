package com.torrirel.io

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.io.rocketpaisa.api.GetResponse
import com.torrirel.io.ui.other_tarns_status_pages.FailedPage
import com.torrirel.io.ui.other_tarns_status_pages.PendingPage
import com.torrirel.io.ui.other_tarns_status_pages.SuccessPage
import com.torrirel.io.utils.NetworkUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Kotlin screens' shared helpers and in-memory state. What ConstantJava already holds (the
 * API client, toasts, logs, permissions, progress dialog, images, the refresh flag) is handed on
 * to it, so one value lives in one place. Members some callers read as fields and others through
 * getX()/setX() are @JvmField fields with explicit functions.
 */
object Constant {

    val url: GetResponse
        @JvmName("url") get() = ConstantJava.getUrl()

    fun getUrl(): GetResponse = ConstantJava.getUrl()

    val permissionText: String
        get() = ConstantJava.permissionText

    /** Auth of the login / forgot flows until verifyPIN stores the session. */
    @JvmField var userAuthId: String = ""
    fun setUserAuthId(auth: String) { userAuthId = auth }

    /** "yes": CreatePinActivity goes on to PinActivity; "no": back to LoginActivity. */
    @JvmField var shouldGoCreatePinPageToHome: String = ""

    /** "yes": the dashboard (and the AePS / mATM screens) fetch the user data again. */
    var userDataApiNeedRefresh: String
        get() = ConstantJava.userDataApiNeedRefresh
        @JvmName("putUserDataApiNeedRefresh") set(value) { ConstantJava.userDataApiNeedRefresh = value }
    fun setUserDataApiNeedRefresh(value: String) { ConstantJava.userDataApiNeedRefresh = value }

    @JvmField var fcm_token: String? = null

    /** The bank picked in SettSelectBankList (settlement) or SelectBeneficiaryBank (DMT). */
    @JvmField var settAddBankSelectedBankData: JSONObject? = null
    fun setSettAddBankSelectedBankData(data: JSONObject?) { settAddBankSelectedBankData = data }

    @JvmField var mobileCircleData: JSONObject? = null
    fun getMobileCircleData(): JSONObject? = mobileCircleData
    fun setMobileCircleData(data: JSONObject?) { mobileCircleData = data }

    @JvmField var mobileOperatorData: JSONObject? = null
    fun getMobileOperatorData(): JSONObject? = mobileOperatorData
    fun setMobileOperatorData(data: JSONObject?) { mobileOperatorData = data }

    /** "1" prepaid, "2" postpaid. */
    @JvmField var mobileType: String = ""
    fun getMobileType(): String = mobileType

    @JvmField var mobileOpImgUrl: String = ""
    fun setMobileOpImgUrl(imgUrl: String) { mobileOpImgUrl = imgUrl }

    @JvmField var remitterListRefresh: String = ""
    fun setRemitterListRefresh(value: String) { remitterListRefresh = value }
    @JvmField var beneficiaryListRefresh: String = ""

    /** UtiAgent's form, kept while the state picker is open. */
    @JvmField var enterPostcode: String = ""
    @JvmField var enterAddress: String = ""
    @JvmField var lastPanId: String = ""

    const val UTIITSLUrl = "https://www.psaonline.utiitsl.com/psaonline/"

    /** Calls back with the response body (null for a non-2xx reply), or null on failure. */
    fun callAnApi(mContext: Context, call: Call<String>, callback: (String?) -> Unit) {
        ConstantJava.callAnApi(mContext, call, bodyOrNull(callback))
    }

    /** As callAnApi, without the progress dialog. */
    fun callMostApi(mContext: Context, call: Call<String>, callback: (String?) -> Unit) {
        ConstantJava.callMostApi(mContext, call, bodyOrNull(callback))
    }

    private fun bodyOrNull(callback: (String?) -> Unit) = object : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) = callback(response.body())
        override fun onFailure(call: Call<String>, t: Throwable) = callback(null)
    }

    /** "s" opens SuccessPage, "f" FailedPage, anything else PendingPage. */
    fun goToNextScreen(context: Context, transData: JSONObject, mainMsg: String, message: String, type: String) {
        val page = when (type) {
            "s" -> SuccessPage::class.java
            "f" -> FailedPage::class.java
            else -> PendingPage::class.java
        }
        val intent = Intent(context, page)
        intent.putExtra("transData", transData.toString())
        intent.putExtra("mainMsg", mainMsg)
        intent.putExtra("message", message)
        // Callers pass applicationContext.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun setToast(context: Context, data: String?) = ConstantJava.setToast(context, data)

    fun setToastLong(context: Context, data: String?) = ConstantJava.setToastLong(context, data)

    fun logPrint(name: String, data: String?) = ConstantJava.logPrint(name, data)

    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    fun showNoInternetMessage(context: Context) = NetworkUtils.showNoInternetMessage(context)

    fun getPermissionsFromSession(context: Context, searchValue: String): Boolean =
        ConstantJava.getPermissionsFromSession(context, searchValue)

    fun getProgressBar(context: Context): Dialog = ConstantJava.getProgressBar(context)

    fun setLoginStatusBar(activity: AppCompatActivity) = ConstantJava.setStatusBar(activity)

    fun hideKeyBoard(context: Context, editText: EditText) = ConstantJava.hideKeyBoard(context, editText)

    fun showkeyboard(context: Context, editText: EditText) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun getCurrentDateTimeAsString(): String =
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(Date())

    /** "2024-05-20" -> "20 May 2024"; other text is shown as it came. */
    fun formatDate(date: String): String = reformat(date, "yyyy-MM-dd", "dd MMM yyyy")

    /** DMT "2024-05-20 14:05:00" -> "20 May 2024, 02:05 PM"; other text is shown as it came. */
    fun dmtFormatDate(date: String): String = reformat(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a")

    private fun reformat(date: String, from: String, to: String): String = try {
        SimpleDateFormat(to, Locale.US).format(SimpleDateFormat(from, Locale.US).parse(date)!!)
    } catch (e: ParseException) {
        date
    }

    /** "1240" -> "1240.00"; text that is not a number is shown as it came. */
    fun formatAmount(amount: String): String =
        amount.toDoubleOrNull()?.let { String.format(Locale.US, "%.2f", it) } ?: amount

    /** "1.9" is lower than "1.10": the dot-separated parts are compared as numbers, a missing part as 0. */
    fun isVersionLower(installed: String?, latest: String): Boolean {
        val installedParts = installed.orEmpty().split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val latestParts = latest.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(installedParts.size, latestParts.size)) {
            val installedPart = installedParts.getOrElse(i) { 0 }
            val latestPart = latestParts.getOrElse(i) { 0 }
            if (installedPart != latestPart) return installedPart < latestPart
        }
        return false
    }

    fun setProfileImage(context: Context, image: String, imageView: ImageView) =
        ConstantJava.setProfileImg(context, image, imageView)

    fun setBankImage(context: Context, image: String, imageView: ImageView) =
        ConstantJava.setImage(context, image, imageView)

    fun setMobileOpImage(context: Context, image: String, imageView: ImageView) =
        ConstantJava.setImage(context, image, imageView)

    fun setDthOpImage(context: Context, image: String, imageView: ImageView) =
        ConstantJava.setImage(context, image, imageView)

    fun setBillerImage(context: Context, image: String, imageView: ImageView) =
        ConstantJava.setImage(context, image, imageView)
}
