/*
 * Pairs a weather widget state with its local date-time; the primary constructor is private, so
 * other code must use the two-argument one.
 */
package app.logview

import app.color.WeatherWidgetState
import org.threeten.bp.LocalDateTime as DateTime

data class WeatherData private constructor(
    val location: String,
    val state: WeatherWidgetState,
    val dateTime: DateTime,
) {
    // The location is always left empty
    constructor(state: WeatherWidgetState, dateTime: DateTime) : this("", state, dateTime)
}
