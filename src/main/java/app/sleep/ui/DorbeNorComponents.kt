package app.sleep.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.collections.ImmutableMap
import app.compose.callbacks.ComposeFunction4
import app.ui.button.PrimaryButton
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import q1.b_2
import q1.composableAs

/** The app's filled button with a text label; taps go to [onClick] while [enabled]. */
@Composable
fun LabeledButton(onClick: () -> Unit, label: String, enabled: Boolean, modifier: Modifier) {
    PrimaryButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(label)
    }
}

/**
 * [title] above a row of [itemCount] items drawn by [itemContent] (index, selected); a tap on one
 * calls [onSelect] with its index.
 */
@Composable
fun ItemSelector(title: b_2, onSelect: (Int) -> Unit, selectedIndex: Int, itemCount: Int, modifier: Modifier, itemContent: ComposeFunction4) {
    Column(modifier) {
        composableAs<@Composable () -> Unit>(title)()
        Row {
            for (index in 0 until itemCount) {
                Box(Modifier.clickable { onSelect(index) }) {
                    itemContent.invoke(index, index == selectedIndex, currentComposer, 0)
                }
            }
        }
    }
}

/**
 * The time left until [endTime] in [color], each unit followed by its label in [unitLabels]; it
 * counts down each second and calls [onFinished] when the time is reached.
 */
@Composable
fun CountdownDisplay(onFinished: () -> Unit, endTime: LocalDateTime, modifier: Modifier, unitLabels: ImmutableMap<ChronoUnit, String>, color: Long) {
    var left by remember(endTime) { mutableStateOf(Duration.between(LocalDateTime.now(), endTime)) }
    LaunchedEffect(endTime) {
        while (!left.isNegative && !left.isZero) {
            delay(1000)
            left = Duration.between(LocalDateTime.now(), endTime)
        }
        onFinished()
    }
    val seconds = maxOf(left.seconds, 0)
    val parts = listOf(ChronoUnit.HOURS to seconds / 3600, ChronoUnit.MINUTES to seconds / 60 % 60, ChronoUnit.SECONDS to seconds % 60)
    Text(parts.joinToString(" ") { (unit, value) -> "$value${unitLabels[unit].orEmpty()}" }, modifier, color = Color(color.toULong()))
}
