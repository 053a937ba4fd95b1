package app.token

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Values for the BD-TraceId and BD-Timestamp headers (and the scope's util.randomString /
 * util.currentTimeStamp): a fresh random id and the current time on each call.
 */
object IdGenerator {

    fun generateId(): String = UUID.randomUUID().toString().replace("-", "")

    fun currentTimestamp(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
}
