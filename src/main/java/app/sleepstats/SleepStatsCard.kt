package app.sleepstats

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

/** A goal row's checkbox: shows [isChecked] and reports a tap through [onCheckboxClick]. */
@Composable
fun SleepStatsCard(isChecked: Boolean, onCheckboxClick: () -> Unit) {
    Checkbox(checked = isChecked, onCheckedChange = { onCheckboxClick() })
}
