package app.ralvonex

import com.dorbenor.app.debug.model.SegmentType

/** The debug charts are keyed by the segment type they are drawn for (see SleepChartLoader.buildStageCharts). */
typealias ChartModelType = SegmentType
