/*
 * Encodes a Breathing as a two-float structure and decodes it back, noting which fields arrived.
 * serialize writes period at index 0 and strength at index 1, and deserialize reads elements in
 * whatever order the decoder yields until DECODE_DONE.
 */
package app.model.sleepanalyzer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes a Breathing as its period and strength; both must be present when it is read back.
 */
object BreathingSerializer : KSerializer<Breathing> {
    /**
     * The order of the elements here sets the indices 0 and 1 that both methods use, so reordering
     * them would swap the fields.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorbenor.sleepanalyzer.model.Breathing") {
            element<Float>("period")
            element<Float>("strength")
        }

    override fun serialize(encoder: Encoder, value: Breathing) {
        encoder.encodeStructure(descriptor) {
            encodeFloatElement(descriptor, 0, value.period)
            encodeFloatElement(descriptor, 1, value.strength)
        }
    }

    override fun deserialize(decoder: Decoder): Breathing = decoder.decodeStructure(descriptor) {
        var period = 0f
        var strength = 0f
        // Bit 1 marks period as read and bit 2 marks strength as read. For example, strength alone
        // gives 2 and both give 3.
        var seen = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { period = decodeFloatElement(descriptor, 0); seen = seen or 1 }
                1 -> { strength = decodeFloatElement(descriptor, 1); seen = seen or 2 }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        // An element that never arrived stays 0f, and seen goes along with the values.
        Breathing(period, strength, seen)
    }
}
