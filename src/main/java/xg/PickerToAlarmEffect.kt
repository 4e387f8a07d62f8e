package xg

import app.home2.SleepAlarmViewModel
import app.sleep.ui.SleepTimePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import sleeptimer.applyPickerType
import kotlin.coroutines.Continuation

/**
 * The home screen's effects on its picker, chosen by [kind] (the Java caller passes a null frame):
 * 9 runs when the alarm's time key changes and moves the picker's wheels and mode to the alarm.
 */
class PickerToAlarmEffect(
    private val picker: SleepTimePicker,
    private val uiState: SleepAlarmViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> {
                val alarm = uiState.getSleepAlarm()
                // Both wheels take the alarm before either animates, so the picker never hands on
                // the new time with the old mode.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { picker.moveTo(alarm.time) }
                applyPickerType(picker, uiState)
            }
            else -> throw IllegalArgumentException("PickerToAlarmEffect kind $kind")
        }
    }
}
