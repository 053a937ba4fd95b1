/*
 * Supplies one shared DataType instance for each supported value kind, so Path can write, wrap and
 * read typed values in a Jackson tree without knowing the node class. Each instance pairs set,
 * which puts the value under an object key, with toNode, which builds a standalone node for an
 * array slot, and with get, which converts an existing node back.
 */
package com.sydavik.sdk.v2.core.scope

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.DoubleNode
import com.fasterxml.jackson.databind.node.IntNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.TextNode
import com.fasterxml.jackson.databind.node.ValueNode

object DataTypes {

  val INT = object : DataType<Int> {
    override fun set(json: ObjectNode, key: String, value: Int) {
      json.put(key, value)
    }

    override fun toNode(value: Int): ValueNode = IntNode(value)

    // asInt converts rather than checks, so a text node "12" reads as 12 and a non-numeric node
    // reads as 0.
    override fun get(json: JsonNode): Int = json.asInt()
  }
  val STRING = object : DataType<String> {
    override fun get(json: JsonNode): String = json.asText()
    override fun set(json: ObjectNode, key: String, value: String) {
      json.put(key, value)
    }

    override fun toNode(value: String): ValueNode = TextNode(value)
  }

  val BOOLEAN = object : DataType<Boolean> {
    override fun set(json: ObjectNode, key: String, value: Boolean) {
      json.put(key, value)
    }

    override fun toNode(value: Boolean): ValueNode = BooleanNode.valueOf(value)

    override fun get(json: JsonNode): Boolean = json.asBoolean()
  }

  val JSONNODE = object : DataType<JsonNode> {
    override fun set(json: ObjectNode, key: String, value: JsonNode) {
      json.set<JsonNode>(key, value)
    }

    // Array slots get a deep copy, so later edits to the caller's node do not change the stored
    // slot.
    override fun toNode(value: JsonNode): JsonNode {
      return value.deepCopy()
    }

    // Returns the stored node itself, so changing the result changes the scope's tree.
    override fun get(json: JsonNode): JsonNode = json
  }

  val DOUBLE = object : DataType<Double> {
    override fun set(json: ObjectNode, key: String, value: Double) {
      json.put(key, value)
    }

    override fun toNode(value: Double): ValueNode = DoubleNode(value)

    override fun get(json: JsonNode): Double = json.asDouble()
  }
}
