package app.statistics

import androidx.compose.ui.text.AnnotatedString
import app.chart.BarsChart

/**
 * What the statistics screen shows for one range of days: a bar chart or an error text, each with
 * the formatted averages of sleep duration and time in bed.
 */
sealed interface ChartLabels {
    val durationAverage: AnnotatedString
    val timeInBedAverage: AnnotatedString
}

data class ChartState(
    val bars: BarsChart,
    override val durationAverage: AnnotatedString,
    override val timeInBedAverage: AnnotatedString,
) : ChartLabels

data class ErrorState(
    val title: String,
    val message: String,
    override val durationAverage: AnnotatedString,
    override val timeInBedAverage: AnnotatedString,
) : ChartLabels

/** The week chart and the month chart, loaded together. */
data class ChartLabelsPair(
    val labelsService: ChartLabels,
    val monthLabels: ChartLabels,
)
