/*
 * Carries the morning summary's figures: circular duration progress items, time sleeping, and
 * fell-asleep and woke-up display times.
 */
package app.chartui

import app.sleep.ui.CircularProgressIndicatorItem
import com.dorbenor.app.ui.model.DisplayTime
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

data class MorningStats(
    val durationProgress: ImmutableList<CircularProgressIndicatorItem>,
    val timeSleeping: Duration,
    val fellAsleep: DisplayTime,
    val wokeUp: DisplayTime,
) {

}
