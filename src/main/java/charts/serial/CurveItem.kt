/*
 * Holds a curve segment's end point and its two control points. Each is written through
 * PointSerializer under the keys "e", "c" and "d".
 */
package charts.serial

import app.model.Point
import app.serialization.PointSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorbenor.charts.model.CurveItem")
data class CurveItem(
    @Serializable(with = PointSerializer::class) @SerialName("e") val end: Point,
    @Serializable(with = PointSerializer::class) @SerialName("c") val control1: Point,
    @Serializable(with = PointSerializer::class) @SerialName("d") val control2: Point,
)
