package app.ui

import app.home2.DataManagementEventHandler
import app.sleep.ui.SleepTimePicker
import app.time.TimeOfDay
import com.dorbenor.ui.widget.SleepTimePickerType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the home picker's values on to the screen's handler, chosen by [kind]: 4 takes the pairs
 * of the picker's time and alarm mode, and reports each pair that differs from the one before.
 */
class PickerStateCollector(
    private val kind: Int,
    private val eventHandler: DataManagementEventHandler,
    private val picker: SleepTimePicker,
) : FlowCollector<Any?> {
    private var last: Pair<Int, SleepTimePickerType>? = null

    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                val (time, type) = value as Pair<*, *>
                val current = (time as TimeOfDay).time to type as SleepTimePickerType
                if (current != last) {
                    last = current
                    eventHandler.onAlarmPicked(time, type)
                }
            }
            else -> throw IllegalArgumentException("PickerStateCollector kind $kind")
        }
    }
}
