/*
 * Converts WeatherForecastDay objects to and from any kotlinx.serialization format as one
 * structure of 29 optional, nullable elements. The descriptor fixes each element's name, index and
 * nested descriptor. serialize, childSerializers and deserialize all address elements by those
 * same indices, so the four lists must stay in the same order. Encoding walks indices 0 to 28 and
 * writes the properties that are present. Decoding reads elements in whatever order the decoder
 * reports them, storing each in a local variable and recording which indices were seen in a bit
 * mask. Only after the input ends does it build the result object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.weather

import org.threeten.bp.LocalDateTime as DateTime
import app.weather.net.LocalDateTimeSerializer
import app.weather.net.WeatherConditionSerializer
import com.caltevex.weather.apple.model.WeatherCondition
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Opting in to InternalSerializationApi is what allows this object to implement
 * GeneratedSerializer, which exposes the serializer of each element through childSerializers.
 */
@OptIn(InternalSerializationApi::class)
object WeatherForecastDaySerializer : GeneratedSerializer<WeatherForecastDay> {
    /**
     * An element's index is its position in this block: forecastStart is 0 and restOfDayForecast
     * is 28. Every element is marked optional, so a decoder accepts input lacking any of them.
     * Each nested descriptor is wrapped as nullable, so an explicit null is valid too. The element
     * names are the keys a format such as JSON reads and writes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.caltevex.weather.apple.model.WeatherForecastDay") {
        element("forecastStart", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("forecastEnd", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        // The key in the data is conditionCode, while serialize and deserialize map index 2 to the
        // property named condition.
        element("conditionCode", WeatherConditionSerializer.descriptor.nullable, isOptional = true)
        // Index 3 is the only Int element, so a non-integer value in the input fails inside
        // Int.serializer() rather than in this object.
        element("maxUvIndex", Int.serializer().descriptor.nullable, isOptional = true)
        element("moonPhase", String.serializer().descriptor.nullable, isOptional = true)
        element("moonrise", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("moonset", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("precipitationAmount", Double.serializer().descriptor.nullable, isOptional = true)
        element("precipitationChance", Double.serializer().descriptor.nullable, isOptional = true)
        // precipitationType is kept as a plain nullable String, so any text in the input is
        // accepted without checking at this level.
        element("precipitationType", String.serializer().descriptor.nullable, isOptional = true)
        element("snowfallAmount", Double.serializer().descriptor.nullable, isOptional = true)
        element("solarMidnight", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("solarNoon", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("sunrise", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("sunriseCivil", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("sunriseNautical", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("sunriseAstronomical", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("sunset", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("sunsetCivil", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("sunsetNautical", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("sunsetAstronomical", LocalDateTimeSerializer.descriptor.nullable, isOptional = true)
        element("temperatureMax", Double.serializer().descriptor.nullable, isOptional = true)
        element("temperatureMin", Double.serializer().descriptor.nullable, isOptional = true)
        element("windGustSpeedMax", Double.serializer().descriptor.nullable, isOptional = true)
        element("windSpeedAvg", Double.serializer().descriptor.nullable, isOptional = true)
        element("windSpeedMax", Double.serializer().descriptor.nullable, isOptional = true)
        // Elements 26 to 28 each hold a complete WeatherForecast structure, so their descriptors
        // come from WeatherForecastSerializer rather than from a primitive serializer.
        element("daytimeForecast", WeatherForecastSerializer.descriptor.nullable, isOptional = true)
        element("overnightForecast", WeatherForecastSerializer.descriptor.nullable, isOptional = true)
        element("restOfDayForecast", WeatherForecastSerializer.descriptor.nullable, isOptional = true)
    }

    /**
     * This serializer is created once and reused by serialize for indices 7, 8, 10 and 21 to 25.
     */
    private val DoubleSerializer = Double.serializer()

    /**
     * Writes properties in index order 0 to 28 between beginStructure and endStructure.
     * endStructure has to follow the last element, because the format closes the object there.
     */
    override fun serialize(encoder: Encoder, value: WeatherForecastDay) {
        val composite = encoder.beginStructure(descriptor)
        
        // Every element follows the same rule. It is written when the property is non-null, or
        // when shouldEncodeElementDefault returns true for that index; for a format set to encode
        // defaults, that second case writes an explicit null. For example, with defaults not
        // encoded, a day that has only sunrise set produces a single element, at index 13 under
        // the key sunrise, and nothing else.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.forecastStart != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, LocalDateTimeSerializer, value.forecastStart)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.forecastEnd != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, LocalDateTimeSerializer, value.forecastEnd)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.condition != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, WeatherConditionSerializer, value.condition)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.maxUvIndex != null) {
            // Int.serializer() and String.serializer() are looked up at each call instead of being
            // cached like DoubleSerializer. Whatever serializer is passed must match the one
            // childSerializers lists at the same index.
            composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.maxUvIndex)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.moonPhase != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.moonPhase)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.moonrise != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, LocalDateTimeSerializer, value.moonrise)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.moonset != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, LocalDateTimeSerializer, value.moonset)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.precipitationAmount != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer, value.precipitationAmount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.precipitationChance != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, DoubleSerializer, value.precipitationChance)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.precipitationType != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.precipitationType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.snowfallAmount != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer, value.snowfallAmount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.solarMidnight != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, LocalDateTimeSerializer, value.solarMidnight)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.solarNoon != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, LocalDateTimeSerializer, value.solarNoon)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.sunrise != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, LocalDateTimeSerializer, value.sunrise)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.sunriseCivil != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, LocalDateTimeSerializer, value.sunriseCivil)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.sunriseNautical != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, LocalDateTimeSerializer, value.sunriseNautical)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.sunriseAstronomical != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, LocalDateTimeSerializer, value.sunriseAstronomical)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.sunset != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, LocalDateTimeSerializer, value.sunset)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.sunsetCivil != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, LocalDateTimeSerializer, value.sunsetCivil)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.sunsetNautical != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, LocalDateTimeSerializer, value.sunsetNautical)
        }
        // The four sunset elements and the four sunrise elements at 13 to 16 all use
        // LocalDateTimeSerializer. Swapping their indices would therefore still compile, but it
        // would write values under the wrong keys.
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.sunsetAstronomical != null) {
            composite.encodeNullableSerializableElement(descriptor, 20, LocalDateTimeSerializer, value.sunsetAstronomical)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 21) || value.temperatureMax != null) {
            composite.encodeNullableSerializableElement(descriptor, 21, DoubleSerializer, value.temperatureMax)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 22) || value.temperatureMin != null) {
            composite.encodeNullableSerializableElement(descriptor, 22, DoubleSerializer, value.temperatureMin)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 23) || value.windGustSpeedMax != null) {
            composite.encodeNullableSerializableElement(descriptor, 23, DoubleSerializer, value.windGustSpeedMax)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 24) || value.windSpeedAvg != null) {
            composite.encodeNullableSerializableElement(descriptor, 24, DoubleSerializer, value.windSpeedAvg)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 25) || value.windSpeedMax != null) {
            composite.encodeNullableSerializableElement(descriptor, 25, DoubleSerializer, value.windSpeedMax)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 26) || value.daytimeForecast != null) {
            // Nested forecasts are written through WeatherForecastSerializer as a sub-structure
            // inside this one, and are left out entirely when null unless defaults are encoded.
            composite.encodeNullableSerializableElement(descriptor, 26, WeatherForecastSerializer, value.daytimeForecast)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 27) || value.overnightForecast != null) {
            composite.encodeNullableSerializableElement(descriptor, 27, WeatherForecastSerializer, value.overnightForecast)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 28) || value.restOfDayForecast != null) {
            composite.encodeNullableSerializableElement(descriptor, 28, WeatherForecastSerializer, value.restOfDayForecast)
        }
        
        composite.endStructure(descriptor)
    }

    /**
     * Returns one serializer per element in descriptor order, each wrapped as nullable to match
     * the nullable descriptors. Entry i must describe the same type that serialize and deserialize
     * use at index i. Adding an element therefore means inserting it at the same position in the
     * descriptor, in both methods and in this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            WeatherConditionSerializer.nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            WeatherForecastSerializer.nullable,
            WeatherForecastSerializer.nullable,
            WeatherForecastSerializer.nullable
        )
    }

    /**
     * Reads elements until the decoder signals the end, then builds a WeatherForecastDay. Keys may
     * arrive in any order and any of them may be missing; a missing key leaves its property null.
     * Each local starts as null and is changed only by its own branch of the when.
     */
    override fun deserialize(decoder: Decoder): WeatherForecastDay {
        val composite = decoder.beginStructure(descriptor)

        // There is one local per element, typed as the value that index decodes to. The locals
        // hold the values until the loop ends, because the result object is created only
        // afterwards.
        var forecastStart: DateTime? = null
        var forecastEnd: DateTime? = null
        var condition: WeatherCondition? = null
        var maxUvIndex: Int? = null
        var moonPhase: String? = null
        var moonrise: DateTime? = null
        var moonset: DateTime? = null
        var precipitationAmount: Double? = null
        var precipitationChance: Double? = null
        var precipitationType: String? = null
        var snowfallAmount: Double? = null
        var solarMidnight: DateTime? = null
        var solarNoon: DateTime? = null
        var sunrise: DateTime? = null
        var sunriseCivil: DateTime? = null
        var sunriseNautical: DateTime? = null
        var sunriseAstronomical: DateTime? = null
        var sunset: DateTime? = null
        var sunsetCivil: DateTime? = null
        var sunsetNautical: DateTime? = null
        var sunsetAstronomical: DateTime? = null
        var temperatureMax: Double? = null
        var temperatureMin: Double? = null
        var windGustSpeedMax: Double? = null
        var windSpeedAvg: Double? = null
        var windSpeedMax: Double? = null
        var daytimeForecast: WeatherForecast? = null
        var overnightForecast: WeatherForecast? = null
        var restOfDayForecast: WeatherForecast? = null

        // Bit i is set once element i has been read from the input.
        var readFields = 0
        // The loop flag is cleared only when decodeElementIndex returns -1; every other way out of
        // the loop is an exception.
        var decoding = true

        var index: Int
        while (decoding) {
            // Asks the decoder which element comes next. A JSON decoder, for example, maps each
            // key to its descriptor index, so the loop follows input order, not index order.
            index = composite.decodeElementIndex(descriptor)

            // Each branch decodes exactly one element. Any index other than -1 and 0 to 28 reaches
            // the else branch, which throws UnknownFieldException, so no partial
            // WeatherForecastDay is returned.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The local's current value is passed as the previous value, so if a key
                    // appears twice the serializer receives the earlier result. After decoding,
                    // each branch sets its own bit in readFields.
                    forecastStart = composite.decodeNullableSerializableElement(descriptor, 0, LocalDateTimeSerializer, forecastStart)
                    readFields = readFields or 1
                }
                1 -> {
                    forecastEnd = composite.decodeNullableSerializableElement(descriptor, 1, LocalDateTimeSerializer, forecastEnd)
                    readFields = readFields or 2
                }
                2 -> {
                    // Index 2 is decoded through WeatherConditionSerializer, the same serializer
                    // serialize uses, so both directions agree on how a condition is represented.
                    condition = composite.decodeNullableSerializableElement(descriptor, 2, WeatherConditionSerializer, condition)
                    readFields = readFields or 4
                }
                3 -> {
                    maxUvIndex = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), maxUvIndex)
                    readFields = readFields or 8
                }
                4 -> {
                    moonPhase = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), moonPhase)
                    // From index 4 onward the masks are written in hex as 1 shl index. Index 4 is
                    // 0x10 = 16, index 13 is 0x2000 = 8192 and index 28 is 0x10000000. An Int has
                    // 32 bits, so this mask can track at most 32 elements.
                    readFields = readFields or 0x10
                }
                5 -> {
                    moonrise = composite.decodeNullableSerializableElement(descriptor, 5, LocalDateTimeSerializer, moonrise)
                    readFields = readFields or 0x20
                }
                6 -> {
                    moonset = composite.decodeNullableSerializableElement(descriptor, 6, LocalDateTimeSerializer, moonset)
                    readFields = readFields or 0x40
                }
                7 -> {
                    // Reads use Double.serializer() while writes use the cached DoubleSerializer
                    // field. Both refer to the built-in Double serializer, so indices 7, 8, 10 and
                    // 21 to 25 stay symmetric.
                    precipitationAmount = composite.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), precipitationAmount)
                    readFields = readFields or 0x80
                }
                8 -> {
                    precipitationChance = composite.decodeNullableSerializableElement(descriptor, 8, Double.serializer(), precipitationChance)
                    readFields = readFields or 0x100
                }
                9 -> {
                    precipitationType = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), precipitationType)
                    readFields = readFields or 0x200
                }
                10 -> {
                    snowfallAmount = composite.decodeNullableSerializableElement(descriptor, 10, Double.serializer(), snowfallAmount)
                    readFields = readFields or 0x400
                }
                11 -> {
                    solarMidnight = composite.decodeNullableSerializableElement(descriptor, 11, LocalDateTimeSerializer, solarMidnight)
                    readFields = readFields or 0x800
                }
                12 -> {
                    solarNoon = composite.decodeNullableSerializableElement(descriptor, 12, LocalDateTimeSerializer, solarNoon)
                    readFields = readFields or 0x1000
                }
                13 -> {
                    sunrise = composite.decodeNullableSerializableElement(descriptor, 13, LocalDateTimeSerializer, sunrise)
                    readFields = readFields or 0x2000
                }
                14 -> {
                    sunriseCivil = composite.decodeNullableSerializableElement(descriptor, 14, LocalDateTimeSerializer, sunriseCivil)
                    readFields = readFields or 0x4000
                }
                15 -> {
                    sunriseNautical = composite.decodeNullableSerializableElement(descriptor, 15, LocalDateTimeSerializer, sunriseNautical)
                    readFields = readFields or 0x8000
                }
                16 -> {
                    sunriseAstronomical = composite.decodeNullableSerializableElement(descriptor, 16, LocalDateTimeSerializer, sunriseAstronomical)
                    readFields = readFields or 0x10000
                }
                17 -> {
                    sunset = composite.decodeNullableSerializableElement(descriptor, 17, LocalDateTimeSerializer, sunset)
                    readFields = readFields or 0x20000
                }
                18 -> {
                    sunsetCivil = composite.decodeNullableSerializableElement(descriptor, 18, LocalDateTimeSerializer, sunsetCivil)
                    readFields = readFields or 0x40000
                }
                19 -> {
                    sunsetNautical = composite.decodeNullableSerializableElement(descriptor, 19, LocalDateTimeSerializer, sunsetNautical)
                    readFields = readFields or 0x80000
                }
                20 -> {
                    sunsetAstronomical = composite.decodeNullableSerializableElement(descriptor, 20, LocalDateTimeSerializer, sunsetAstronomical)
                    readFields = readFields or 0x100000
                }
                21 -> {
                    temperatureMax = composite.decodeNullableSerializableElement(descriptor, 21, Double.serializer(), temperatureMax)
                    readFields = readFields or 0x200000
                }
                22 -> {
                    temperatureMin = composite.decodeNullableSerializableElement(descriptor, 22, Double.serializer(), temperatureMin)
                    readFields = readFields or 0x400000
                }
                23 -> {
                    windGustSpeedMax = composite.decodeNullableSerializableElement(descriptor, 23, Double.serializer(), windGustSpeedMax)
                    readFields = readFields or 0x800000
                }
                24 -> {
                    windSpeedAvg = composite.decodeNullableSerializableElement(descriptor, 24, Double.serializer(), windSpeedAvg)
                    readFields = readFields or 0x1000000
                }
                25 -> {
                    windSpeedMax = composite.decodeNullableSerializableElement(descriptor, 25, Double.serializer(), windSpeedMax)
                    readFields = readFields or 0x2000000
                }
                26 -> {
                    // A nested forecast is decoded in full by WeatherForecastSerializer before the
                    // loop asks for the next index.
                    daytimeForecast = composite.decodeNullableSerializableElement(descriptor, 26, WeatherForecastSerializer, daytimeForecast)
                    readFields = readFields or 0x4000000
                }
                27 -> {
                    overnightForecast = composite.decodeNullableSerializableElement(descriptor, 27, WeatherForecastSerializer, overnightForecast)
                    readFields = readFields or 0x8000000
                }
                28 -> {
                    restOfDayForecast = composite.decodeNullableSerializableElement(descriptor, 28, WeatherForecastSerializer, restOfDayForecast)
                    readFields = readFields or 0x10000000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed only after the end marker, so the decoder finishes consuming the
        // object before the result is built.
        composite.endStructure(descriptor)

        // Builds the result with the no-argument constructor and assigns all 29 properties, so any
        // value the constructor sets is overwritten here. A property whose bit is clear is set to
        // null. For example, input containing only sunset and temperatureMax gives readFields =
        // 0x20000 or 0x200000 = 0x220000. Those two properties take their decoded values and the
        // other 27 become null.
        return WeatherForecastDay().apply {
            // The infix and binds tighter than ==, so this reads (readFields and 1) == 0. A clear
            // bit means the element never appeared in the input.
            this.forecastStart = if (readFields and 1 == 0) null else forecastStart
            this.forecastEnd = if (readFields and 2 == 0) null else forecastEnd
            this.condition = if (readFields and 4 == 0) null else condition
            this.maxUvIndex = if (readFields and 8 == 0) null else maxUvIndex
            this.moonPhase = if (readFields and 0x10 == 0) null else moonPhase
            this.moonrise = if (readFields and 0x20 == 0) null else moonrise
            this.moonset = if (readFields and 0x40 == 0) null else moonset
            this.precipitationAmount = if (readFields and 0x80 == 0) null else precipitationAmount
            this.precipitationChance = if (readFields and 0x100 == 0) null else precipitationChance
            this.precipitationType = if (readFields and 0x200 == 0) null else precipitationType
            this.snowfallAmount = if (readFields and 0x400 == 0) null else snowfallAmount
            this.solarMidnight = if (readFields and 0x800 == 0) null else solarMidnight
            this.solarNoon = if (readFields and 0x1000 == 0) null else solarNoon
            this.sunrise = if (readFields and 0x2000 == 0) null else sunrise
            this.sunriseCivil = if (readFields and 0x4000 == 0) null else sunriseCivil
            this.sunriseNautical = if (readFields and 0x8000 == 0) null else sunriseNautical
            this.sunriseAstronomical = if (readFields and 0x10000 == 0) null else sunriseAstronomical
            this.sunset = if (readFields and 0x20000 == 0) null else sunset
            this.sunsetCivil = if (readFields and 0x40000 == 0) null else sunsetCivil
            this.sunsetNautical = if (readFields and 0x80000 == 0) null else sunsetNautical
            this.sunsetAstronomical = if (readFields and 0x100000 == 0) null else sunsetAstronomical
            this.temperatureMax = if (readFields and 0x200000 == 0) null else temperatureMax
            this.temperatureMin = if (readFields and 0x400000 == 0) null else temperatureMin
            this.windGustSpeedMax = if (readFields and 0x800000 == 0) null else windGustSpeedMax
            this.windSpeedAvg = if (readFields and 0x1000000 == 0) null else windSpeedAvg
            this.windSpeedMax = if (readFields and 0x2000000 == 0) null else windSpeedMax
            this.daytimeForecast = if (readFields and 0x4000000 == 0) null else daytimeForecast
            this.overnightForecast = if (readFields and 0x8000000 == 0) null else overnightForecast
            // Bit 28 is the highest bit used. A new element 29 would take 0x20000000, both here
            // and in its decode branch.
            this.restOfDayForecast = if (readFields and 0x10000000 == 0) null else restOfDayForecast
        }
    }
}
