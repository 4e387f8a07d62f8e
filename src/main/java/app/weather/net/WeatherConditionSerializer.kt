/*
 * Maps WeatherCondition values to and from their rawValue strings, so each condition is written as
 * a plain JSON string.
 */
package app.weather.net

import com.caltevex.weather.apple.model.WeatherCondition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WeatherConditionSerializer : KSerializer<WeatherCondition> {

    /**
     * The lookup map is built once from all entries. If two entries share a rawValue, the later
     * entry wins.
     */
    private val conditionsByRawValue = WeatherCondition.entries.associateBy { it.rawValue }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.caltevex.weather.apple.model.WeatherCondition",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: WeatherCondition) {
        encoder.encodeString(value.rawValue)
    }

    override fun deserialize(decoder: Decoder): WeatherCondition {
        val rawValue = decoder.decodeString()
        // A string that matches no condition throws NoSuchElementException, which fails decoding
        // of the whole response.
        return conditionsByRawValue.getValue(rawValue)
    }
}
