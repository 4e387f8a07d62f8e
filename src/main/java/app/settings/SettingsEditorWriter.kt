/*
 * Writes one settings value into a SharedPreferences editor as JSON, with the constructor's
 * variant choosing both the preference key and the serializer. Variants 0 to 5 write
 * lorsaZoBackground, lorsaZoSound, wavescapes, alarmSettings, alarmSnoozeWindow and
 * bedtimeReminders, and any other variant writes gentleAwakenings. The stored key comes from the
 * variant, not from the key argument, and the caller must still commit or apply the editor.
 */
package app.settings

import com.dorbenor.app.alarm.receiver.AlarmSnoozeWindow as SnoozeWindow
import android.content.SharedPreferences
import app.json.JsonFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

class SettingsEditorWriter constructor(private val jsonBridge: JsonFactory, private val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(editor: Any?, key: Any?, value: Any?): Any? {
        val sharedEditor = editor as SharedPreferences.Editor
        val snapshot = key as String
        when (this.variant) {
            0 -> {
                // The nullable serializer lets a null value be stored as the JSON text null, which
                // SettingsReader later reads back as null.
                sharedEditor.putString("lorsaZoBackground", this.jsonBridge.json.encodeToString(LorsaZoBackground.serializer().nullable as KSerializer<Any?>, value))
            }
            1 -> {
                sharedEditor.putString("lorsaZoSound", this.jsonBridge.json.encodeToString(SelectedSounds.serializer() as KSerializer<Any?>, value))
            }
            2 -> {
                sharedEditor.putString("wavescapes", this.jsonBridge.json.encodeToString(BelmeniaSettings.serializer() as KSerializer<Any?>, value))
            }
            3 -> {
                sharedEditor.putString("alarmSettings", this.jsonBridge.json.encodeToString(SelectedSounds.serializer().nullable as KSerializer<Any?>, value))
            }
            4 -> {
                sharedEditor.putString("alarmSnoozeWindow", this.jsonBridge.json.encodeToString(SnoozeWindow.serializer() as KSerializer<Any?>, value))
            }
            5 -> {
                // value must be a list of BedtimeReminder. Each serializer is cast to accept Any?,
                // so a value of the wrong type fails only while it is being encoded.
                sharedEditor.putString("bedtimeReminders", this.jsonBridge.json.encodeToString(ListSerializer(BedtimeReminder.serializer()) as KSerializer<Any?>, value))
            }
            else -> {
                sharedEditor.putString("gentleAwakenings", this.jsonBridge.json.encodeToString(SelectedSounds.serializer() as KSerializer<Any?>, value))
            }
        }
        return Unit
    }
}
