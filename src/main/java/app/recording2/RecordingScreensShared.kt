package app.recording2

import app.database.SleepSession
import app.database.SoundRecording
import app.date.TimeFormatter
import app.time.toLocalDateTime
import com.caltevex.soundrecordings.SoundClassificationCategory

// Moved from RecordingScreens.kt, for the view models and the presenter as well as the screens.

// The recording's start time in the session's UTC offset.
fun TimeFormatter.formatRecordingDate(recording: SoundRecording, session: SleepSession): String =
    getTimeFormatter().format(toLocalDateTime(session.utcOffset, recording.date))

fun <T> List<Pair<T, SoundClassificationCategory>>.filterByCategory(
    category: SoundClassificationCategory?,
): List<Pair<T, SoundClassificationCategory>> {
    // A null category returns the same list unchanged.
    return if (category == null) this else filter { it.second == category }
}

/**
 * The label resource is also picked by ordinal and must stay in step with the icon table in
 * categoryTabRow. Ordinals past 10 throw.
 */
fun categoryLabelRes(category: SoundClassificationCategory): Int = when (category.ordinal) {
    0 -> 2131951707
    1 -> 2131951794
    2 -> 2131951882
    3 -> 2131952756
    4 -> 2131952760
    5 -> 2131952792
    6 -> 2131953363
    7 -> 2131953694
    8 -> 2131953709
    9 -> 2131953780
    10 -> 2131952925
    else -> throw NoWhenBranchMatchedException()
}
