/*
 * Builds today's weather widget data for the device's location. It fetches the forecast for that
 * location and keeps the hourly entries from 6 to 23. It sums them up into three labelled periods:
 * morning 6–11, afternoon 12–17 and evening 18–23. It adds one series of rounded hourly
 * temperatures and one of hourly precipitation chances. A missing location or missing hourly data
 * throws IllegalArgumentException, and the result is stamped with the current time from Clock2.
 */
package app.core

import app.color.TimePeriod
import app.color.WeatherPeriod
import app.color.WeatherWidgetMapping
import app.color.WeatherWidgetState
import app.logview.WeatherData
import app.math.MathUtils
import app.resources.ResourceProvider
import app.weather.net.WeatherForecastClient
import app.collections.toImmutableList
import com.dorbenor.app.R
import time.Clock2

class DailyForecastLoader(
    private val weatherService: WeatherForecastClient,
    private val getLocationUseCase: GetLocationUseCase,
    private val weatherWidgetMapping: WeatherWidgetMapping,
    private val resources: ResourceProvider,
) {
    suspend fun loadTodayForecast(): WeatherData {
        val weatherPeriods =
            listOf(
                WeatherPeriod(
                    resources.getString(R.string.weather_period_morning),
                    HOUR_MORNING until 12,
                ),
                WeatherPeriod(
                    resources.getString(R.string.weather_period_afternoon),
                    12 until 18,
                ),
                WeatherPeriod(
                    resources.getString(R.string.weather_period_evening),
                    18 until MIDNIGHT,
                ),
            )
        // Uses a cached fix or a one-shot request from GetLocationUseCase, and throws when both
        // give nothing.
        val location = getLocationUseCase.getCurrentLocation() ?: throw IllegalArgumentException("Unable to determine location!")
        val forecast =
            weatherService
                .fetchForecast(location.lat, location.lng)
        val hours =
            forecast.forecastHourly?.hours
                ?: throw IllegalArgumentException("forecastHourly is null")

        val hourlyForecasts =
            hours
                .filter { it.forecastStart.hour in HOUR_MORNING until MIDNIGHT }
        val forecasts =
            weatherPeriods.map { period ->
                // Get all hours within this time period
                val hoursInPeriod =
                    hourlyForecasts.filter {
                        // Each period needs at least one matching entry, because the middle-hour
                        // fallback and the rain product below both throw on an empty list.
                        it.forecastStart.hour in period.hourRange
                    }

                // For condition: use the most common one if any repeats, otherwise use the middle hour
                val commonCondition =
                    hoursInPeriod
                        .groupingBy { it.condition.code }
                        .eachCount()
                        .let { counts ->
                            if (counts.values.any { it > 1 }) {
                                // Example: codes [A, B, A, C] count A=2, so A is chosen. When
                                // several codes tie for the top count, maxBy returns the first of
                                // them in the map's order.
                                counts.maxBy { it.value }.key
                            } else {
                                // With no repeats, 5 hours give index 2 (the third hour) and 6
                                // hours give index 3.
                                val middleIndex = hoursInPeriod.size / 2
                                hoursInPeriod[middleIndex].condition.code
                            }
                        }

                // Average temperature
                val avgTemp = hoursInPeriod.map { it.temperature }.average()

                // Calculate chance of at least one rain using product rule (as percentage)
                val chanceOfRain =
                    (1 - hoursInPeriod.map { 1 - it.precipitationChance }.let { chances ->
                        chances.reduce { acc, chance -> acc * chance } // Product of all (1 - chance)
                    }) * 100

                // Rain chance treats precipitationChance as a fraction from 0 to 1. For example,
                // 0.2 and 0.5 give 1 − 0.8 × 0.5 = 0.6, shown as "60%"; toInt truncates. The
                // temperature is the rounded mean of the hourly values.
                TimePeriod(
                    label = period.label,
                    icon = weatherWidgetMapping.iconFor(commonCondition),
                    temperature = "${MathUtils.round(avgTemp)}º",
                    chanceOfRain = "${chanceOfRain.toInt()}%",
                )
            }.toImmutableList()

        // Both series follow the order of hourlyForecasts, one value per kept hour, so they line
        // up index by index.
        val series =
            WeatherWidgetState(
                forecasts,
                hourlyForecasts.map { MathUtils.round(it.temperature) }.toImmutableList(),
                hourlyForecasts.map { it.precipitationChance.toFloat() }.toImmutableList(),
            )

        return WeatherData(state = series, dateTime = Clock2.ClockProvider.now())
    }

    companion object {
        /**
         * These bounds drive both the hourly filter and the morning and evening ranges; "until"
         * leaves out 24, so the last hour kept is 23.
         */
        private const val HOUR_MORNING = 6
        private const val MIDNIGHT = 24
    }
}
