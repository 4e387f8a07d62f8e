/*
 * Holds one day's forecast as a mutable data class: sun and moon times, precipitation, temperature
 * and wind extremes, plus three nested WeatherForecast parts for daytime, overnight and the rest
 * of the day. Every property is nullable and defaults to null, so a day can be built with no
 * arguments and filled in field by field.
 */
package app.weather

import com.caltevex.weather.apple.model.WeatherCondition
import org.threeten.bp.LocalDateTime as DateTime
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through WeatherForecastDaySerializer instead of a plugin-generated
 * serializer.
 */
@Serializable(with = WeatherForecastDaySerializer::class)
data class WeatherForecastDay(
    var forecastStart: DateTime? = null,
    var forecastEnd: DateTime? = null,
    var condition: WeatherCondition? = null,
    var maxUvIndex: Int? = null,
    var moonPhase: String? = null,
    var moonrise: DateTime? = null,
    var moonset: DateTime? = null,
    var precipitationAmount: Double? = null,
    var precipitationChance: Double? = null,
    var precipitationType: String? = null,
    var snowfallAmount: Double? = null,
    var solarMidnight: DateTime? = null,
    var solarNoon: DateTime? = null,
    var sunrise: DateTime? = null,
    var sunriseCivil: DateTime? = null,
    var sunriseNautical: DateTime? = null,
    var sunriseAstronomical: DateTime? = null,
    var sunset: DateTime? = null,
    var sunsetCivil: DateTime? = null,
    var sunsetNautical: DateTime? = null,
    var sunsetAstronomical: DateTime? = null,
    var temperatureMax: Double? = null,
    var temperatureMin: Double? = null,
    var windGustSpeedMax: Double? = null,
    var windSpeedAvg: Double? = null,
    var windSpeedMax: Double? = null,
    var daytimeForecast: WeatherForecast? = null,
    var overnightForecast: WeatherForecast? = null,
    var restOfDayForecast: WeatherForecast? = null
)
