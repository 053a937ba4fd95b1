/*
 * Process-wide holder for one SdkConfig; assign config before reading it.
 */
package com.sydavik.sdk.v2.model

object OrderInfo {


    lateinit var config: SdkConfig
}
