/*
 * Writes and reads BedtimeReminder as a four-element structure: time, days, enabled and an
 * optional uuid. The descriptor fixes element indices 0 to 3, and childSerializers, deserialize
 * and serialize must all use that same order and those same indices. Decoding records each field
 * it meets in a bit mask and rejects input that lacks any of the first three fields. When no uuid
 * was present, it makes a random one.
 */
package app.settings

import app.json.LocalTimeSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import org.threeten.bp.LocalTime
import java.util.UUID

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BedtimeReminderSerializer : GeneratedSerializer<BedtimeReminder> {
    override val descriptor: SerialDescriptor

    /**
     * Element order here sets the indices that decodeElementIndex returns and that serialize
     * writes, so reordering these lines alone would mix up fields.
     */
    init {
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "com.dorbenor.app.model.settings.BedtimeReminder"
        ) {
            element("time", LocalTimeSerializer.descriptor)
            element("days", Long.serializer().descriptor)
            element("enabled", Boolean.serializer().descriptor)
            // Marking uuid optional lets input without it decode, and deserialize then generates
            // one.
            element("uuid", String.serializer().descriptor, isOptional = true)
        }
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LocalTimeSerializer,
            Long.serializer(),
            Boolean.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): BedtimeReminder {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var enabled = false
        // Bit mask of elements seen: 1 is time, 2 is days, 4 is enabled and 8 is uuid.
        var seen = 0
        var time: LocalTime? = null
        var days = 0L
        var reading = true
        var uuid: String? = null

        while (true) {
            // Returns -1 once the structure ends, and any index outside -1 to 3 throws below.
            val index = composite.decodeElementIndex(descriptor)

            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    seen = seen or 1
                    time = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        LocalTimeSerializer,
                        time
                    )
                }

                1 -> {
                    seen = seen or 2
                    days = composite.decodeLongElement(descriptor, 1)
                }

                2 -> {
                    enabled = composite.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    seen = seen or 8
                    uuid = composite.decodeStringElement(descriptor, 3)
                }

                else -> {
                    throw SerializationException("An unknown field for index $index")
                }
            }

            // This check runs after the when, so the -1 case reaches here and ends the loop by
            // returning.
            if (!reading) {
                composite.endStructure(descriptor)
                // time, days and enabled are required
                if ((seen and 7) != 7) {
                    // For example, input with only time and days gives seen 3, and 3 and 7 is 3,
                    // so this throws.
                    throwMissingFieldException(seen, 7, descriptor)
                }
                // The assertion on time holds because bit 1 was confirmed set, and when bit 8 is
                // clear a fresh random uuid is used, so decoding the same uuid-less input twice
                // gives two different uuids.
                return BedtimeReminder(
                    time!!,
                    days,
                    enabled,
                    if ((seen and 8) == 0) UUID.randomUUID().toString() else uuid!!
                )
            }
        }
    }

    override fun serialize(encoder: Encoder, value: BedtimeReminder) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // The first three elements are always written, in descriptor order.
        composite.encodeSerializableElement(descriptor, 0, LocalTimeSerializer, value.time)
        composite.encodeLongElement(descriptor, 1, value.days)
        composite.encodeBooleanElement(descriptor, 2, value.enabled)

        // The default uuid is a fresh random one, so it is compared against a new value
        if (composite.shouldEncodeElementDefault(descriptor, 3) ||
            value.uuid != UUID.randomUUID().toString()
        ) {
            composite.encodeStringElement(descriptor, 3, value.uuid)
        }

        composite.endStructure(descriptor)
    }
}
