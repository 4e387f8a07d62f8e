/*
 * Holds one forecast period's values as mutable properties and is serialized through
 * WeatherForecastSerializer rather than a derived serializer. The four lateinit properties must be
 * set before equals, hashCode or toString runs; otherwise the call throws
 * UninitializedPropertyAccessException. WeatherForecastSerializer's deserialize assigns every
 * property, so the instances it returns are complete. Equality, hashing and toString all cover the
 * same fifteen properties in declaration order.
 */
package app.weather

import com.caltevex.weather.apple.model.WeatherCondition
import org.threeten.bp.LocalDateTime as DateTime
import kotlinx.serialization.Serializable

/**
 * The with argument routes encoding and decoding to the hand-written object, whose serial element
 * for condition is named conditionCode.
 */
@Serializable(with = WeatherForecastSerializer::class)
class WeatherForecast {
    /**
     * Starting date/time
     */
    lateinit var forecastStart: DateTime

    /**
     * Ending date/time
     */
    lateinit var forecastEnd: DateTime

    /**
     * Sky covered by clouds
     */
    var cloudCover = 0.0

    /**
     * Conditions
     */
    lateinit var condition: WeatherCondition

    /**
     * Relative humidity.
     */
    var humidity = 0.0

    /**
     * Expected precipitation amount.
     */
    var precipitationAmount = 0.0

    /**
     * Chance of precipitation.
     */
    var precipitationChance = 0.0

    /**
     * Kept as a String rather than an enum, and written and read as a plain string element.
     */
    lateinit var precipitationType: String

    /**
     * Expected snowfall amount.
     */
    var snowfallAmount = 0.0

    /**
     * High temperature
     */
    var temperatureMax = 0.0

    /**
     * Low temperature
     */
    var temperatureMin = 0.0

    /**
     * Wind direction.
     */
    var windDirection = 0.0

    /**
     * Maximum wind gust speed
     */
    var windGustSpeedMax = 0.0

    var windSpeed = 0.0

    /**
     * Maximum wind speed
     */
    var windSpeedMax = 0.0

    /**
     * Doubles are compared with compareTo, which orders totally, unlike ==. Under it NaN equals
     * NaN and 0.0 differs from -0.0, which keeps equals consistent with Double.hashCode. condition
     * and precipitationType use ==, so they compare by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WeatherForecast) {
            return false
        }
        if (forecastStart != other.forecastStart) {
            return false
        }
        if (forecastEnd != other.forecastEnd) {
            return false
        }
        if (cloudCover.compareTo(other.cloudCover) != 0) {
            return false
        }
        if (condition != other.condition) {
            return false
        }
        if (humidity.compareTo(other.humidity) != 0) {
            return false
        }
        if (precipitationAmount.compareTo(other.precipitationAmount) != 0) {
            return false
        }
        if (precipitationChance.compareTo(other.precipitationChance) != 0) {
            return false
        }
        if (precipitationType != other.precipitationType) {
            return false
        }
        if (snowfallAmount.compareTo(other.snowfallAmount) != 0) {
            return false
        }
        if (temperatureMax.compareTo(other.temperatureMax) != 0) {
            return false
        }
        if (temperatureMin.compareTo(other.temperatureMin) != 0) {
            return false
        }
        if (windDirection.compareTo(other.windDirection) != 0) {
            return false
        }
        if (windGustSpeedMax.compareTo(other.windGustSpeedMax) != 0) {
            return false
        }
        if (windSpeed.compareTo(other.windSpeed) != 0) {
            return false
        }
        return windSpeedMax.compareTo(other.windSpeedMax) == 0
    }

    /**
     * Folds each property in declaration order with the multiplier 31. For example, hashes a then
     * b give a*31 + b, so swapping values between two fields changes the result.
     */
    override fun hashCode(): Int {
        var result = forecastStart.hashCode()
        result = result * 31 + forecastEnd.hashCode()
        result = result * 31 + cloudCover.hashCode()
        result = result * 31 + condition.hashCode()
        result = result * 31 + humidity.hashCode()
        result = result * 31 + precipitationAmount.hashCode()
        result = result * 31 + precipitationChance.hashCode()
        result = result * 31 + precipitationType.hashCode()
        result = result * 31 + snowfallAmount.hashCode()
        result = result * 31 + temperatureMax.hashCode()
        result = result * 31 + temperatureMin.hashCode()
        result = result * 31 + windDirection.hashCode()
        result = result * 31 + windGustSpeedMax.hashCode()
        result = result * 31 + windSpeed.hashCode()
        result = result * 31 + windSpeedMax.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order and, like equals, throws if any lateinit property
     * is unassigned.
     */
    override fun toString(): String = "WeatherForecast(forecastStart=$forecastStart" +
        ", forecastEnd=$forecastEnd" +
        ", cloudCover=$cloudCover" +
        ", condition=$condition" +
        ", humidity=$humidity" +
        ", precipitationAmount=$precipitationAmount" +
        ", precipitationChance=$precipitationChance" +
        ", precipitationType=$precipitationType" +
        ", snowfallAmount=$snowfallAmount" +
        ", temperatureMax=$temperatureMax" +
        ", temperatureMin=$temperatureMin" +
        ", windDirection=$windDirection" +
        ", windGustSpeedMax=$windGustSpeedMax" +
        ", windSpeed=$windSpeed" +
        ", windSpeedMax=$windSpeedMax)"

    /**
     * Declared empty. It still gives code a WeatherForecast.Companion receiver for extension
     * members.
     */
    companion object
}
