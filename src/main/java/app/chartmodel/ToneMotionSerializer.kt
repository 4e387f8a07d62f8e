/*
 * Reads and writes MotionVector as a structure of three float elements with keys p, j and s, in
 * place of a generated serializer. serialize writes distance, jerkDiff and spectral at indices 0
 * to 2. deserialize accepts the elements in any order the decoder reports and records each in a
 * bit mask. It fails on an unknown index or when any element is absent. childSerializers lists one
 * float serializer per descriptor element, in the same index order.
 */
package app.chartmodel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ToneMotionSerializer : GeneratedSerializer<MotionVector> {

    /**
     * The element order fixes indices 0, 1 and 2, which serialize, deserialize and
     * childSerializers all rely on; reordering them would remap keys to properties.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorbenor.sleeptracking.model.ToneMotion") {
            element<Float>("p")
            element<Float>("j")
            element<Float>("s")
        }

    override fun serialize(encoder: Encoder, value: MotionVector) {
        // All three elements are always written, so the output always carries p, j and s.
        encoder.beginStructure(descriptor).run {
            encodeFloatElement(descriptor, 0, value.distance)
            encodeFloatElement(descriptor, 1, value.jerkDiff)
            encodeFloatElement(descriptor, 2, value.spectral)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): MotionVector {
        // These zeros are only placeholders; the mask check rejects any result where one of them
        // stays unread.
        var distance = 0f
        var jerkDiff = 0f
        var spectral = 0f
        // Bit mask of the elements that were read
        var seen = 0

        decoder.beginStructure(descriptor).run {
            var decode = true
            while (decode) {
                // Formats may report indices out of order, so the loop runs until DECODE_DONE
                // instead of reading 0, 1 and 2 in sequence.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decode = false
                    0 -> {
                        distance = decodeFloatElement(descriptor, 0)
                        // Bits 1, 2 and 4 stand for p, j and s; reading only p and s leaves seen
                        // at 5.
                        seen = seen or 1
                    }
                    1 -> {
                        jerkDiff = decodeFloatElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        spectral = decodeFloatElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // The structure is closed before the completeness check, so a missing element is
            // reported only after the whole input has been read.
            endStructure(descriptor)
        }

        // All three elements are required
        if (seen != 7) {
            // Passing the seen and expected masks lets the exception name the absent elements;
            // with seen at 5, j is the one reported.
            throwMissingFieldException(seen, 7, descriptor)
        }
        return MotionVector(distance, jerkDiff, spectral)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // There is one serializer per descriptor element, and they must stay in the descriptor's
        // order.
        return arrayOf(
            Float.serializer(),
            Float.serializer(),
            Float.serializer()
        )
    }
}
