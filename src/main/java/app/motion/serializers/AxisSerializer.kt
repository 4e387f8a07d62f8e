/*
 * Converts an Axis to and from a structure of three doubles named x, y and z. serialize writes
 * them by index in descriptor order. deserialize accepts the elements in any order the format
 * yields, records which ones arrived in a bit mask, and rejects input that lacks any of them
 * before it builds the Axis.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.motion.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializes [Axis] as `{ "x": ..., "y": ..., "z": ... }`. */
@OptIn(InternalSerializationApi::class)
object AxisSerializer : GeneratedSerializer<Axis> {

    /**
     * Element indices 0, 1 and 2 come from the order x, y, z declared here. serialize, deserialize
     * and childSerializers all rely on that same order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorbenor.motion.model.Axis") {
            element<Double>("x")
            element<Double>("y")
            element<Double>("z")
        }

    override fun serialize(encoder: Encoder, value: Axis) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.x)
            encodeDoubleElement(descriptor, 1, value.y)
            encodeDoubleElement(descriptor, 2, value.z)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val doubleSerializer = Double.serializer()
        return arrayOf(doubleSerializer, doubleSerializer, doubleSerializer)
    }

    override fun deserialize(decoder: Decoder): Axis {
        val composite = decoder.beginStructure(descriptor)
        var x = 0.0
        var y = 0.0
        var z = 0.0
        // Bit mask of fields read: 0x1 for x, 0x2 for y, 0x4 for z. If a key repeats, the later
        // value overwrites the earlier one and the bit stays set.
        var seen = 0
        while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                0 -> { x = composite.decodeDoubleElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { y = composite.decodeDoubleElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { z = composite.decodeDoubleElement(descriptor, 2); seen = seen or 0x4 }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // x, y and z are all required
        if ((seen and 0x7) != 0x7) {
            // For example, input with only x and z gives seen 0x5, which differs from 0x7, so
            // decoding fails and reports the missing field.
            throwMissingFieldException(seen, 0x7, descriptor)
        }
        return Axis(0).also {
            it.x = x
            it.y = y
            it.z = z
        }
    }
}
