package com.dorbenor.ui.chart

/** The day labels of a statistics chart: any of the chart's label sets. */
typealias Labels = app.chart.ChartSegments
