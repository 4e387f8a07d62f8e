/*
 * Models one forecast hour, decoded through WeatherForecastHourSerializer. Required readings are
 * non-null properties and optional ones default to null. The serializer builds an instance through
 * the secondary constructor, passing a bitmask of the elements it read. That constructor checks
 * the mask against REQUIRED_ELEMENTS before unwrapping the nullable required references. equals,
 * hashCode and toString each cover all twenty-one properties, and equals compares doubles with
 * compareTo, either directly or through sameDouble, so it agrees with hashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.weather

import app.weather.net.LocalDateTimeSerializer
import com.caltevex.weather.apple.model.WeatherCondition
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import org.threeten.bp.LocalDateTime as d_2

/**
 * The set bits of REQUIRED_ELEMENTS line up, in declaration order, with the parameters that have
 * no default. For example, bit 3 (daylight) and bit 5 (precipitationAmount) are clear. The
 * nullable properties that default to null are the only ones a payload may leave out.
 * forecastStart is read and written through LocalDateTimeSerializer.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "PropertyName")
@Serializable(with = WeatherForecastHourSerializer::class)
class WeatherForecastHour(
    @Serializable(with = LocalDateTimeSerializer::class)
    val forecastStart: d_2,
    val cloudCover: Double,
    val condition: WeatherCondition,
    val daylight: Boolean? = null,
    val humidity: Double,
    val precipitationAmount: Double? = null,
    val precipitationIntensity: Double? = null,
    val precipitationChance: Double,
    val precipitationType: String,
    val pressure: Double,
    val pressureTrend: String? = null,
    val snowfallIntensity: Double? = null,
    val snowfallAmount: Double? = null,
    val temperature: Double,
    val temperatureApparent: Double,
    val temperatureDewPoint: Double? = null,
    val uvIndex: Double,
    val visibility: Double,
    val windDirection: Double? = null,
    val windGust: Double? = null,
    val windSpeed: Double
) {

    /**
     * Used by WeatherForecastHourSerializer: seen holds a bit per element read, in descriptor
     * order, and a required element whose bit is missing fails the decode.
     */
    constructor(
        seen: Int, forecastStart: d_2?, cloudCover: Double, condition: WeatherCondition?, daylight: Boolean?,
        humidity: Double, precipitationAmount: Double?, precipitationIntensity: Double?, precipitationChance: Double,
        precipitationType: String?, pressure: Double, pressureTrend: String?, snowfallIntensity: Double?,
        snowfallAmount: Double?, temperature: Double, temperatureApparent: Double, temperatureDewPoint: Double?,
        uvIndex: Double, visibility: Double, windDirection: Double?, windGust: Double?, windSpeed: Double
    ) : this(
        forecastStart.also {
            // The check sits in also on the first argument, so it runs before any !! below. A
            // missing required field therefore raises the missing-field error rather than a
            // NullPointerException. Example: if only windSpeed (bit 20) is absent, seen is
            // 0x036397, the AND gives 0x036397 instead of 0x136397, and decoding fails.
            if (seen and REQUIRED_ELEMENTS != REQUIRED_ELEMENTS) {
                // Given both masks and the descriptor, the library throws a MissingFieldException
                // that names the required elements whose bits are unset.
                throwMissingFieldException(seen, REQUIRED_ELEMENTS, WeatherForecastHourSerializer.descriptor)
            }
        }!!,
        cloudCover, condition!!, daylight, humidity, precipitationAmount, precipitationIntensity, precipitationChance,
        precipitationType!!, pressure, pressureTrend, snowfallIntensity, snowfallAmount, temperature,
        temperatureApparent, temperatureDewPoint, uvIndex, visibility, windDirection, windGust, windSpeed
    )

    // overrides
    override fun equals(other: Any?): Boolean {
        // Returns early for the same reference; the is-check below also rejects null and other
        // types.
        if (this === other) return true
        if (other !is WeatherForecastHour) return false

        if (forecastStart != other.forecastStart) return false
        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0. This matches Double.hashCode, which hashes the bit pattern.
        if (cloudCover.compareTo(other.cloudCover) != 0) return false
        if (condition != other.condition) return false
        // daylight is a nullable Boolean, and != treats two nulls as equal but null as different
        // from true or false.
        if (daylight != other.daylight) return false
        if (humidity.compareTo(other.humidity) != 0) return false
        // Nullable doubles go through sameDouble, which uses compareTo when both are present, so
        // both styles agree.
        if (!sameDouble(precipitationAmount, other.precipitationAmount)) return false
        if (!sameDouble(precipitationIntensity, other.precipitationIntensity)) return false
        if (precipitationChance.compareTo(other.precipitationChance) != 0) return false
        // precipitationType is required and non-null, so plain string equality is enough here.
        if (precipitationType != other.precipitationType) return false
        if (pressure.compareTo(other.pressure) != 0) return false
        if (pressureTrend != other.pressureTrend) return false
        if (!sameDouble(snowfallIntensity, other.snowfallIntensity)) return false
        if (!sameDouble(snowfallAmount, other.snowfallAmount)) return false
        if (temperature.compareTo(other.temperature) != 0) return false
        if (temperatureApparent.compareTo(other.temperatureApparent) != 0) return false
        if (!sameDouble(temperatureDewPoint, other.temperatureDewPoint)) return false
        if (uvIndex.compareTo(other.uvIndex) != 0) return false
        if (visibility.compareTo(other.visibility) != 0) return false
        if (!sameDouble(windDirection, other.windDirection)) return false
        if (!sameDouble(windGust, other.windGust)) return false
        if (windSpeed.compareTo(other.windSpeed) != 0) return false

        // Reached only when all twenty-one properties matched.
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold over the same properties, in the same order as
        // equals, so each double contributes consistently with its compareTo check.
        var result = forecastStart.hashCode()
        result = 31 * result + cloudCover.hashCode()
        result = 31 * result + condition.hashCode()
        // A null optional property contributes 0, so null and absent hash the same way.
        result = 31 * result + (daylight?.hashCode() ?: 0)
        result = 31 * result + humidity.hashCode()
        result = 31 * result + (precipitationAmount?.hashCode() ?: 0)
        result = 31 * result + (precipitationIntensity?.hashCode() ?: 0)
        result = 31 * result + precipitationChance.hashCode()
        result = 31 * result + precipitationType.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + (pressureTrend?.hashCode() ?: 0)
        result = 31 * result + (snowfallIntensity?.hashCode() ?: 0)
        result = 31 * result + (snowfallAmount?.hashCode() ?: 0)
        result = 31 * result + temperature.hashCode()
        result = 31 * result + temperatureApparent.hashCode()
        result = 31 * result + (temperatureDewPoint?.hashCode() ?: 0)
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + (windDirection?.hashCode() ?: 0)
        result = 31 * result + (windGust?.hashCode() ?: 0)
        result = 31 * result + windSpeed.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every property in declaration order, and absent optional values appear as null.
        return "WeatherForecastHour(forecastStart=$forecastStart, cloudCover=$cloudCover, " +
            "condition=$condition, daylight=$daylight, humidity=$humidity, " +
            "precipitationAmount=$precipitationAmount, precipitationIntensity=$precipitationIntensity, " +
            "precipitationChance=$precipitationChance, precipitationType=$precipitationType, " +
            "pressure=$pressure, pressureTrend=$pressureTrend, snowfallIntensity=$snowfallIntensity, " +
            "snowfallAmount=$snowfallAmount, temperature=$temperature, " +
            "temperatureApparent=$temperatureApparent, temperatureDewPoint=$temperatureDewPoint, " +
            "uvIndex=$uvIndex, visibility=$visibility, windDirection=$windDirection, " +
            "windGust=$windGust, windSpeed=$windSpeed)"
    }
}

/** The bits of the elements of WeatherForecastHour that are not optional: 0, 1, 2, 4, 7, 8, 9, 13, 14, 16, 17 and 20. */
private const val REQUIRED_ELEMENTS = 0x136397

/**
 * Returns true when both are null, or when both are present and compareTo gives 0. One null
 * against a value gives false. Examples: (null, null) is true, (1.0, null) is false, (NaN, NaN) is
 * true and (0.0, -0.0) is false.
 */
private fun sameDouble(a: Double?, b: Double?): Boolean =
    if (a == null || b == null) a == null && b == null else a.compareTo(b) == 0
