/*
 * Turns a sleep time picker's observed state into events for a handler, and fades night alarm
 * audio in over a given time.
 */
package app.home2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.alarm4.NightAlarmAudio
import app.sleep.ui.SleepTimePicker
import app.sleep.ui.TimerStateSupplier
import app.ui.PickerStateCollector
import kotlinx.coroutines.flow.combine

class SleepAlarmLoadLambda {

    suspend fun loadPicker(
        state: State<SleepTimePicker>,
        eventHandler: DataManagementEventHandler,
        picker: SleepTimePicker,
    ) {
        // The state is read once, so both flows keep watching this picker even if the state later
        // holds another one.
        val timer = state.value
        val isLoadedFlow = snapshotFlow(TimerStateSupplier(timer, 2))
        val autoResumeFlow = snapshotFlow(TimerStateSupplier(timer, 3))
        // combine waits for one value from each flow, then emits the latest pair whenever either
        // changes; snapshotFlow never completes, so this suspends until the caller is cancelled.
        combine(isLoadedFlow, autoResumeFlow) { first, second -> first to second }
            .collect(PickerStateCollector(4, eventHandler, picker))
    }

    suspend fun fadeInAlarm(
        audio: NightAlarmAudio,
        duration: kotlin.time.Duration
    ) {
        // The duration is truncated to whole milliseconds.
        audio.mediaPlayer.fadeIn(duration.inWholeMilliseconds, listOf(0.5f))
    }
}
