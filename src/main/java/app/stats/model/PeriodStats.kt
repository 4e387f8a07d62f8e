package app.stats.model

import androidx.compose.ui.text.AnnotatedString

/** The statistics of one period, formatted for the screen; nights is the number of nights tracked. */
data class PeriodStats(
    val nights: Int,
    val fellAsleep: AnnotatedString,
    val timeInBed: AnnotatedString,
    val wokeUp: AnnotatedString,
    val onset: AnnotatedString,
    val timeAsleep: AnnotatedString,
    val awakeDuration: AnnotatedString,
)
