package com.dorbenor.app.ui.charts.model

/** How BarChartView draws a chart's data. */
enum class ChartStyle {
    STACK_BAR,
    BOX_PLOT,
    ROOT_BAR,
    LINE,
    MULTI_LINE_FILLED,
    BARS,
    FULL_BARS,
    RATING,
    SCATTER,
    WHISKER,
}
