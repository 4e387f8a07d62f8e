/*
 * Reads a sound selection from SharedPreferences and returns the constructor's default whenever
 * the chosen key has no stored string. Any stored text must decode to a non-null SelectedSounds.
 * Malformed text or a stored JSON null makes decodeFromString throw a SerializationException
 * instead of yielding the default.
 */
package app.settings

import android.content.SharedPreferences
import app.json.JsonFactory

/**
 * variant 0 reads lorsaZoSound and any other value reads gentleAwakenings. These are the keys
 * SettingsEditorWriter writes for variant 1 and for variants above 5.
 */
class SoundSettingsReader constructor(
    private val defaultValue: SelectedSounds,
    private val jsonBridge: JsonFactory,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(preferences: Any?, key: Any?): Any? {
        val sharedPreferences = preferences as SharedPreferences
        val snapshot = key as String
        when (this.variant) {
            0 -> {
                val string = sharedPreferences.getString("lorsaZoSound", null)
                // Only an absent key falls back to defaultValue; with no lorsaZoSound entry, the
                // very instance given to the constructor is returned.
                if (string == null) return this.defaultValue
                val selectedSounds = this.jsonBridge.json.decodeFromString(SelectedSounds.serializer(), string)
                return selectedSounds ?: this.defaultValue
            }
            else -> {
                val string = sharedPreferences.getString("gentleAwakenings", null)
                if (string == null) return this.defaultValue
                val selectedSounds = this.jsonBridge.json.decodeFromString(SelectedSounds.serializer(), string)
                return selectedSounds ?: this.defaultValue
            }
        }
    }
}
