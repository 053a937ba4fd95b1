package com.sydavik.sdk.v2.utilities

import android.util.Log

/**
 * Logs this message at debug level under tag.
 */
fun String.LOG(tag: String?) {
    Log.d(tag, this)
}
