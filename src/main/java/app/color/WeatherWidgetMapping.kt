package app.color

import androidx.annotation.DrawableRes
import com.caltevex.weather.apple.model.WeatherCondition
import com.dorbenor.app.R

/**
 * Maps a forecast condition code (WeatherCondition.code) to the icon of a weather widget slot;
 * conditions without an icon of their own give null, which TimePeriod allows.
 */
class WeatherWidgetMapping {
    @DrawableRes
    fun iconFor(code: String): Int? =
        when (WeatherCondition.entries.firstOrNull { it.code == code }) {
            WeatherCondition.CLEAR, WeatherCondition.MOSTLY_CLEAR, WeatherCondition.HOT -> R.drawable.ic_sun
            WeatherCondition.PARTLY_CLOUDY, WeatherCondition.MOSTLY_CLOUDY, WeatherCondition.CLOUDY -> R.drawable.ic_partly_cloudy
            else -> null
        }
}
