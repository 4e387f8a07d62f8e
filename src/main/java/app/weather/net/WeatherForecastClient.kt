/*
 * Fetches the hourly forecast for a coordinate over HTTP and decodes the JSON body into a
 * WeatherForecastResponse. Each call builds the URL from the base URL, the latitude and the
 * longitude. It then sends a bearer-authorized request through the shared OkHttpClient and
 * suspends until the response arrives. The body is decoded with the injected Json instance.
 */
package app.weather.net

import app.weather.WeatherForecastResponse
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.coroutines.executeAsync

class WeatherForecastClient(
    private val okHttpClient: OkHttpClient,
    private val json: Json,
    // The setting app.weather.baseUrl points the client at another forecast server, such as the
    // stand-in of stubs/ on this machine.
    private val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL
) {

    suspend fun fetchForecast(
        latitude: Double,
        longitude: Double
    ): WeatherForecastResponse {
        // Latitude and longitude are added as two path segments using Double.toString. A base URL
        // that is not a valid HTTP URL makes toHttpUrl throw IllegalArgumentException.
        val url =
            baseUrl.toHttpUrl().newBuilder()
                .addPathSegment(latitude.toString())
                .addPathSegment(longitude.toString())
                .addQueryParameter("dataSets", "forecastHourly")
                .build()

        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $WEATHER_JWT_TOKEN")
            .header("Accept", "application/json")
            .build()

        // This suspends the coroutine instead of blocking a thread. The status code is not
        // inspected before the body is read.
        val response = okHttpClient.newCall(request).executeAsync()

        val responseBody = response.body
        // Reads the entire body into memory as one string.
        val responseJson = responseBody.string()

        // Throws SerializationException when the JSON does not fit WeatherForecastResponse.
        return json.decodeFromString(WeatherForecastResponse.serializer(), responseJson)
    }

    companion object {
        const val BASE_URL = "https://weatherkit.apple.com/api/v1/weather/english/"
        /**
         * The system property read when a client is created without an explicit baseUrl.
         */
        const val BASE_URL_PROPERTY = "app.weather.baseUrl"
        /**
         * Sent as the Bearer credential in the Authorization header on every request.
         */
        private const val WEATHER_JWT_TOKEN = "YOUR_WEATHERKIT_JWT"
    }
}
