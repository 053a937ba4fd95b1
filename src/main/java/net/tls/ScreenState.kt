package net.tls

import android.app.Activity

/**
 * Shared variables, the listeners told of their changes and the activity those listeners show on.
 */
class ScreenState {
    val variables: MutableMap<String, Any> = mutableMapOf()
    val listeners: MutableList<VariableListener> = mutableListOf()
    lateinit var activity: Activity
}
