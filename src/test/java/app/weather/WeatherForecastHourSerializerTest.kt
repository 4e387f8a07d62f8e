/*
 * Decodes one hourly forecast with the default Json settings. The shared fields leave out
 * temperature, so adding it gives a complete object and leaving it out fails with
 * MissingFieldException.
 */
package app.weather

import com.caltevex.weather.apple.model.WeatherCondition
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WeatherForecastHourSerializerTest {
    /**
     * Raw strings with no braces, so each test wraps them in braces and may add fields after them.
     */
    private val hour = """"forecastStart":"2026-12-16T07:00:00Z","cloudCover":0.4,"conditionCode":"PartlyCloudy",""" +
        """"humidity":0.8,"precipitationChance":0.1,"precipitationType":"clear","pressure":1012.0,""" +
        """"temperatureApparent":2.5,"uvIndex":1,"visibility":20000.0,"windSpeed":9.0"""

    @Test
    fun conditionCodeIsReadIntoTheConditionAndOptionalFieldsMayBeAbsent() {
        val decoded = Json.decodeFromString(WeatherForecastHour.serializer(), "{$hour,\"temperature\":3.5}")

        assertEquals(WeatherCondition.PARTLY_CLOUDY, decoded.condition)
        assertEquals(7, decoded.forecastStart.hour)
        assertNull(decoded.windGust)
    }

    @Test(expected = MissingFieldException::class)
    fun aMissingRequiredFieldFailsTheDecode() {
        Json.decodeFromString(WeatherForecastHour.serializer(), "{$hour}")
    }
}
