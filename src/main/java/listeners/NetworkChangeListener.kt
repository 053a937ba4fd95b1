/*
 * Callback that SmsReceiver gives whether Wi-Fi or cellular is active.
 */
package listeners

interface NetworkChangeListener {
     fun onNetworkChange(internetConnected : Boolean)
}
