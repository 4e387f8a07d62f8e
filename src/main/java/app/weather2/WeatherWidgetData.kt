/*
 * Carries a loaded widget state and a location as a WeatherUiState, and toString labels it "Data".
 */
package app.weather2

import app.color.WeatherWidgetState

data class WeatherWidgetData(
    val weatherWidgetState: WeatherWidgetState,
    val location: String
) : WeatherUiState() {
    override fun toString(): String =
        "Data(weatherWidgetState=$weatherWidgetState, location=$location)"
}
