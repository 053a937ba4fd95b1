/*
 * Keeps every value in one private Jackson object tree, turning string keys into Path chains that
 * read and write nested nodes. Variables it creates share this scope and its emitter.
 */
package com.sydavik.sdk.v2.core.scope

import com.sydavik.sdk.v2.core.events.DefaultEventEmitter
import com.sydavik.sdk.v2.core.events.EventEmitter
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

internal class ObjectNodeStoreScope : Scope {

  private val root: ObjectNode = ObjectNode(JsonNodeFactory.instance)
  private val eventEmitter: EventEmitter = DefaultEventEmitter()

  override fun <T> get(key: String, type: DataType<T>): T? = get(Path.parse(key), type)

  override fun <T> set(key: String, type: DataType<T>, value: T) {
    set(Path.parse(key), type, value)
  }

  override fun toString(): String = "ObjectNodeStoreScope(root=$root, eventEmitter=$eventEmitter)"

  override fun <T> variable(
    key: String,
    type: DataType<T>,
  ): ScopeVariable<T> {
    return DefaultScopeVariable(this, eventEmitter, Path.parse(key), type)
  }

  override fun <T> get(path: Path, type: DataType<T>): T? = path.get(root, type)

  override fun <T> set(
    path: Path,
    type: DataType<T>,
    value: T,
  ) {
    path.set(root, type, value)
    // Emits only after the tree is updated, so watchers reading the scope see the new value. The
    // key is the normalized path, so "list[01].x" emits as "list[1].x", the same key a variable
    // watches.
    eventEmitter.emit(path.toString(), value)
  }
}
