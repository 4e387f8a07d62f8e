/*
 * Reads one settings value back from SharedPreferences, decoding the JSON that
 * SettingsEditorWriter stored under the key the variant selects. The key argument is cast to
 * String but does not choose the preference key. Variant 0 and the fallback branch both return
 * null for a missing key or for a stored JSON null, and decoding errors propagate to the caller.
 */
package app.settings

import com.dorbenor.app.alarm.receiver.AlarmSnoozeWindow as SnoozeWindow
import android.content.SharedPreferences
import app.json.JsonFactory
import kotlinx.serialization.builtins.nullable

/**
 * variant 0 reads alarmSettings, 1 reads alarmSnoozeWindow, and anything else reads
 * lorsaZoBackground. These are SettingsEditorWriter variants 3, 4 and 0.
 */
class SettingsReader constructor(private val jsonBridge: JsonFactory, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(preferences: Any?, key: Any?): Any? {
        when (this.variant) {
            0 -> {
                val sharedPreferences = preferences as SharedPreferences
                val snapshot = key as String
                var result: Any? = null
                // A stored JSON null, which SettingsEditorWriter variant 3 writes for a null
                // value, decodes to null here, just as a missing key does.
                val string = sharedPreferences.getString("alarmSettings", null)
                if (string != null) {
                    val decoded = this.jsonBridge.json.decodeFromString(SelectedSounds.serializer().nullable, string)
                    if (decoded != null) {
                        result = decoded
                    }
                }
                return result
            }
            1 -> {
                val sharedPreferences = preferences as SharedPreferences
                val snapshot = key as String
                // A missing key reads as no snooze (null), as in SettingsStore; malformed JSON still
                // throws.
                val string = sharedPreferences.getString("alarmSnoozeWindow", null) ?: return null
                val snoozeWindow = this.jsonBridge.json.decodeFromString(SnoozeWindow.serializer(), string)
                return snoozeWindow
            }
            else -> {
                val sharedPreferences = preferences as SharedPreferences
                val snapshot = key as String
                var result: Any? = null
                val string = sharedPreferences.getString("lorsaZoBackground", null)
                if (string != null) {
                    // As with alarmSettings, the nullable serializer turns the text null into a
                    // null result instead of an error.
                    val decoded = this.jsonBridge.json.decodeFromString(LorsaZoBackground.serializer().nullable, string)
                    if (decoded != null) {
                        result = decoded
                    }
                }
                return result
            }
        }
    }
}
