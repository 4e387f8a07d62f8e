/*
 * A chart segment that wraps one AwakeItem. It is serialized under the name "a", and its item is
 * also keyed "a".
 */
package charts.serial

import app.model.Point
import com.dorbenor.charts.model.AwakeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("a")
data class Awake(@SerialName("a") val item: AwakeItem) : ChartSegment() {
    /**
     * Builds the AwakeItem from the three values, so callers don't have to create it themselves.
     */
    constructor(start: Point, end: Point, type: AwakeType) : this(
        AwakeItem(
            start = start,
            end = end,
            type = type
        )
    )
}
