/*
 * A callback that takes a value of type T and returns nothing.
 */
package com.sydavik.sdk.v2.core

typealias Watcher<T> = (T) -> Unit
