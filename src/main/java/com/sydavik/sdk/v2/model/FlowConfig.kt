package com.sydavik.sdk.v2.model

/**
 * Every member but authToken is nullable. Only childWindow is a var, so implementations must allow it to be
 * reassigned.
 */
interface FlowConfig {
    val authToken: String
    val retryAttempt: Int?
    var childWindow: Boolean?
}
