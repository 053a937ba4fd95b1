package com.sydavik.sdk.v2.core.scope

/**
 * Key value in-memory store.
 */
interface Scope {

  /**
   * Get a value from scope.
   *
   * @param key Path to search for.
   * @param type DataType of the value.
   * @param T Expected value.
   * @return Requested value if found else null.
   */
  fun <T> get(key: String, type: DataType<T>): T?

  /**
   * Get a value from scope.
   *
   * @param path Parsed path to search for.
   * @param type DataType of the value.
   * @param T Expected value.
   * @return Requested value if found else null.
   */
  fun <T> get(path: Path, type: DataType<T>): T?

  /**
   * Set a value into scope.
   *
   * @param key Path to write into.
   * @param type DataType of the value.
   * @param value New value.
   */
  fun <T> set(key: String, type: DataType<T>, value: T)

  /**
   * Set a value into scope.
   *
   * @param path Parsed path to write into.
   * @param type DataType of the value.
   * @param value New value.
   */
  fun <T> set(path: Path, type: DataType<T>, value: T)

  /**
   * Get a path specific variable.
   *
   * @param key Path to get variable
   * @param type DataType of the value.
   * @param T Expected value.
   * @return An instance of scope variable.
   */
  fun <T> variable(
    key: String,
    type: DataType<T>,
  ): ScopeVariable<T>
}
