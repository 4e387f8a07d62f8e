/*
 * Converts Point values to and from JSON for kotlinx.serialization. Encoding always writes a
 * single "x,y" string. Decoding first reads a generic JsonElement and accepts either that string
 * or a two-element array.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import app.model.Point

object PointSerializer : KSerializer<Point> {
    /**
     * Reading through the JsonElement serializer lets deserialize inspect the raw shape, which
     * ties decoding to the Json format's decoder.
     */
    private val jsonSerializer = JsonElement.serializer()

    override val descriptor = PrimitiveSerialDescriptor(
        "com.dorbenor.model.Point",
        PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: Point) {
        encoder.encodeString("${value.x},${value.y}")
    }

    override fun deserialize(decoder: Decoder): Point {
        return when (val json = jsonSerializer.deserialize(decoder)) {
            is JsonArray -> {
                require(json.size == 2) { "Invalid point: $json" }
                Point(
                    json[0].jsonPrimitive.content.toFloat(),
                    json[1].jsonPrimitive.content.toFloat(),
                )
            }
            is JsonPrimitive -> json.jsonPrimitive.content.split(",").let {
                // For example, "1.5,2" yields Point(1.5f, 2.0f); a bare number such as 3 splits
                // into one part and fails here.
                require(it.size == 2) { "Invalid point: $json" }
                Point(it[0].toFloat(), it[1].toFloat())
            }
            else -> error("Unsure how to deserialize $json")
        }
    }
}
