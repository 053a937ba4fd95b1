/*
 * Holds the start-up settings for the SDK; the response handler, theme and UAT flag stay mutable,
 * so they can be set after construction.
 */
package com.sydavik.sdk.v2.model

class SdkConfig(
    val merchantLogo: String,
    val flowType: String,
    val flowConfig: FlowConfig,
    var responseHandler: ResponseHandler? = null,
    var themeConfig : Int? = null,
    var isUAT:Boolean? = false
)
