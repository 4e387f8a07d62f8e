package sleepaid

import com.dorbenor.app.model.sound.LorsaZoDuration

/** One sleep-aid duration the night screen offers: its [label] and whether it is the [selected] one. */
data class SleepAidDurationItem(
    val duration: LorsaZoDuration,
    val label: String,
    val selected: Boolean,
)
