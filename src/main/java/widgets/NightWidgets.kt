package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import kotlinx.coroutines.delay
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/** The time now in [formatter], moving on each second. */
@Composable
fun LiveClock(formatter: DateTimeFormatter, style: TextStyle) {
    val now by produceState(LocalTime.now()) {
        while (true) {
            delay(1_000L)
            value = LocalTime.now()
        }
    }
    Text(text = now.format(formatter), style = style, maxLines = 1)
}

/**
 * The sleep aid's player: its [title] and [timerText] (a tap on each calls its handler) and a play/pause button.
 * Hidden ([isVisible] false) or not [enabled], it takes no taps.
 */
@Composable
fun SleepAidsPlayer(
    onTitleClicked: () -> Unit,
    onTimerClicked: () -> Unit,
    onPlayPauseClicked: () -> Unit,
    title: String,
    timerText: String,
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    enabled: Boolean = true,
) {
    val active = isVisible && enabled
    Row(
        // Inside the caller's rounded clip, so that the clip's corners don't cut the texts.
        modifier = modifier.padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, modifier = Modifier.clickable(enabled = active, onClick = onTitleClicked))
            Text(text = timerText, modifier = Modifier.clickable(enabled = active, onClick = onTimerClicked))
        }
        TextButton(onClick = onPlayPauseClicked, enabled = active) {
            Text(text = stringResource(if (isPlaying) R.string.night_sleep_aid_pause else R.string.night_sleep_aid_play))
        }
    }
}
