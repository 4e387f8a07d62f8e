/*
 * Converts the stored 12-hour alarm fields into a single TimeOfDay alarm time, and does so only
 * when an alarmAmPm key exists.
 */
package app.settings.migration

import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.time.TimeOfDay

internal class AlarmTimeMigration(
    private val appSettings: SleepSoundSource,
    private val is24HourFormat: Boolean,
) : FlagFunction0<Unit>(1) {

    override fun isEnabled(): Boolean = true

    override fun invoke() {
        val appSettings = appSettings as SettingsStore
        val preferencesMap = appSettings.allPreferences

        if (appSettings.preferences.contains("alarmAmPm")) runCatching {
            val isPm = preferencesMap["alarmAmPm"] as Int == 1
            val hour = preferencesMap["alarmHour"] as Int
            val minute = preferencesMap["alarmMinute"] as Int
            // In 12-hour format a PM hour gains 12, so hour 7 with alarmAmPm 1 becomes 19. A
            // failed cast leaves alarmTime unchanged.
            val newHour = if (is24HourFormat || !isPm) hour else hour + 12

            appSettings.alarmTime = TimeOfDay.create(newHour, minute)
        }
    }
}
