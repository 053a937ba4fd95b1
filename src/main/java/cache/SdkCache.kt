package cache

import android.content.Context

/**
 * Opens the SDK cache preferences.
 */
class SdkCache(context: Context) {

    /**
     * The preferences handle is opened here and not kept in a field.
     */
    init {
        context.getSharedPreferences("SDK_CACHE_PREFS", Context.MODE_PRIVATE)
    }

    companion object {
        // Resolves the class name; the result is not kept
        init {
            this::class.simpleName
        }

        @Volatile
        var instance: SdkCache? = null
    }
}
