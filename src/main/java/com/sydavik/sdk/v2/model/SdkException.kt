/*
 * Wraps an SdkError so it can be thrown, with msg as the exception message.
 */
package com.sydavik.sdk.v2.model

class SdkException(val sdkError: SdkError) : Exception(sdkError.msg)
