package com.sydavik.sdk.v2.core.events

import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Default in-memory implementation of [EventEmitter].
 */
class DefaultEventEmitter : EventEmitter {
    private val TAG = DefaultEventEmitter::class.simpleName

    /**
     * Map of event keys to their subscribers.
     */
    private val subscriptions: MutableMap<String, MutableSet<(Any) -> Unit>> = mutableMapOf()

    /**
     * Finds all subscription keys that start with the given [matchKey] + "."
     * @param matchKey The prefix to search for
     * @return List of matching subscription keys
     */
    private fun findSubKeys(matchKey: String): List<String> {
        val subKeys = mutableListOf<String>()
        for (key in subscriptions.keys) {
            if (key.startsWith("$matchKey.")) {
                subKeys.add(key)
            }
        }
        return subKeys
    }

    /**
     * Also creates an empty entry, so emitting or unsubscribing registers the key for findSubKeys.
     */
    private fun subscribersFor(key: String): MutableSet<(Any) -> Unit> {
        return subscriptions.getOrPut(key) { mutableSetOf() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> emit(key: String, value: T) {
        val message = "key:: $key value:: $value"

        // Iterate over a copy so watchers may subscribe or unsubscribe while being notified
        subscribersFor(key).toMutableSet().forEach { (it as (T) -> Unit).invoke(value) }

        // If the value is a JSON object (but not null or array), process sub-keys
        val keyValue = value
        if (keyValue is ObjectNode && !keyValue.isNull && !keyValue.isArray) {
            val keysPresent = findSubKeys(key)
            // For subKey "user.address.city" and key "user", the flattened value is looked up
            // under "address.city". Subscribers fire only when that entry exists.
            keysPresent.forEach { subKey ->
                val jsonNodeValue = JsonUtil.flattenJson(value as JsonNode)[subKey.split(
                    "$key."
                )[1]]
                if (jsonNodeValue != null) {
                    // Recursing lets subscribers under this sub-key receive nested object values
                    // in turn.
                    emit(subKey, jsonNodeValue as T)
                }
                val log = """
                        key:: $key 
                        keyValue:: $keyValue
                        subKey:: $subKey
                        subKeyVal:: $jsonNodeValue
                    """.trimIndent()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> subscribe(key: String, watcher: (T) -> Unit) {
        subscribersFor(key).add(watcher as (Any) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> unsubscribe(key: String, watcher: (T) -> Unit) {
        subscribersFor(key).remove(watcher as (Any) -> Unit)
    }
}
