package app.color

import app.collections.ImmutableList
import app.collections2.ImmutableEmptyList

/**
 * Holds three separate lists, and nothing here checks that their lengths match.
 */
data class WeatherWidgetState(
    val periods: ImmutableList<TimePeriod>,
    val temperaturesCelcius: ImmutableList<Long>,
    val chancesOfRain: ImmutableList<Float>
) {
    companion object {
        init {
            // Builds an empty state on class load; the instance is not kept.
            val emptyList = ImmutableEmptyList.EMPTY
            WeatherWidgetState(emptyList, emptyList, emptyList)
        }
    }
}
