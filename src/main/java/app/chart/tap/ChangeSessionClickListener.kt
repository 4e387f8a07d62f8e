package app.chart.tap

/**
 * What a bar chart reports a tap on a day's multiple-sessions icon to; BarChartTapListener hands the
 * tap on to the week screen that implements it (app.week.WeekChartHost).
 */
interface ChangeSessionClickListener
