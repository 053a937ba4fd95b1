package listeners

import android.content.Intent

/**
 * Callbacks for the SMS user consent flow.
 */

interface SmsRetrieverListener {
    /**
     * Called when the retriever reports CommonStatusCodes.TIMEOUT.
     */
    fun onTimeout()
    /**
     * Receives the consent intent taken from a successful SMS_RETRIEVED_ACTION broadcast.
     */
    fun onConsentIntent(intent: Intent)
}
