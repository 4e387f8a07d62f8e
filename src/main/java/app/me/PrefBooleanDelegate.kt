package app.me

import android.content.SharedPreferences

/**
 * Reads one boolean preference. The default lambda runs on every read, even when the key is
 * stored.
 */
class PrefBooleanDelegate(
    private val key: String?,
    private val defaultValue: () -> Boolean
) : (SharedPreferences, String) -> Boolean {
    // Falls back to the property key when no explicit key is given
    override fun invoke(preferences: SharedPreferences, k: String): Boolean =
        preferences.getBoolean(key ?: k, defaultValue())
}
