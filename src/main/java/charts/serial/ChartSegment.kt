/*
 * Sealed base for Awake and Curve. Its accessors read values through to whichever item a segment
 * wraps.
 */
package charts.serial

import app.model.Point
import app.serializers.ChartSegmentSerializer
import kotlinx.serialization.Serializable

@Serializable
sealed class ChartSegment {

    val end: Point
        inline get() = when (this) {
            is Awake -> item.end
            is Curve -> item.end
        }

    /**
     * A curve's time is the x of its first control point; an awake span's time is its start x.
     */
    val time: Float
        inline get() = when (this) {
            is Curve -> item.control1.x
            is Awake -> item.start.x
        }
}
