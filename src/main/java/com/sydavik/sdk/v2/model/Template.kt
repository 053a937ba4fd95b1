/*
 * Pairs a version with the list of screen configs for Jackson mapping, and objectId defaults to
 * SDKObject.TEMPLATE.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class Template(
    @JsonProperty("objectid") override val objectId: SDKObject = SDKObject.TEMPLATE,
    @JsonProperty("version") val version: Version,
    @JsonProperty("screens") val screens: List<ScreenConfig>
) : SDKModel {

    /**
     * Prints only the version numbers and the screen count, not the screens' contents.
     */
    override fun toString(): String {
        return "template(minor= ${this.version.minor}, major= ${this.version.major} totalScreens= ${this.screens.size})"
    }
}
