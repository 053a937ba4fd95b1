/*
 * Holds an intent definition that Jackson reads from snake_case JSON keys: type, URI, parameters
 * and package lists.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only the two package lists may be null.
 */
data class IntentModal(
    @JsonProperty("intent_type") val intentType: String,
    @JsonProperty("intent_uri") val intentUri: ValueSpecModel,
    @JsonProperty("intent_params") val intentParams: List<IntentParam>,
    @JsonProperty("enabled_packages") val enabledPackages: List<Package>?,
    @JsonProperty("disabled_packages") val disabledPackages: List<Package>?
)
