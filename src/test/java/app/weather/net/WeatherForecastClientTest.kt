package app.weather.net

import android.app.Application
import org.robolectric.annotation.Config
import app.json.JsonFactory
import app.weather.stub.LocalForecastServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherForecastClientTest {
    private val server = LocalForecastServer().start()
    private val okHttpClient = OkHttpClient()

    @After
    fun stop() {
        server.stop()
        okHttpClient.dispatcher.executorService.shutdown()
    }

    @Test
    fun theSettingPointsTheClientAtTheForecastServer() = runBlocking {
        System.setProperty(WeatherForecastClient.BASE_URL_PROPERTY, server.baseUrl)
        try {
            val client = WeatherForecastClient(okHttpClient, JsonFactory().json)
            val hours = client.fetchForecast(51.5, -0.12).forecastHourly!!.hours

            // From midnight of today, every hour of the day is there for the day's periods.
            assertEquals(48, hours.size)
            assertEquals((0..23).toList(), hours.take(24).map { it.forecastStart.hour })
            assertTrue(hours.all { it.precipitationChance in 0.0..1.0 && it.condition.code.isNotEmpty() })
        } finally {
            System.clearProperty(WeatherForecastClient.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun anErrorBodyGivesNoHourlyForecast(): Unit = runBlocking {
        // Latitude 95 lies off the globe: the server answers with an error body, whose unknown keys
        // are skipped, so the forecast comes back empty for the loader to refuse.
        val response = WeatherForecastClient(okHttpClient, JsonFactory().json, server.baseUrl).fetchForecast(95.0, 0.0)
        assertNull(response.forecastHourly)
    }
}
