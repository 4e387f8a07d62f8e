package app.home2

import androidx.compose.runtime.State
import app.sleep.ui.SleepTimePicker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The home screen's effect that hands the picker's time and mode on to [eventHandler] while the
 * screen shows; [latestPicker] holds the picker of the latest composition. The Java caller passes
 * a null frame.
 */
class PickerChangeEffect(
    private val latestPicker: State<Any?>,
    private val eventHandler: DataManagementEventHandler,
    private val picker: SleepTimePicker,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        SleepAlarmLoadLambda().loadPicker(latestPicker as State<SleepTimePicker>, eventHandler, picker)
    }
}
