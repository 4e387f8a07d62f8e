/*
 * Builds the contents of a box for the kind given at creation; only kind 3 has a branch, and any
 * other kind throws when the block is invoked. Kind 3 lays two ItemPicker wheels side by side in a
 * Row, one for hours and one for minutes, sharing one padding, one height and the enabled flag.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.compose.SliderHelpers
import app.ui.compose.TimePickerContentConfig
import app.ui.compose.TimePickerState

/**
 * Box contents by kind: 3 a time picker's hour and minute wheels (first its cell config, second
 * its state, third whether they scroll), each showing config.cells cells with the selected one
 * in the middle.
 */
class r8_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * scope and changed are not read; the content is run with the given composer and 0.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            3 -> { {
                val config = first as TimePickerContentConfig
                val clock = second as TimePickerState
                val enabled = third as Boolean
                // Each list starts scrolled to the clock's selected value and is also stored on
                // the clock, so code holding the TimePickerState can reach the wheel's scroll
                // position.
                val hours = rememberLazyListState(clock.selectedHour).also { clock.hourPagerState = it }
                val minutes = rememberLazyListState(clock.selectedMinute).also { clock.minutePagerState = it }
                // Vertical padding of half the visible cells lets the first and last values scroll
                // to the middle of the wheel.
                val padding = PaddingValues(vertical = Dp(config.cellHeight * (config.cells / 2)))
                // The wheel is exactly config.cells cells high: a cellHeight of 40 with 5 cells
                // gives 200 dp.
                val modifier = Modifier.height(Dp(config.cellHeight * config.cells))
                Row {
                    // The index wraps by the list size, so with 24 hour values index 25 shows
                    // hourValues[1].
                    SliderHelpers.ItemPicker(
                        { i: Int -> clock.hourValues[i % clock.hourValues.size] }, { h: Int -> h.toString() },
                        hours, padding, config, modifier, enabled, currentComposer, 0
                    )
                    // Minutes are read from a state value and shown with two digits, so 5 is drawn
                    // as "05".
                    SliderHelpers.ItemPicker(
                        { i: Int -> clock.minuteValues.value.let { it[i % it.size] } },
                        { m: Int -> m.toString().padStart(2, '0') }, minutes, padding, config, modifier, enabled,
                        currentComposer, 0
                    )
                }
            } }
            else -> throw NoWhenBranchMatchedException()
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
