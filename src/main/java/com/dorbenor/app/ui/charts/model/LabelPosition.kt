package com.dorbenor.app.ui.charts.model

/** Where a chart's axis labels stand. */
enum class LabelPosition {
    TOP,
    BOTTOM,
    NONE,
}
