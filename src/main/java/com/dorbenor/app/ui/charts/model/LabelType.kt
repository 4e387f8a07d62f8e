package com.dorbenor.app.ui.charts.model

/** What an axis label of a chart shows; the charts draw text labels. */
sealed class LabelType {
    data class Text(val text: String) : LabelType()
}
