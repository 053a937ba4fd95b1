/*
 * Callback SmsReceiver gives a map with optional otp and originatingAddress entries.
 */
package listeners

interface OtpListener {
    fun onOtpReceived(otpData: Map<String, String>)

}
