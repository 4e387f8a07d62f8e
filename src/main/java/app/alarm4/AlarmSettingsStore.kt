/*
 * Combines the alarm time, type and wake window held in the settings into one SleepAlarm.
 * currentAlarm reads the settings anew on each access, while flow and store share one
 * MutableStateFlow that changes only through setCallback.
 */
package app.alarm4

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.home2.SleepAlarm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.time.TimeOfDay

class AlarmSettingsStore(private val settings: SleepSoundSource) : AlarmHost {

    private val alarm = MutableStateFlow(currentAlarm)

    override val flow: Flow<SleepAlarm> = alarm.asStateFlow()

    override val currentAlarm: SleepAlarm
        get() {
            val settings2 = settings as SettingsStore
            return SleepAlarm(
                time = TimeOfDay(settings2.alarmTime),
                type = settings2.alarmType,
                wakeWindow = settings2.wakeupWindow
            )
        }

    override val store: LiveData<SleepAlarm> = alarm.asLiveData()

    override fun setCallback(block: SleepAlarm.() -> SleepAlarm) {
        val current = currentAlarm
        val updated = current.block()
        // A block that returns an equal alarm writes nothing and emits nothing. Otherwise the
        // settings are written before the flow value, so a collector that reads currentAlarm sees
        // the new fields.
        if (current != updated) {
            val s = settings as SettingsStore
            s.alarmTime = updated.time.time
            s.alarmType = updated.type
            s.wakeupWindow = updated.wakeWindow
            alarm.value = updated
        }
    }
}
