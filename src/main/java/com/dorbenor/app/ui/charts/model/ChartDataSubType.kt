package com.dorbenor.app.ui.charts.model

/**
 * The kind of value a chart type shows. TIME values are times of day in seconds, drawn from the
 * bottom and moved by a day to fit the range; the others are drawn from the top.
 */
enum class ChartDataSubType {
    DURATION,
    TIME,
    RATING,
    NOTES,
}
