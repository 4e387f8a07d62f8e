/*
 * Converts LocalDateTime values to and from JSON strings, using one fixed pattern with whole
 * seconds and an optional zone offset.
 */
package app.weather.net

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {

    /**
     * When parsing, a trailing offset such as "Z" is accepted but not applied. When formatting,
     * the optional section prints nothing, because a LocalDateTime carries no offset.
     */
    private val formatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[X]")

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "org.threeten.bp.LocalDateTime",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        val representation = value.format(formatter)
        encoder.encodeString(representation)
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val representation = decoder.decodeString()
        // A text that does not match the pattern, for example one with fractional seconds, throws
        // DateTimeParseException.
        return LocalDateTime.parse(representation, formatter)
    }
}
