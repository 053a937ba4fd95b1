/*
 * Converts between Kotlin objects, JSON text and Jackson trees through one shared mapper, and
 * flattens a JSON tree into a one-level map. The public flattenJson hands an empty map to the
 * private recursive overload, which walks objects and arrays and builds dotted keys from field
 * names and indexes. It then sends the collected leaf nodes back through the mapper to get plain
 * values. The mapper ignores unknown properties and accepts a single value where an array is
 * expected.
 */
package com.sydavik.sdk.v2.utilities

import android.util.Log
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.ValueNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

object JsonUtil {
    val objectMapper: ObjectMapper =
        jacksonObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)

    fun <T> valueToTree(t: T): JsonNode = objectMapper.valueToTree<JsonNode>(t)

    fun <T> treeToValue(
        node: JsonNode, valueType: Class<T>,
    ): T = objectMapper.treeToValue(node, valueType)

    fun <T> getObject(content: String, valueType: Class<T>): T = objectMapper.readValue(content, valueType)

    fun <T> getJsonString(t: T): String = objectMapper.writeValueAsString(t)

    fun flattenJson(input: JsonNode): Map<*, *> {
        val flattenedMap = mutableMapOf<String?, ValueNode>()
        flattenJson(input, null, flattenedMap)
        // Converting the map of ValueNode to a tree and back turns each leaf into a plain value.
        // For example, {"a":{"b":[1,2]}} yields "a.b.0" -> 1 and "a.b.1" -> 2.
        return treeToValue(valueToTree(flattenedMap), Map::class.java);
    }

    private fun flattenJson(jsonNode: JsonNode, fieldName: String?, flattenedMap: MutableMap<String?, ValueNode>) {
        when (jsonNode) {
            is ObjectNode -> {
                val fields = jsonNode.fields()
                // A null fieldName marks the root, so top-level keys get no leading dot.
                val prefix = if (fieldName == null) "" else "$fieldName."
                while (fields.hasNext()) {
                    val entry = fields.next()
                    flattenJson(entry.value, prefix + entry.key, flattenedMap)
                }
            }
            is ArrayNode -> {
                val size = jsonNode.size()
                val prefix = if (fieldName == null) "" else "$fieldName."
                // Indexes become key segments, so an empty array, like an empty object, adds no
                // entries.
                for (i in 0 until size) {
                    val arrayElement = jsonNode.get(i)
                    flattenJson(arrayElement, prefix + i, flattenedMap)
                }
            }
            is ValueNode -> {
                // A scalar at the root is stored under the null key. When two paths give the same
                // key, for example a field literally named "a.b" and a nested a.b, the later one
                // overwrites the earlier.
                flattenedMap[fieldName] = jsonNode
            }
            else -> {
                Log.e(JsonUtil::class.simpleName, "unknown json node")
            }
        }
    }
}
