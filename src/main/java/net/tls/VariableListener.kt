package net.tls

import android.app.Activity

/**
 * Told when a ScreenState variable changes; newValue is the whole variables map.
 */
interface VariableListener {
    fun onVariableChanged(newValue: Any, activity: Activity)
}
