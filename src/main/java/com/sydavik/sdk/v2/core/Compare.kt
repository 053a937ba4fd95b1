/*
 * Membership operator that is true when the JSON array in a contains b's value.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode

internal class Compare : Operator<Any> {
    override fun evaluate(a: ValueSpec<Any>, b: ValueSpec<Any>): Boolean {
        return if (a.value() != null && b.value() != null) {
            // The cast means a must hold a JsonNode, and any other type throws ClassCastException.
            JsonUtil.treeToValue(a.value()!! as JsonNode, List::class.java)
                .contains(b.value()!!)
        } else false
    }
}
