/*
 * Implements kotlinx.serialization for SleepTrackingStatsEntry through the library's internal
 * generated-serializer API, which the file-level opt-in and visibility suppressions make usable.
 * descriptor fixes the serial name and six element names with indexes 0 to 5. childSerializers
 * gives their types in the same order, and serialize and deserialize address each field by those
 * indexes, so all three must change together. Decoding records which elements appeared in a
 * bitmask that is handed to the entry's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package analytics2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SleepTrackingStatsEntrySerializer : GeneratedSerializer<SleepTrackingStatsEntry> {
    /**
     * Every element is added as not optional (false), and the order of the addElement calls sets
     * each element's index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorbenor.app.analytics.SleepTrackingStatsEntry", this, 6).apply {
            addElement("timeOffset", false)
            addElement("deviceVolume", false)
            addElement("tonePlayerVolume", false)
            addElement("charging", false)
            addElement("batteryLevel", false)
            addElement("audioPlaying", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, IntSerializer, IntSerializer, BooleanSerializer, IntSerializer, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): SleepTrackingStatsEntry {
        // length gets one bit for each decoded element: 1 timeOffset, 2 deviceVolume, 4
        // tonePlayerVolume, 8 charging, 16 batteryLevel, 32 audioPlaying. All six give 63, while
        // input without charging gives 55 and leaves charging at its false default.
        var length = 0
        var tag = true
        var index = 0
        var deviceVolume = 0
        var tonePlayerVolume = 0
        var charging = false
        var batteryLevel = 0
        var tracking = false
        var timeOffset = 0L
        decoder.beginStructure(descriptor).apply {
            while (tag) {
                // decodeElementIndex returns -1 when the structure has no more elements, which
                // ends the loop; an index outside 0 to 5 throws UnknownFieldException.
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> tag = false
                    0 -> {
                        timeOffset = decodeLongElement(descriptor, 0)
                        length = length or 1
                    }
                    1 -> {
                        deviceVolume = decodeIntElement(descriptor, 1)
                        length = length or 2
                    }
                    2 -> {
                        tonePlayerVolume = decodeIntElement(descriptor, 2)
                        length = length or 4
                    }
                    3 -> {
                        charging = decodeBooleanElement(descriptor, 3)
                        length = length or 8
                    }
                    4 -> {
                        batteryLevel = decodeIntElement(descriptor, 4)
                        length = length or 16
                    }
                    5 -> {
                        // Element 5 is audioPlaying; it is decoded into tracking and passed in
                        // that position to the constructor.
                        tracking = decodeBooleanElement(descriptor, 5)
                        length = length or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return SleepTrackingStatsEntry(length, timeOffset, deviceVolume, tonePlayerVolume, charging, batteryLevel, tracking)
    }

    override fun serialize(encoder: Encoder, value: SleepTrackingStatsEntry) {
        value.let {
            with(encoder.beginStructure(descriptor)) {
                // All six fields are encoded on every call, in index order 0 to 5, matching the
                // descriptor.
                encodeLongElement(descriptor, 0, it.timeOffset)
                encodeIntElement(descriptor, 1, it.deviceVolume)
                encodeIntElement(descriptor, 2, it.tonePlayerVolume)
                encodeBooleanElement(descriptor, 3, it.charging)
                encodeIntElement(descriptor, 4, it.batteryLevel)
                encodeBooleanElement(descriptor, 5, it.audioPlaying)
                endStructure(descriptor)
            }
        }
    }
}
