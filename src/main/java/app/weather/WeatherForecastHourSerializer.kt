/*
 * Converts WeatherForecastHour to and from any kotlinx.serialization format by hand, in the shape
 * the serialization plugin produces. The descriptor fixes 21 named elements at indices 0 to 20,
 * and serialize, childSerializers, deserialize and the ElementIndex enum all address elements by
 * those same indices, so all four must be kept in one order. Encoding writes the required elements
 * every time and drops null optional ones unless the format asks for defaults. Decoding takes
 * elements in whatever order the input gives, records each one in a bit mask and hands that mask
 * with the values to the WeatherForecastHour constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.weather

import com.caltevex.weather.apple.model.WeatherCondition
import org.threeten.bp.LocalDateTime as DateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.weather.net.LocalDateTimeSerializer
import app.weather.net.WeatherConditionSerializer

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as internal serialization
 * API, so their use has to be opted into here.
 */
@OptIn(InternalSerializationApi::class)
object WeatherForecastHourSerializer : GeneratedSerializer<WeatherForecastHour> {

    /**
     * The serial name is the model's fully qualified name, and 21 is the element count, which must
     * equal the number of addElement calls below. The second argument of addElement marks an
     * element optional, meaning input may leave it out; the nine optional elements are exactly the
     * nullable ones that serialize may skip.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltevex.weather.apple.model.WeatherForecastHour", this, 21).apply {
            addElement("forecastStart", false)
            addElement("cloudCover", false)
            // The wire name is conditionCode, although the value written and read for it is the
            // condition property.
            addElement("conditionCode", false)
            addElement("daylight", true)
            addElement("humidity", false)
            addElement("precipitationAmount", true)
            addElement("precipitationIntensity", true)
            addElement("precipitationChance", false)
            addElement("precipitationType", false)
            addElement("pressure", false)
            addElement("pressureTrend", true)
            addElement("snowfallIntensity", true)
            addElement("snowfallAmount", true)
            addElement("temperature", false)
            addElement("temperatureApparent", false)
            addElement("temperatureDewPoint", true)
            addElement("uvIndex", false)
            addElement("visibility", false)
            addElement("windDirection", true)
            addElement("windGust", true)
            addElement("windSpeed", false)
        }

    /**
     * Elements are written in index order, and each index passed must match the position of the
     * same element in the descriptor.
     */
    override fun serialize(encoder: Encoder, value: WeatherForecastHour) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, LocalDateTimeSerializer, value.forecastStart)
            encodeDoubleElement(descriptor, 1, value.cloudCover)
            encodeSerializableElement(descriptor, 2, WeatherConditionSerializer, value.condition)
            // Optional elements are written only when non-null or when the format is set to encode
            // defaults; with a Json whose encodeDefaults is off, a null daylight produces no key
            // at all, and decoding that output leaves daylight at null.
            if (shouldEncodeElementDefault(descriptor, 3) || value.daylight != null)
                encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.daylight)
            encodeDoubleElement(descriptor, 4, value.humidity)
            if (shouldEncodeElementDefault(descriptor, 5) || value.precipitationAmount != null)
                encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.precipitationAmount)
            if (shouldEncodeElementDefault(descriptor, 6) || value.precipitationIntensity != null)
                encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.precipitationIntensity)
            encodeDoubleElement(descriptor, 7, value.precipitationChance)
            // precipitationType is required and written as a plain string, so unlike pressureTrend
            // it has no null branch.
            encodeStringElement(descriptor, 8, value.precipitationType)
            encodeDoubleElement(descriptor, 9, value.pressure)
            if (shouldEncodeElementDefault(descriptor, 10) || value.pressureTrend != null)
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.pressureTrend)
            if (shouldEncodeElementDefault(descriptor, 11) || value.snowfallIntensity != null)
                encodeNullableSerializableElement(descriptor, 11, Double.serializer(), value.snowfallIntensity)
            if (shouldEncodeElementDefault(descriptor, 12) || value.snowfallAmount != null)
                encodeNullableSerializableElement(descriptor, 12, Double.serializer(), value.snowfallAmount)
            encodeDoubleElement(descriptor, 13, value.temperature)
            encodeDoubleElement(descriptor, 14, value.temperatureApparent)
            if (shouldEncodeElementDefault(descriptor, 15) || value.temperatureDewPoint != null)
                encodeNullableSerializableElement(descriptor, 15, Double.serializer(), value.temperatureDewPoint)
            encodeDoubleElement(descriptor, 16, value.uvIndex)
            encodeDoubleElement(descriptor, 17, value.visibility)
            if (shouldEncodeElementDefault(descriptor, 18) || value.windDirection != null)
                encodeNullableSerializableElement(descriptor, 18, Double.serializer(), value.windDirection)
            if (shouldEncodeElementDefault(descriptor, 19) || value.windGust != null)
                encodeNullableSerializableElement(descriptor, 19, Double.serializer(), value.windGust)
            encodeDoubleElement(descriptor, 20, value.windSpeed)
        }
    }

    /**
     * Returns one serializer per element in descriptor index order; the descriptor, which was
     * given this object, takes each element's descriptor from this array. Nullable wrappers appear
     * exactly at the nine optional indices, and the Double and String serializers are fetched once
     * and reused across entries.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val doubleSerializer = Double.serializer()
        val stringSerializer = String.serializer()
        return arrayOf(
            LocalDateTimeSerializer,
            doubleSerializer,
            WeatherConditionSerializer,
            Boolean.serializer().nullable,
            doubleSerializer,
            doubleSerializer.nullable,
            doubleSerializer.nullable,
            doubleSerializer,
            stringSerializer,
            doubleSerializer,
            stringSerializer.nullable,
            doubleSerializer.nullable,
            doubleSerializer.nullable,
            doubleSerializer,
            doubleSerializer,
            doubleSerializer.nullable,
            doubleSerializer,
            doubleSerializer,
            doubleSerializer.nullable,
            doubleSerializer.nullable,
            doubleSerializer
        )
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, so input order does not matter and an
     * absent element simply keeps its initial value.
     */
    override fun deserialize(decoder: Decoder): WeatherForecastHour {
        val input = decoder.beginStructure(descriptor)
        var forecastStart: DateTime? = null
        // Required doubles start at 0.0, and forecastStart, conditionCode and precipitationType
        // start at null; if the input omits one of them, that initial value reaches the
        // constructor unchanged, with its bit clear in seen.
        var cloudCover = 0.0
        var conditionCode: WeatherCondition? = null
        var daylight: Boolean? = null
        var humidity = 0.0
        var precipitationAmount: Double? = null
        var precipitationIntensity: Double? = null
        var precipitationChance = 0.0
        var precipitationType: String? = null
        var pressure = 0.0
        var pressureTrend: String? = null
        var snowfallIntensity: Double? = null
        var snowfallAmount: Double? = null
        var temperature = 0.0
        var temperatureApparent = 0.0
        var temperatureDewPoint: Double? = null
        var uvIndex = 0.0
        var visibility = 0.0
        var windDirection: Double? = null
        var windGust: Double? = null
        var windSpeed = 0.0
        // bit mask of the elements that were read, handed on to the constructor
        var seen = 0

        // Each branch stores the decoded value and sets bit 1 shl index in seen, where index is
        // the element's ordinal; for example, input holding only forecastStart and windSpeed ends
        // with seen = 0x1 or 0x100000 = 0x100001, and input holding all 21 elements ends with
        // 0x1FFFFF.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                ElementIndex.forecastStart.ordinal -> {
                    // The current value is handed in as previousValue, the library's hook for
                    // merging a repeated element into what was already read.
                    forecastStart = input.decodeSerializableElement(descriptor, index, LocalDateTimeSerializer, forecastStart)
                    seen = seen or 0x1
                }
                ElementIndex.cloudCover.ordinal -> {
                    cloudCover = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 0x2
                }
                ElementIndex.conditionCode.ordinal -> {
                    conditionCode = input.decodeSerializableElement(descriptor, index, WeatherConditionSerializer, conditionCode)
                    seen = seen or 0x4
                }
                ElementIndex.daylight.ordinal -> {
                    // decodeNullableSerializableElement accepts an explicit null in the input as
                    // well as a value, whereas the decodeDoubleElement branches need a number.
                    daylight = input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), daylight)
                    seen = seen or 0x8
                }
                ElementIndex.humidity.ordinal -> {
                    humidity = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 0x10
                }
                ElementIndex.precipitationAmount.ordinal -> {
                    precipitationAmount = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), precipitationAmount)
                    seen = seen or 0x20
                }
                ElementIndex.precipitationIntensity.ordinal -> {
                    precipitationIntensity = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), precipitationIntensity)
                    seen = seen or 0x40
                }
                ElementIndex.precipitationChance.ordinal -> {
                    precipitationChance = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 0x80
                }
                ElementIndex.precipitationType.ordinal -> {
                    // Decoded as a non-null string, so this element does not accept an explicit
                    // null the way the nullable branches do.
                    precipitationType = input.decodeStringElement(descriptor, index)
                    seen = seen or 0x100
                }
                ElementIndex.pressure.ordinal -> {
                    pressure = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 0x200
                }
                ElementIndex.pressureTrend.ordinal -> {
                    pressureTrend = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), pressureTrend)
                    seen = seen or 0x400
                }
                ElementIndex.snowfallIntensity.ordinal -> {
                    snowfallIntensity = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), snowfallIntensity)
                    seen = seen or 0x800
                }
                ElementIndex.snowfallAmount.ordinal -> {
                    snowfallAmount = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), snowfallAmount)
                    seen = seen or 0x1000
                }
                ElementIndex.temperature.ordinal -> {
                    temperature = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 0x2000
                }
                ElementIndex.temperatureApparent.ordinal -> {
                    temperatureApparent = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 0x4000
                }
                ElementIndex.temperatureDewPoint.ordinal -> {
                    temperatureDewPoint = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), temperatureDewPoint)
                    // From here on the masks are written in decimal: 32768 is 1 shl 15, and each
                    // following mask doubles, up to 1048576, which is 1 shl 20.
                    seen = seen or 32768
                }
                ElementIndex.uvIndex.ordinal -> {
                    uvIndex = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 65536
                }
                ElementIndex.visibility.ordinal -> {
                    visibility = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 131072
                }
                ElementIndex.windDirection.ordinal -> {
                    windDirection = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), windDirection)
                    seen = seen or 262144
                }
                ElementIndex.windGust.ordinal -> {
                    windGust = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), windGust)
                    seen = seen or 524288
                }
                // windSpeed is the last index, 20; any index the decoder returns that matches no
                // branch reaches the else branch and throws UnknownFieldException with that index.
                ElementIndex.windSpeed.ordinal -> {
                    windSpeed = input.decodeDoubleElement(descriptor, index)
                    seen = seen or 1048576
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow DECODE_DONE so that the format can finish the object, for
        // example by consuming the closing brace in JSON, before the result is built.
        input.endStructure(descriptor)

        // The mask goes first and the values follow in descriptor order, so this argument list has
        // to stay aligned with the element indices.
        return WeatherForecastHour(
            seen,
            forecastStart,
            cloudCover,
            conditionCode,
            daylight,
            humidity,
            precipitationAmount,
            precipitationIntensity,
            precipitationChance,
            precipitationType,
            pressure,
            pressureTrend,
            snowfallIntensity,
            snowfallAmount,
            temperature,
            temperatureApparent,
            temperatureDewPoint,
            uvIndex,
            visibility,
            windDirection,
            windGust,
            windSpeed
        )
    }

    /**
     * Gives each element its descriptor index through its ordinal, which the when branches in
     * deserialize match against. The entries must stay in the same order as the addElement calls,
     * since moving one would send another element's value into the wrong local.
     */
    private enum class ElementIndex {
        forecastStart,
        cloudCover,
        conditionCode,
        daylight,
        humidity,
        precipitationAmount,
        precipitationIntensity,
        precipitationChance,
        precipitationType,
        pressure,
        pressureTrend,
        snowfallIntensity,
        snowfallAmount,
        temperature,
        temperatureApparent,
        temperatureDewPoint,
        uvIndex,
        visibility,
        windDirection,
        windGust,
        windSpeed
    }
}
