package app.core

import android.content.Context

class AppSettingsHolder2(private val context: Context) {
    /**
     * Lazy, so the preferences file is opened only on first use.
     */
    private val settingsLazy = lazy { context.getSharedPreferences("settings", Context.MODE_PRIVATE) }

    // 1000 packed into both 32-bit halves of the long.
    private val pollIntervalMillis: Long = (1000L and 0xffffffffL) or (1000L shl 32)
}
