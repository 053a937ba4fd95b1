/*
 * Describes an action by id and type, with follow-up actions on success or failure and a success
 * criterion.
 */
package com.sydavik.sdk.v2.model

interface ActionConfig {
    val objectId:String?
    val actionId:String?
    val actionType:String?
    val onSuccess: List<ActionConfigModel>?
    val onFailure: List<ActionConfigModel>?

    val successCriteria: ValueSpecModel?
}
