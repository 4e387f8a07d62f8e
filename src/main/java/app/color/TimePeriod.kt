/*
 * Holds one period's label, optional drawable icon, temperature text and chance of rain.
 */
package app.color

import androidx.annotation.DrawableRes

data class TimePeriod(
    val label: String,
    @DrawableRes val icon: Int?,
    val temperature: String,
    val chanceOfRain: String
)
