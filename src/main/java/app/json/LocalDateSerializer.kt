/*
 * Converts a LocalDate to and from one JSON integer, so a date takes a single numeric field.
 * serialize goes through toDateKey, and deserialize calls checkValid and then splits the number
 * back into year, month and day.
 */
package app.json

import app.date.YearMonthDay.checkValid
import app.util4.toDateKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate

// Dates are stored as an int of the form yyyyMMdd.
@OptIn(ExperimentalSerializationApi::class)
object LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("org.threeten.bp.LocalDate", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        val date = value.toDateKey()
        encoder.encodeInt(date)
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        // The digits split as year = n / 10000, month = n % 10000 / 100 and day = n % 100.
        // LocalDate.of throws DateTimeException for an impossible month or day.
        return decoder.decodeInt().also { checkValid(it) }.let { date ->
            LocalDate.of(date / 10000, date % 10000 / 100, date % 100)
        }
    }
}
