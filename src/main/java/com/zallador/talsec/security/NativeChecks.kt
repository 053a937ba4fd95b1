/*
 * Static Java-callable wrappers over environment checks; every method takes its answer directly
 * from the native layer and adds no caching or logic of its own.
 */
package com.zallador.talsec.security

import com.zallador.talsec_security.security.Natives

object NativeChecks {
    @JvmStatic
    fun getBlacklistedApps(): Array<String> {
        return Natives.a.d()
    }

    @JvmStatic
    fun isEnvironmentSafe(): Boolean {
        return Natives.a.h()
    }

    @JvmStatic
    fun getStatusCode(): Int {
        return Natives.a.i()
    }

    @JvmStatic
    fun containsAnyApp(apks: Array<String>): Boolean {
        return Natives.a.a(apks)
    }
}
