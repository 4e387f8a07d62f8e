/*
 * Reads and writes WeatherForecast as a fixed structure of fifteen required elements, each tied to
 * one descriptor index. serialize, childSerializers and deserialize all depend on that index
 * order, so they must change together with the addElement calls. Decoding accepts elements in
 * whatever order the format reports them and records each seen index in a bit mask. It builds the
 * object only after the mask shows that every element was present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.weather

import app.weather.net.LocalDateTimeSerializer
import app.weather.net.WeatherConditionSerializer
import com.caltevex.weather.apple.model.WeatherCondition
import org.threeten.bp.LocalDateTime as DateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Implementing GeneratedSerializer exposes childSerializers, which lists each element's serializer
 * by index.
 */
@OptIn(InternalSerializationApi::class)
object WeatherForecastSerializer : GeneratedSerializer<WeatherForecast> {
    /**
     * Built once with room for 15 elements. Each addElement claims the next index from 0, and
     * false marks the element as required.
     */
    private val descriptorBuilder = PluginGeneratedSerialDescriptor("com.caltevex.weather.apple.model.WeatherForecast", this, 15).apply {
        addElement("forecastStart", false)
        addElement("forecastEnd", false)
        addElement("cloudCover", false)
        // The serial name is conditionCode although the property is condition, so encoded data
        // uses that key for index 3.
        addElement("conditionCode", false)
        addElement("humidity", false)
        addElement("precipitationAmount", false)
        addElement("precipitationChance", false)
        addElement("precipitationType", false)
        addElement("snowfallAmount", false)
        addElement("temperatureMax", false)
        addElement("temperatureMin", false)
        addElement("windDirection", false)
        addElement("windGustSpeedMax", false)
        addElement("windSpeed", false)
        addElement("windSpeedMax", false)
    }

    /**
     * Returns the one shared descriptor, so every encode and decode uses the same element indices.
     */
    override val descriptor: SerialDescriptor
        get() = descriptorBuilder

    /**
     * Writes all fifteen elements unconditionally in index order, so the output carries every key,
     * including doubles still at 0.0.
     */
    override fun serialize(encoder: Encoder, value: WeatherForecast) {
        val compositeEncoder = encoder.beginStructure(descriptorBuilder)
        compositeEncoder.encodeSerializableElement(descriptorBuilder, 0, LocalDateTimeSerializer, value.forecastStart)
        compositeEncoder.encodeSerializableElement(descriptorBuilder, 1, LocalDateTimeSerializer, value.forecastEnd)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 2, value.cloudCover)
        // condition goes through WeatherConditionSerializer, so its encoded form is whatever that
        // serializer produces.
        compositeEncoder.encodeSerializableElement(descriptorBuilder, 3, WeatherConditionSerializer, value.condition)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 4, value.humidity)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 5, value.precipitationAmount)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 6, value.precipitationChance)
        compositeEncoder.encodeStringElement(descriptorBuilder, 7, value.precipitationType)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 8, value.snowfallAmount)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 9, value.temperatureMax)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 10, value.temperatureMin)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 11, value.windDirection)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 12, value.windGustSpeedMax)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 13, value.windSpeed)
        compositeEncoder.encodeDoubleElement(descriptorBuilder, 14, value.windSpeedMax)
        // Closes the structure opened by beginStructure, after the last element.
        compositeEncoder.endStructure(descriptorBuilder)
    }

    /**
     * Position i must hold the serializer used for element i. For example, index 3 is
     * WeatherConditionSerializer and index 7 is the String serializer for precipitationType.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LocalDateTimeSerializer,
        LocalDateTimeSerializer,
        Double.serializer(),
        WeatherConditionSerializer,
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        String.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
        Double.serializer(),
    )

    /**
     * Loops until decodeElementIndex returns -1, the end of the structure. Any index outside 0 to
     * 14 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): WeatherForecast {
        val compositeDecoder = decoder.beginStructure(descriptorBuilder)
        // Nullable holders stay null until their element is read. The doubles start at 0.0, but
        // that default never reaches the result, because a missing element fails the mask check
        // first.
        var forecastStart: DateTime? = null
        var forecastEnd: DateTime? = null
        var cloudCover = 0.0
        var condition: WeatherCondition? = null
        var humidity = 0.0
        var precipitationAmount = 0.0
        var precipitationChance = 0.0
        var precipitationType: String? = null
        var snowfallAmount = 0.0
        var temperatureMax = 0.0
        var temperatureMin = 0.0
        var windDirection = 0.0
        var windGustSpeedMax = 0.0
        var windSpeed = 0.0
        var windSpeedMax = 0.0
        var continueDecoding = true
        // Bit i is set once element i is decoded. With fifteen elements, the complete mask is
        // 0x7fff, the low fifteen bits.
        var elementMask = 0
        while (continueDecoding) {
            // Indices arrive in the order the format reports them, not necessarily 0 to 14.
            val index = compositeDecoder.decodeElementIndex(descriptorBuilder)
            when (index) {
                -1 -> continueDecoding = false

                0 -> {
                    // The current value is passed in as the previous value, so if index 0 is
                    // reported twice, the second read sees the first result and its return
                    // replaces it.
                    forecastStart = compositeDecoder.decodeSerializableElement(
                        descriptorBuilder,
                        0,
                        LocalDateTimeSerializer,
                        forecastStart,
                    )
                    // Each branch sets 1 shifted left by its index. For example, index 4 sets 0x10
                    // and index 14 sets 0x4000.
                    elementMask = elementMask or 0x00000001
                }

                1 -> {
                    forecastEnd = compositeDecoder.decodeSerializableElement(
                        descriptorBuilder,
                        1,
                        LocalDateTimeSerializer,
                        forecastEnd,
                    )
                    elementMask = elementMask or 0x00000002
                }

                2 -> {
                    cloudCover = compositeDecoder.decodeDoubleElement(descriptorBuilder, 2)
                    elementMask = elementMask or 0x00000004
                }

                3 -> {
                    condition = compositeDecoder.decodeSerializableElement(
                        descriptorBuilder,
                        3,
                        WeatherConditionSerializer,
                        condition,
                    )
                    elementMask = elementMask or 0x00000008
                }

                4 -> {
                    humidity = compositeDecoder.decodeDoubleElement(descriptorBuilder, 4)
                    elementMask = elementMask or 0x00000010
                }

                5 -> {
                    precipitationAmount = compositeDecoder.decodeDoubleElement(descriptorBuilder, 5)
                    elementMask = elementMask or 0x00000020
                }

                6 -> {
                    precipitationChance = compositeDecoder.decodeDoubleElement(descriptorBuilder, 6)
                    elementMask = elementMask or 0x00000040
                }

                // Read as a bare string element, matching encodeStringElement in serialize.
                7 -> {
                    precipitationType = compositeDecoder.decodeStringElement(descriptorBuilder, 7)
                    elementMask = elementMask or 0x00000080
                }

                8 -> {
                    snowfallAmount = compositeDecoder.decodeDoubleElement(descriptorBuilder, 8)
                    elementMask = elementMask or 0x00000100
                }

                9 -> {
                    temperatureMax = compositeDecoder.decodeDoubleElement(descriptorBuilder, 9)
                    elementMask = elementMask or 0x00000200
                }

                10 -> {
                    temperatureMin = compositeDecoder.decodeDoubleElement(descriptorBuilder, 10)
                    elementMask = elementMask or 0x00000400
                }

                11 -> {
                    windDirection = compositeDecoder.decodeDoubleElement(descriptorBuilder, 11)
                    elementMask = elementMask or 0x00000800
                }

                12 -> {
                    windGustSpeedMax = compositeDecoder.decodeDoubleElement(descriptorBuilder, 12)
                    elementMask = elementMask or 0x00001000
                }

                13 -> {
                    windSpeed = compositeDecoder.decodeDoubleElement(descriptorBuilder, 13)
                    elementMask = elementMask or 0x00002000
                }

                // This is the last valid index, and its bit 0x4000 completes the 0x7fff mask.
                14 -> {
                    windSpeedMax = compositeDecoder.decodeDoubleElement(descriptorBuilder, 14)
                    elementMask = elementMask or 0x00004000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before validation, so a missing-field error comes only after the
        // whole structure has been read.
        compositeDecoder.endStructure(descriptorBuilder)
        // Every element is required; fail if any of them was absent.
        if (elementMask and 0x00007fff != 0x00007fff) {
            // Passes the seen mask and the full mask so the error can name the absent elements.
            // For example, a mask of 0x7fef lacks 0x10, which is index 4, humidity.
            throwMissingFieldException(elementMask, 0x00007fff, descriptorBuilder)
        }

        // Assigns every property in one block, so the caller gets either a fully populated
        // instance or an exception.
        return WeatherForecast().also { instance ->
            instance.forecastStart = forecastStart!!
            // These non-null assertions hold because each holder was assigned when its mask bit
            // was set, and the check above requires all bits.
            instance.forecastEnd = forecastEnd!!
            instance.cloudCover = cloudCover
            instance.condition = condition!!
            instance.humidity = humidity
            instance.precipitationAmount = precipitationAmount
            instance.precipitationChance = precipitationChance
            instance.precipitationType = precipitationType!!
            instance.snowfallAmount = snowfallAmount
            instance.temperatureMax = temperatureMax
            instance.temperatureMin = temperatureMin
            instance.windDirection = windDirection
            instance.windGustSpeedMax = windGustSpeedMax
            instance.windSpeed = windSpeed
            instance.windSpeedMax = windSpeedMax
        }
    }
}
