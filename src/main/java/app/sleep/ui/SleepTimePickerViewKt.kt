package app.sleep.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme3.TextStyles
import app.time.TimeOfDay
import kotlinx.coroutines.flow.filter
import theme.LocalColors

/**
 * The home screen's time picker: the hour, minute and alarm-mode wheels of a [SleepTimePicker].
 * Each wheel snaps to an item and shows three, the chosen one in the middle; when the wheels
 * come to rest they hand their items to the picker, whose time and mode the screen then reports.
 */
object SleepTimePickerViewKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SleepTimePickerView(picker: SleepTimePicker, modifier: Modifier, readOnly: Boolean, composer: Composer, changed: Int) {
        val view: @Composable () -> Unit = { PickerWheels(picker, modifier, readOnly) }
        (view as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Items on the hour and minute wheels: their values repeated, so that a wheel turns on and on. */
    private const val REPEAT = 500

    @Composable
    private fun PickerWheels(picker: SleepTimePicker, modifier: Modifier, readOnly: Boolean) {
        val hours = rememberLazyListState(picker.selectedHour)
        val minutes = rememberLazyListState(picker.selectedMinute)
        val modes = rememberLazyListState(picker.currentIndex)
        picker.hourPagerState = hours
        picker.minutePagerState = minutes
        picker.typePagerState = modes
        LaunchedEffect(picker) {
            snapshotFlow { Triple(hours.isScrollInProgress, minutes.isScrollInProgress, modes.isScrollInProgress) }
                .filter { !it.first && !it.second && !it.third }
                .collect {
                    picker.onWheelsSettled(hours.firstVisibleItemIndex, minutes.firstVisibleItemIndex)
                    val index = modes.firstVisibleItemIndex
                    picker.currentIndex = index
                    picker.typeState.value = picker.types[index % picker.types.size]
                }
        }
        BoxWithConstraints(modifier) {
            val itemHeight = maxHeight / 3
            Row(Modifier.fillMaxWidth().fillMaxHeight(), horizontalArrangement = Arrangement.Center) {
                Wheel(hours, 24 * REPEAT, itemHeight, readOnly) { TimeText(hourLabel(picker, it % 24)) }
                Wheel(minutes, 60 * REPEAT, itemHeight, readOnly) { TimeText((it % 60).toString().padStart(2, '0')) }
                Wheel(modes, picker.types.size * REPEAT, itemHeight, readOnly) {
                    Image(painterResource(picker.types[it % picker.types.size].iconRes), null)
                }
            }
        }
    }

    /** The hour as the clock shows it: 0-23, or 1-12 where the device uses the 12-hour format. */
    private fun hourLabel(picker: SleepTimePicker, hour: Int): String =
        if (picker.is24HourFormat()) hour.toString().padStart(2, '0') else (TimeOfDay.create(hour, 0) / 100 % 12).let { if (it == 0) 12 else it }.toString()

    /** A wheel's number in the home screen's time style, in the screen's text colour (light on its dark background). */
    @Composable
    private fun TimeText(text: String) {
        Text(text, color = LocalColors.current.textPrimary, textAlign = TextAlign.Center, style = TextStyles.timeStyle)
    }

    @Composable
    private fun RowScope.Wheel(state: LazyListState, count: Int, itemHeight: Dp, readOnly: Boolean, item: @Composable (Int) -> Unit) {
        LazyColumn(
            Modifier.weight(1f).fillMaxHeight(),
            state = state,
            contentPadding = PaddingValues(vertical = itemHeight),
            flingBehavior = rememberSnapFlingBehavior(state),
            userScrollEnabled = !readOnly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(count) { index ->
                Box(Modifier.height(itemHeight), contentAlignment = Alignment.Center) { item(index) }
            }
        }
    }
}
