package com.sydavik.sdk.v2.core.scope

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Enables type casting and serialization for [Scope].
 */
interface DataType<T> {

  /**
   * Writes an attribute into [JsonNode].
   *
   * @param json JSON object to write into.
   * @param key Key in the JSON object where the value will be written.
   * @param value Value to write.
   */
  fun set(json: ObjectNode, key: String, value: T)

  /**
   * Converts a value into node.
   *
   * @param value Value to convert.
   * @return Converted value.
   */
  fun toNode(value: T): JsonNode

  /**
   * Reads value from [JsonNode].
   *
   * @param json Value to read.
   * @return Read value;
   */
  fun get(json: JsonNode): T
}
