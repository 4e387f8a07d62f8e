/*
 * A kotlinx.serialization serializer for NormalizedTimeValue, encoded as four elements: a double
 * time, float x and y, and a boolean isMicroAwakening. serialize always writes the first three and
 * writes the flag only when the rule below allows. deserialize accepts the elements in any order
 * and records which ones arrived in a bit mask. That mask is passed to the constructor ahead of
 * the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package charts.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NormalizedTimeValueSerializer : GeneratedSerializer<NormalizedTimeValue> {

    /**
     * Elements 0 to 2 are declared required. Element 3 is declared optional, which is what lets
     * the encoder leave it out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorbenor.charts.model.NormalizedTimeValue", this, 4).apply {
            addElement("time", false)
            addElement("x", false)
            addElement("y", false)
            addElement("isMicroAwakening", true)
        }

    /**
     * The serializer order must match the descriptor indices: Double for 0, Float for 1 and 2, and
     * Boolean for 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Double.serializer(), Float.serializer(), Float.serializer(), Boolean.serializer())

    override fun serialize(encoder: Encoder, value: NormalizedTimeValue) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.time)
            encodeFloatElement(descriptor, 1, value.x)
            encodeFloatElement(descriptor, 2, value.y)
            // The flag is written when the format asks for default values to be encoded, or when
            // the flag is true. Otherwise a false value is dropped from the output.
            if (shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || value.isMicroAwakening != false
            ) encodeBooleanElement(descriptor, 3, value.isMicroAwakening)
        }
    }

    override fun deserialize(decoder: Decoder): NormalizedTimeValue {
        return decoder.decodeStructure(descriptor) {
            // Bits 1, 2, 4 and 8 stand for time, x, y and the flag. An input with all four
            // elements gives 15, and one that omits the flag gives 7.
            var seen = 0
            var time: Double = 0.0
            var x: Float = 0f
            var y: Float = 0f
            // Matches the omit-when-false rule, so an absent element decodes as false. Absent
            // time, x or y are reported as missing fields.
            var isMicroAwakening: Boolean = false
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { time = decodeDoubleElement(descriptor, 0); seen = seen or 1 }
                    1 -> { x = decodeFloatElement(descriptor, 1); seen = seen or 2 }
                    2 -> { y = decodeFloatElement(descriptor, 2); seen = seen or 4 }
                    3 -> { isMicroAwakening = decodeBooleanElement(descriptor, 3); seen = seen or 8 }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            NormalizedTimeValue(seen, time, x, y, isMicroAwakening)
        }
    }
}
