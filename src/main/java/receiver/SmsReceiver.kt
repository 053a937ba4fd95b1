/*
 * Receives three kinds of broadcasts and passes each to registered callbacks. SMS user-consent
 * results go to the single consent listener. Incoming SMS messages are scanned for a six-digit
 * code, which is passed to every OTP listener. Connectivity changes are reported to every network
 * listener. A process-wide instance comes from getInstance, and listeners must be attached to that
 * instance before the broadcasts arrive.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Telephony
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import listeners.NetworkChangeListener
import listeners.OtpListener
import listeners.SmsRetrieverListener
import java.util.regex.Pattern

class SmsReceiver : BroadcastReceiver() {
    val otpListeners = ArrayList<OtpListener>()
    val networkListeners = ArrayList<NetworkChangeListener>()
    /**
     * Must be set through setSmsListener before an SMS_RETRIEVED broadcast arrives, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var smsBroadcastReceiverListener: SmsRetrieverListener

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                val extras = intent.extras
                // The SUCCESS case expects EXTRA_CONSENT_INTENT, the TIMEOUT case needs no other
                // extra, and any other status code is ignored.
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status


                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {

                        // Get consent intent
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        consentIntent?.let {
                            smsBroadcastReceiverListener.onConsentIntent(it)
                        }
                    }

                    CommonStatusCodes.TIMEOUT ->
                        smsBroadcastReceiverListener.onTimeout()

                }
            }
            Telephony.Sms.Intents.SMS_RECEIVED_ACTION -> {


                var otpResult: String? = null
                var senderAddress: String? = null

                val otpMap = mutableMapOf<String, String>()

                // A long SMS arrives as several parts, so the sender and code are gathered across
                // all of them.
                val smsBody = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                // Each part overwrites the sender; a part without a match keeps the latest earlier
                // match.
                for (smsMessage in smsBody) {
                    senderAddress = smsMessage.originatingAddress

                    val messageBody = smsMessage.messageBody
                    // \b\d{6}\b takes the first run of exactly six digits bounded by non-word
                    // characters; for example, "Code 123456." gives "123456" while "1234567" gives
                    // no match.
                    otpResult = Regex("\\b\\d{6}\\b").find(messageBody)?.value?.trim() ?: otpResult
                }

                otpResult?.let { otpMap["otp"] = it }
                senderAddress?.let { otpMap["originatingAddress"] = it }


                // Listeners are called even when the map is empty, and all of them receive the
                // same map instance.
                for (listener in otpListeners) {
                    listener.onOtpReceived(otpMap)
                }
            }
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                for (listener in networkListeners) {
                    // Connectivity is queried again for each listener, so each one receives the
                    // state at the time of its own call.
                    val connectivityManager =
                        context.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    // True only when the active network has a Wi-Fi or cellular transport; no
                    // network, missing capabilities or another transport such as ethernet gives
                    // false.
                    val isConnected = activeNetwork?.let { network ->
                        connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->

                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        }

                    } == true

                    listener.onNetworkChange(isConnected)
                }
            }
        }
    }

    /**
     * There is no duplicate check, so a listener added twice is notified twice for each change.
     */
    fun registerNetworkListener(networkBroadcastListener: NetworkChangeListener) {
        networkListeners.add(networkBroadcastListener)
    }

    // The forms the checkout SDK calls.
    fun setSmsListener(listener: SmsRetrieverListener) { smsBroadcastReceiverListener = listener }
    fun extractOtp(message: String): String? = Companion.extractOtp(message)

    companion object {
        // Resolves the class name; the result is not kept
        init {
            SmsReceiver::class.simpleName
        }

        @Volatile
        private var instance: SmsReceiver? = null

        // Double-checked locking on the volatile field makes sure at most one instance is created
        // even when this is called from several threads.
        fun getInstance(): SmsReceiver {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = SmsReceiver()
                    }
                }
            }
            return instance!!
        }

        fun sharedInstance(): SmsReceiver = getInstance()

        // Uses the same six-digit rule as the SMS branch and returns the first match, or null when
        // there is none.
        fun extractOtp(message: String): String? {
            val otpPattern = Pattern.compile("\\b\\d{6}\\b")
            val matcher = otpPattern.matcher(message)
            var otp: String? = null
            if (matcher.find()) {
                otp = matcher.group(0)
            }

            return otp ?: null
        }
    }
}
