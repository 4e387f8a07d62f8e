/*
 * Hand-written kotlinx.serialization serializer for AlarmSnoozeWindow, with endTime as a Long at
 * index 0 and minutes as an Int at index 1. serialize writes both in index order. deserialize
 * takes elements in whatever order the decoder reports them and records each one in a bitmask. It
 * rejects input that lacks either field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.alarm3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object AlarmSnoozeWindowSerializer : GeneratedSerializer<AlarmSnoozeWindow> {
    /**
     * The addElement calls fix indices 0 and 1, which serialize, deserialize and childSerializers
     * all rely on, so reordering them would swap the fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.dorbenor.app.alarm.receiver.AlarmSnoozeWindow",
        generatedSerializer = AlarmSnoozeWindowSerializer,
        elementsCount = 2
    ).apply {
        addElement(name = "endTime", isOptional = false)
        addElement(name = "minutes", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: AlarmSnoozeWindow) {
        val output = encoder.beginStructure(descriptor)
        output.encodeLongElement(descriptor, 0, value.endTime)
        output.encodeIntElement(descriptor, 1, value.minutes)
        output.endStructure(descriptor)
    }

    /**
     * Must follow the descriptor's index order: Long for endTime, then Int for minutes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): AlarmSnoozeWindow {
        var bitMask0 = 0
        // These zero defaults are never returned unset, because the bitmask check below throws
        // first.
        var endTime = 0L
        var minutes = 0

        val input = decoder.beginStructure(descriptor)
        var readAll = true

        while (readAll) {
            // If an index arrives twice, the later value overwrites the earlier one and the same
            // bit is set again.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    endTime = input.decodeLongElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    minutes = input.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Both fields are required.
        if ((bitMask0 and 0x00000003) != 0x00000003) {
            // Example: input holding only endTime gives bitMask0 = 1, and 1 and 3 = 1, so this
            // throws for the missing minutes.
            throwMissingFieldException(bitMask0, 0x00000003, descriptor)
        }
        return AlarmSnoozeWindow(
            endTime = endTime,
            minutes = minutes
        )
    }
}
