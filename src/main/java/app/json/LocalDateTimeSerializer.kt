/*
 * Converts a LocalDateTime to and from a JSON string. One shared formatter drives both directions,
 * so text this code writes parses back with the same pattern.
 */
package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@OptIn(ExperimentalSerializationApi::class)
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * The pattern has no fraction and no zone, so whole seconds are the finest unit kept and
     * nanoseconds are dropped on write.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("org.threeten.bp.LocalDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        val text = formatter.format(value)
        encoder.encodeString(text)
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val str = decoder.decodeString()
        // parse throws DateTimeParseException unless the text matches the pattern exactly; an ISO
        // form with a T separator fails.
        return LocalDateTime.parse(str, formatter)
    }
}
