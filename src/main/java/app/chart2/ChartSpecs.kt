package app.chart2

import formatter.BodyCategoryFactory

/*
 * The names under which SleepChartModel and ChartDataMapper use the chart classes of this package.
 */

/** A chart of one value per session (ChartDataType.valueSpec). */
typealias ValueChartSpec = ValueTextFormatter

/** A chart of one time-of-day span per session, grouped by day (ChartDataType.valueSpec). */
typealias GroupedChartSpec = ValueLabelFormatter

/** A chart of the sessions' ratings (ChartDataType.valueSpec). */
object RatingChartSpec : BodyCategoryFactory()

typealias ChartStats = SessionSummary

typealias CompoundSessionSummary = CompoundSessionPeriod

typealias CompoundChartSession = SessionAggregate

typealias StackedBar = ChartBar

typealias WhiskerBar = ChartWhisker

typealias LegendItem = ChartWidgetKeyItem

typealias RatingSummary = ChartWidgetKeyItem

typealias MapperFormatter = ValueFormatter2

typealias ValueFormatter = ValueFormatter2
