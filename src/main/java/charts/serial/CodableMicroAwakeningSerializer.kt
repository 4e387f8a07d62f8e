/*
 * A kotlinx.serialization serializer for CodableMicroAwakening, encoded as a structure of two
 * doubles: start under "s" and end under "e". Encoding writes both values in index order. Decoding
 * takes elements in whatever order the format yields them and records each one it sees in a bit
 * mask. That mask is passed to the constructor along with the two values.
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
object CodableMicroAwakeningSerializer : GeneratedSerializer<CodableMicroAwakening> {

    /**
     * Adding the elements in this order fixes start at index 0 and end at index 1. serialize,
     * deserialize and childSerializers all rely on those indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorbenor.charts.model.CodableMicroAwakening", this, 2).apply {
            addElement("s", false)
            addElement("e", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())

    override fun serialize(encoder: Encoder, value: CodableMicroAwakening) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.start)
            encodeDoubleElement(descriptor, 1, value.end)
        }
    }

    override fun deserialize(decoder: Decoder): CodableMicroAwakening {
        return decoder.decodeStructure(descriptor) {
            // Both elements are required; an element absent from the input raises a missing-field error.
            var start: Double = 0.0
            var end: Double = 0.0
            // Bit 1 marks start and bit 2 marks end, so a complete input gives seen == 3. If only
            // "e" arrives, seen is 2 and start keeps its 0.0 placeholder.
            var seen = 0
            loop@ while (true) {
                // Any element index other than 0 or 1, or the done marker, stops decoding with
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { start = decodeDoubleElement(descriptor, 0); seen = seen or 1 }
                    1 -> { end = decodeDoubleElement(descriptor, 1); seen = seen or 2 }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            CodableMicroAwakening(start, end, seen)
        }
    }
}
