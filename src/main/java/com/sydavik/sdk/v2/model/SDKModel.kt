/*
 * Requires each model to expose its component kind as an SDKObject.
 */
package com.sydavik.sdk.v2.model

interface SDKModel {
    val objectId: SDKObject
}
