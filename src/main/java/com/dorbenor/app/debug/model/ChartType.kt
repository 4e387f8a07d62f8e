package com.dorbenor.app.debug.model

/**
 * How a debug chart series is drawn (its points, as vertical lines, segments or single points, by
 * ordinal). The kinds themselves are not in the first commit; members are those its callers read.
 */
enum class ChartType
