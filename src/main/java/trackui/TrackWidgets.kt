package trackui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chartui.ChartCardDefaults
import app.sleep.ui.CircularProgressIndicatorItem
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.DisplayTime
import com.dorbenor.app.ui.track.TrackWidgetsDefaults.Thumb
import kotlin.time.Duration.Companion.milliseconds

/** The size of a stats chart's rings. */
class ChartStyle(val size: Dp)

/** The ring size of the track screens' charts. */
val TrackChartStyle = ChartStyle(160.dp)

/** The side of a sound's picture in a rating row. */
val TrackImageSize: Dp = 56.dp

/** A time as "hh:mm" with its am/pm marker when there is one. */
fun formatDisplayTime(time: DisplayTime): AnnotatedString =
    AnnotatedString("${time.hour}:${time.minute}" + (time.amPm?.let { " $it" } ?: ""))

object TrackWidgets {

    /**
     * The rings of [entries] (each ends at its angle, in its colour) around the time [millis] past [offset], with
     * the labels' chart size; [content] follows below.
     */
    @Composable
    fun SleepChart(
        entries: List<CircularProgressIndicatorItem>,
        millis: Long,
        offset: Int,
        labels: ChartCardDefaults.ChartLabels,
        style: ChartStyle,
        content: @Composable () -> Unit,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(labels.spacing)) {
            Box(Modifier.size(style.size), contentAlignment = Alignment.Center) {
                for (entry in entries) {
                    CircularProgressIndicator(
                        progress = { entry.endAngle / 360f },
                        modifier = Modifier.size(style.size),
                        color = Color(entry.color.toULong()),
                    )
                }
                val time = (millis + offset).milliseconds
                Text(text = time.toComponents { hours, minutes, _, _ -> "${hours}h ${minutes}m" })
            }
            content()
        }
    }

    /** Thumbs up and down; a click reports the new thumb, or null when the thumb shown is clicked again. */
    @Composable
    fun RatingButtons(onClick: (Thumb?) -> Unit, modifier: Modifier = Modifier, thumb: Thumb? = null) {
        Row(modifier) {
            for (button in Thumb.entries) {
                IconButton(onClick = { onClick(if (thumb == button) null else button) }) {
                    // Up is the rising triangle, down the falling one; the thumb shown is drawn in full colour.
                    Icon(
                        painter = painterResource(if (button == Thumb.UP) R.drawable.ic_woke_up else R.drawable.ic_fell_asleep),
                        contentDescription = button.name,
                        tint = if (thumb == button) Color.Unspecified else Color.Gray,
                    )
                }
            }
        }
    }
}
