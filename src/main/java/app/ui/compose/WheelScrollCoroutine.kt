/*
 * Scrolls a lazy wheel to match a time picker's selection, running as a suspend function in a
 * coroutine scope. Variant 0 positions the hour wheel and any other variant positions the minute
 * wheel. Each branch gets a target index from nearestItemShowing, then animates or jumps to it
 * according to isAnimated.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

class WheelScrollCoroutine(
    private val scrollState: LazyListState,
    private val wheelState: TimePickerState,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // getSelectedTime() is split in base 100: 1430 gives 14 here and 30 in the other
                // branch, with periods 24 and 60 respectively.
                val distance = wheelState.getSelectedTime() / 100
                val direction = wheelState.selectedHour
                val target = wr.LoopingWheelItems.nearestItemShowing(wheelState.hourValues, distance, 24, direction)
                val animate = wheelState.isAnimated
                if (animate) scrollState.animateScrollToItem(target) else scrollState.scrollToItem(target)
            }
            else -> {
                val distance = wheelState.getSelectedTime() % 100
                val direction = wheelState.selectedMinute
                val target = wr.LoopingWheelItems.nearestItemShowing(wheelState.minuteValues.value, distance, 60, direction)
                val animate = wheelState.isAnimated
                if (animate) scrollState.animateScrollToItem(target) else scrollState.scrollToItem(target)
            }
        }
    }
}
