package com.sydavik.sdk.v2.core.scope

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.regex.Pattern

/**
 * Helps get and set deep nested values in [JsonNode].
 */
class Path(
  name: String,
  val next: Path?,
) {

  /** Normalized name. After removing ending `[0]` */
  val name: String

  /** Normalized index. If the given name ends with `[0]`, [index] is 0. */
  val index: Int?

  /** True if [index] is not null. False if [index] is null */
  val hasIndex: Boolean

  /** True if there is no [next] segment. */
  val isLeaf: Boolean

  init {
    val matcher = indexRegex.matcher(name)

    // The greedy group keeps only the last bracket, so "a[1][2]" gives name "a[1]" and index 2.
    // Digits beyond the Int range make parseInt throw NumberFormatException.
    this.name = if (matcher.matches()) matcher.group(1) else name
    this.index = if (matcher.matches()) Integer.parseInt(matcher.group(2)) else null
    this.hasIndex = index != null
    this.isLeaf = next == null
  }

  private fun arrayItem(
    array: ArrayNode,
    index: Int,
  ): ObjectNode {
    // ArrayNode.get returns null only past the end. A new object is then placed at that index,
    // or in place of a padded JSON null, with earlier slots padded with nulls.
    var node = array[index]
    if (node == null || node.isNull) {
      node = ObjectNode(JsonNodeFactory.instance)
      ensureCapacity(array, index).set(index, node)
    }
    return node as ObjectNode
  }

  private fun ensureCapacity(
    array: ArrayNode,
    index: Int,
  ): ArrayNode {
    // Pads with JSON nulls so the index becomes valid: size 1 and index 3 add three nulls, giving
    // size 4.
    while (array.size() <= index) {
      array.add(NullNode.instance)
    }
    return array
  }

  /**
   * Get a value from [JsonNode].
   *
   * @param json [JsonNode] to read from.
   * @param type [DataType] of the value to read.
   * @param T Type of the returned value.
   * @return Value for [T]
   */
  fun <T> get(
    json: JsonNode,
    type: DataType<T>,
  ): T? {
    // A missing key yields null, but a stored JSON null is a NullNode and still goes to type.get.
    val node = json[name] ?: return null

    return when {
      hasIndex ->
        (node as ArrayNode).let {
          when {
            // An index past the end yields null. Padded slots hold NullNode, not null.
            isLeaf -> it[index!!]?.let(type::get)
            next != null -> it[index!!]?.let { item -> next.get(item, type) }
            else -> null
          }
        }

      next != null -> next.get(node, type)

      else -> type.get(node)
    }
  }

  /**
   * Set value to [JsonNode].
   *
   * @param json [JsonNode] to write into.
   * @param type [DataType] of the value to write,
   * @param value Value to Write.
   */
  fun <T> set(
    json: JsonNode,
    type: DataType<T>,
    value: T,
  ) {
    when {
      isLeaf -> {
        when {
          hasIndex ->
            (
              json[name] ?: ArrayNode(JsonNodeFactory.instance).also {
                (json as ObjectNode).set<ObjectNode>(name, it)
              }
            ).also {
              // A missing array is created and attached to the parent first, so the write reaches
              // the root.
              ensureCapacity(it as ArrayNode, index!!)[index] = type.toNode(value)
            }

          else -> type.set(json as ObjectNode, name, value)
        }
      }

      else -> {
        // Intermediate objects and arrays are attached before recursing, so deeper writes are
        // visible from the root. An existing node of another kind makes the cast throw.
        when {
          hasIndex ->
            arrayItem(
              (
                json[name]
                  ?: ArrayNode(JsonNodeFactory.instance).also {
                    (json as ObjectNode).set<ObjectNode>(name, it)
                  }
                )
                as ArrayNode,
              index!!,
            ).also { next!!.set(it, type, value) }

          else ->
            next!!.set(
              (
                json[name]
                  ?: ObjectNode(JsonNodeFactory.instance).also {
                    (json as ObjectNode).set<ObjectNode>(name, it)
                  }
                )
                as ObjectNode,
              type,
              value,
            )
        }
      }
    }
  }

  override fun toString(): String {
    // Rebuilds the dotted form used as the event key. parse("a.b[01]") prints "a.b[1]", so
    // differently written keys share watchers.
    val base = if (hasIndex) "$name[$index]" else name
    return if (!isLeaf) "$base.$next" else base
  }

  companion object {

    private val indexRegex = Pattern.compile("^(.*)\\[([0-9]+)\\]\$")

    /**
     * Parse dot separated path string.
     *
     * @param path Path string to Parse from. Dot separated string.
     * @return Parsed [Path]
     */
    fun parse(path: String): Path {
      var next: Path? = null

      // Built back to front so each segment links to the one after it: "a.b[1].c" becomes a, then
      // b[1], then c. split always returns at least one part, so next is never null here.
      for (key in path.split(".").asReversed()) {
        next = Path(key, next)
      }

      return next!!
    }
  }
}
