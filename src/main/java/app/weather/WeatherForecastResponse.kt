/*
 * Top-level forecast payload in which both sections default to null, so a payload that lacks
 * either section still decodes.
 */
package app.weather

import kotlinx.serialization.Serializable

@Serializable
class WeatherForecastResponse(
    val forecastHourly: WeatherForecastHourly? = null,
    val forecastDaily:  WeatherForecastDaily? = null
) {

    // overrides
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherForecastResponse) return false

        if (forecastHourly != other.forecastHourly) return false
        if (forecastDaily != other.forecastDaily) return false

        return true
    }

    override fun hashCode(): Int {
        // The hourly hash or 0 seeds the fold. An empty response therefore gives 31 * 0 + 0 = 0,
        // and two empty responses are equal.
        var result = forecastHourly?.hashCode() ?: 0
        result = 31 * result + (forecastDaily?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WeatherForecastResponse(forecastHourly=$forecastHourly, forecastDaily=$forecastDaily)"
    }

}
