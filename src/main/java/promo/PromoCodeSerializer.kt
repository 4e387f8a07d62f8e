/*
 * Maps PromoCode to and from kotlinx.serialization formats using four elements: the required
 * strings code and sku, and the optional, nullable date-times validFrom and validTo, which are
 * handled by LocalDateTimeSerializer. deserialize accepts elements in whatever order the decoder
 * yields them, records which ones arrived in a bitmask, and rejects input that lacks code or sku.
 * serialize always writes code and sku, and writes each date only when it is non-null or the
 * format asks for defaults. The file-level suppression permits the library's internal
 * GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package promo

import app.json.LocalDateTimeSerializer
import org.threeten.bp.LocalDateTime as DateTimeValue
import com.dorbenor.app.model.remoteconfig.PromoCode
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PromoCodeSerializer : GeneratedSerializer<PromoCode> {

    /**
     * The order of the elements fixes the indices 0 to 3 that deserialize and serialize both use.
     * The true flag on the dates marks them as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorbenor.app.model.remoteconfig.PromoCode", this, 4).apply {
            addElement("code", false)
            addElement("sku", false)
            addElement("validFrom", true)
            addElement("validTo", true)
        }

    /**
     * The order must match the descriptor's indices. The dates are wrapped as nullable so that
     * null values can be encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val dateSerializer = LocalDateTimeSerializer
        val validFromSerializer = dateSerializer.nullable
        val validToSerializer = dateSerializer.nullable
        return arrayOf(String.serializer(), String.serializer(), validFromSerializer, validToSerializer)
    }

    override fun deserialize(decoder: Decoder): PromoCode {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i of seen is set once element i has been read: code gives 1, sku 2, validFrom 4 and
        // validTo 8.
        var seen = 0
        var code: String? = null
        var sku: String? = null
        var validFrom: DateTimeValue? = null
        var validTo: DateTimeValue? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    code = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    sku = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The current value is passed as the previous value, so a repeated key reaches
                    // the decoder along with what has been read so far.
                    validFrom = composite.decodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer, validFrom)
                    seen = seen or 4
                }
                3 -> {
                    validTo = composite.decodeNullableSerializableElement(descriptor, 3, LocalDateTimeSerializer, validTo)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "code" and "sku" are required
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The non-null assertions cannot fail because the mask check passed. Dates that never
        // arrived stay null.
        return PromoCode(
            code = code!!,
            sku = sku!!,
            validFrom = validFrom,
            validTo = validTo
        )
    }

    override fun serialize(encoder: Encoder, value: PromoCode) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val validTo = value.validTo
        val validFrom = value.validFrom
        composite.encodeStringElement(descriptor, 0, value.code)
        composite.encodeStringElement(descriptor, 1, value.sku)
        // A null date is skipped unless the format encodes defaults. An absent date decodes back
        // to null, so the value round-trips either way.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || validFrom != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer, validFrom)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || validTo != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, LocalDateTimeSerializer, validTo)
        }
        composite.endStructure(descriptor)
    }

}
