/*
 * Looks up one object in a JSON array. The list node is converted to a list of maps, and the first
 * map whose field named by queryKey equals queryKeyValue is picked. That map is then returned as a
 * JSON tree, or null if nothing matched. Watching follows only the list, so changes to the key or
 * key value notify no watcher.
 */
package com.sydavik.sdk.v2.core

import com.sydavik.sdk.v2.core.events.Subscription
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode

class QueryListValueSpec<T>(
    private val queryList: ValueSpec<T>,
    private val queryKey: ValueSpec<T>,
    private val queryKeyValue: ValueSpec<T>
) : ValueSpec<T> {

    override fun value(): T {
        val listNode = queryList.value()
        val parsedList = listNode?.let { JsonUtil.treeToValue(it as JsonNode, List::class.java) as List<Map<String, T>> }
        val foundValue: Any? = parsedList?.find {
            // Both specs are re-read for every element; queryKey must yield a String, otherwise
            // the cast throws.
            queryKeyValue.value() == it[queryKey.value() as String]
        }
        val foundValueNode: JsonNode? = foundValue?.let { JsonUtil.valueToTree(it) }
        """
            foundValue:: $foundValueNode
            queryKey:: ${queryKey.value()}
            queryKeyValue:: ${queryKeyValue.value()}
            queryList:: $parsedList
        """.trimIndent()
        return foundValueNode as T
    }

    override fun watch(watcher: (T) -> Unit): Subscription {
        return queryList.watch(watcher)
    }

}
