/*
 * Holds the selection state of an hour and minute wheel picker, with time kept as hours times 100
 * plus minutes. The initial time sets the selected value and, through Pager.startPage, each
 * wheel's start item. The picker attaches its LazyListStates later, and settle scrolls them back
 * to those items.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pager.Pager
import app.time.TimeOfDay

open class TimePickerState(
    time: Int,
    @JvmField val selectionCount: Int,
    private val is24Hour: Boolean,
    val isAnimated: Boolean = true
) {
    val hourValues = IntArray(24) { it }
    private val displayHours = if (is24Hour) hourValues else {
        IntArray(24) {
            val h = TimeOfDay.create(it, 0) / 100
            // On a 12-hour display, results of 0 or 12 show as 12 and other values are reduced mod
            // 12, so 15 shows as 3.
            if (h == 0 || h == 12) 12 else h % 12
        }
    }
    val minuteValues = derivedStateOf { IntArray(60) { it } }

    // List states of the hour and minute wheels, set by the picker that shows them.
    var hourPagerState: LazyListState? = null
    var minutePagerState: LazyListState? = null

    private val selectedTime = mutableStateOf(TimeOfDay(time))
    fun getSelectedTime(): Int = selectedTime.value.time

    var selectedHour = Pager.startPage(hourValues, time / 100, 24, 500)
    var selectedMinute = Pager.startPage(minuteValues.value, time % 100, 60, 500)

    private val dialRadius = mutableStateOf(8.dp)
    fun getDialRadius(): Dp = dialRadius.value

    @JvmField val lockedTime = mutableStateOf<Int?>(null)
    /**
     * A single-item range on the locked hour, such as 7..7, or all indices 0..23 when no hour is
     * locked.
     */
    private val hourLockRange = derivedStateOf { lockedTime.value?.let { it..it } ?: hourValues.indices }

    open val isLockable: Boolean
        get() = true

    // Stops any running scroll on each list, then scrolls it to the current hour and minute.
    suspend fun settle() {
        // Stopping first ends any ongoing fling before the animated scroll starts; a wheel with no
        // list state attached is skipped.
        hourPagerState?.stopScroll()
        hourPagerState?.animateScrollToItem(selectedHour)
        minutePagerState?.stopScroll()
        minutePagerState?.animateScrollToItem(selectedMinute)
    }

    override fun toString(): String {
        val sh = getSelectedTime() / 100
        // Minutes are padded to two digits, so 905 prints as 9:05.
        val sm = (getSelectedTime() % 100).toString().padStart(2, '0')
        return "TimePickerState(time=$sh:$sm, iH:$selectedHour, iM:$selectedMinute, lockH:${lockedTime.value}, lockI:${hourLockRange.value})"
    }
}
