package app.sleep.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.pager.Pager
import app.time.TimeOfDay
import app.ui.compose.TimePickerState
import com.dorbenor.ui.widget.SleepTimePickerType

/**
 * The home screen's time picker state: the wheels' time (TimePickerState) and the alarm mode shown
 * beside them. [types] are the modes in the picker's order; [currentIndex] is the raw index of the
 * mode wheel (it may run past the end, the mode wraps around), [typeState] the mode on show.
 */
class SleepTimePicker(
    time: TimeOfDay,
    type: SleepTimePickerType,
    selectionCount: Int,
    private val is24Hour: Boolean,
) : TimePickerState(time.time, selectionCount, is24Hour) {

    @JvmField
    val types: List<SleepTimePickerType> = SleepTimePickerType.entries

    @JvmField
    val typeState = mutableStateOf(type)

    var currentIndex: Int = Pager.startPage(IntArray(types.size) { it }, types.indexOf(type), types.size, 500)

    /** List state of the mode wheel, set by the picker that shows it. */
    var typePagerState: LazyListState? = null

    /** The time that the wheels stand at, hour * 100 + minute. */
    private val timeState = mutableIntStateOf(time.time)

    /** Whether the hour wheel counts 0-23 (else 1-12). */
    fun is24HourFormat(): Boolean = is24Hour

    fun getSelectedType(): SleepTimePickerType = typeState.value

    /** The wheels' time, hour * 100 + minute. */
    fun getTimeValue(): Int = timeState.intValue

    fun getCurrentValue(): TimeOfDay = TimeOfDay(getTimeValue())

    /** The wheels came to rest at these item indices (the lists repeat the hours and minutes). */
    fun onWheelsSettled(hourIndex: Int, minuteIndex: Int) {
        selectedHour = hourIndex
        selectedMinute = minuteIndex
        timeState.intValue = TimeOfDay.create(hourIndex % 24, minuteIndex % 60)
    }

    /** Moves the wheels to [time], in the middle repetition of their lists. */
    suspend fun moveTo(time: TimeOfDay) {
        if (time.time == timeState.intValue) return
        timeState.intValue = time.time
        selectedHour = Pager.startPage(IntArray(24) { it }, time.time / 100, 24, 500)
        selectedMinute = Pager.startPage(IntArray(60) { it }, time.time % 100, 60, 500)
        settle()
    }

    /**
     * Shows [type] (null keeps the current one) and moves the mode wheel to it, animated or not. The
     * wheel keeps its lap: the new index is the one of [type] nearest to the current raw index.
     */
    suspend fun setSelectedType(type: SleepTimePickerType?, animate: Boolean) {
        val target = type ?: typeState.value
        typeState.value = target
        val lap = currentIndex - currentIndex % types.size
        currentIndex = lap + types.indexOf(target)
        val wheel = typePagerState ?: return
        if (animate) wheel.animateScrollToItem(currentIndex) else wheel.scrollToItem(currentIndex)
    }
}
