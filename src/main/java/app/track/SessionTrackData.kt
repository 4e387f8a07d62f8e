/*
 * Holds preformatted display values for one tracked sleep session, plus a derived rating label.
 */
package app.track

import androidx.compose.ui.text.AnnotatedString
import com.dorbenor.app.ui.model.DisplayTime
import app.sleep.ui.CircularProgressIndicatorItem
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

data class SessionTrackData(
    val timeInBed: AnnotatedString,
    val timeSleeping: Duration,
    val durationProgress: ImmutableList<CircularProgressIndicatorItem>,
    val styledDate: AnnotatedString,
    val fellAsleep: DisplayTime,
    val wokeUp: DisplayTime,
    val onSet: CharSequence,
    val awake: CharSequence,
    val timeRange: CharSequence,
    val rating: Int,
    val ratingTextLong: String,
) {
    /**
     * A rating of zero or below shows as "?", while a rating of 4 shows as "4".
     */
    val ratingText: String =
        if (rating > 0) rating.toString() else "?"
}
