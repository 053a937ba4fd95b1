/*
 * Describes an SDK failure; type holds one of the three companion categories and defaults to
 * SDK_ERROR.
 */
package com.sydavik.sdk.v2.model

class SdkError(
    val msg: String,
    val description:String = "",
    val type: Int = SDK_ERROR,
    val code: Int? = null
) {

    override fun toString(): String {
        // The code field is not part of this string.
        return "SdkError( type='$type', msg='$msg'" + ", response='$description)"
    }

    companion object {
        const val SERVICE_ERROR = 1
        const val ACTION_ERROR = 2
        const val SDK_ERROR = 3
    }
}
