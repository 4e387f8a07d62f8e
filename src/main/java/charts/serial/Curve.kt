/*
 * A chart segment that wraps one CurveItem. It is serialized under the name "c", and its item is
 * also keyed "c".
 */
package charts.serial

import app.model.Point
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("c")
data class Curve(@SerialName("c") val item: CurveItem) : ChartSegment() {
    constructor(end: Point, control1: Point, control2: Point) : this(
        CurveItem(
            end = end,
            control1 = control1,
            control2 = control2
        )
    )
}
