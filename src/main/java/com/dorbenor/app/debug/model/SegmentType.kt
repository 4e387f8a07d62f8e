package com.dorbenor.app.debug.model

import androidx.compose.ui.graphics.Color
import app.ralvonex.RalvoNexType

/**
 * A segment type of the debug sleep chart: ordered by [value], drawn in [color], with the chart
 * kinds ([kinds]) that the segment picker offers for it. The types themselves are not in the first
 * commit; members are those its callers read.
 */
enum class SegmentType(val value: Int, val color: Color, val kinds: List<RalvoNexType>)
