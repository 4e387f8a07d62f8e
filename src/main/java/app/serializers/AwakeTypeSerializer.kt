/*
 * Serializes AwakeType as a primitive int holding its awakeLevel, and maps that int back to an
 * enum entry on decode.
 */
package app.serializers

import com.dorbenor.charts.model.AwakeType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AwakeTypeSerializer : KSerializer<AwakeType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.dorbenor.curvemanager.model.AwakeType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: AwakeType) {
        encoder.encodeInt(value.awakeLevel)
    }

    override fun deserialize(decoder: Decoder): AwakeType {
        val awakeLevel = decoder.decodeInt()
        // first throws NoSuchElementException for a level no entry has; if two entries share a
        // level, the earlier one wins.
        return AwakeType.entries.first { it.awakeLevel == awakeLevel }
    }
}
