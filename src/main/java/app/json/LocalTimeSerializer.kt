/*
 * Maps a LocalTime to a single JSON long and back, so the time of day keeps full precision with no
 * text parsing.
 */
package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalTime

// Times are stored as nanoseconds since midnight.
@OptIn(ExperimentalSerializationApi::class)
object LocalTimeSerializer : KSerializer<LocalTime> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("org.threeten.bp.LocalTime", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: LocalTime) {
        // Values run from 0 to 86,399,999,999,999; for example, 01:00 writes 3,600,000,000,000.
        encoder.encodeLong(value.toNanoOfDay())
    }

    override fun deserialize(decoder: Decoder): LocalTime {
        // ofNanoOfDay throws DateTimeException for a value outside that range, such as a negative
        // number.
        return LocalTime.ofNanoOfDay(decoder.decodeLong())
    }
}
