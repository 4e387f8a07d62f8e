/*
 * Holds an awake span's start point, end point and type. They are written under the compact keys
 * "s", "e" and "t", through custom point and type serializers.
 */
package charts.serial

import app.model.Point
import app.serialization.PointSerializer
import app.serializers.AwakeTypeSerializer
import com.dorbenor.charts.model.AwakeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorbenor.charts.model.AwakeItem")
data class AwakeItem(
    @Serializable(with = PointSerializer::class)
    @SerialName("s") val start: Point,
    @Serializable(with = PointSerializer::class)
    @SerialName("e") val end: Point,
    @Serializable(with = AwakeTypeSerializer::class)
    @SerialName("t") val type: AwakeType,
)
