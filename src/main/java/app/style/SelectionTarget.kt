package app.style

import app.ralvonex.RalvoNexType
import com.dorbenor.app.debug.model.SegmentType

/**
 * The debug chart selection that the log screens keep for a session (see the segment picker in
 * app/goals/GoalsScreenKt.kt); its default is the empty selection.
 */
class SelectionTarget(
    val kinds: Set<SegmentType> = emptySet(),
    val charts: Map<SegmentType, RalvoNexType> = emptyMap(),
    val scale: Float = 1f,
) {
    /** The chosen chart of each segment type, as pairs. */
    val values: List<Pair<SegmentType, RalvoNexType>> get() = charts.toList()
}

