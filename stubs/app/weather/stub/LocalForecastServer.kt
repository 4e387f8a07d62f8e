package app.weather.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Stand-in for the forecast server that WeatherForecastClient talks to (WeatherKit can't be had
 * here). It serves GET .../{latitude}/{longitude}?dataSets=forecastHourly on this machine and works
 * each hour out from a small climate model: the temperature from the latitude, the season and the
 * local solar hour; clouds, humidity and rain from slow waves over place and time. Point the client
 * at it with the system property app.weather.baseUrl = [baseUrl].
 */
class LocalForecastServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/api/v1/weather/") { exchange -> answer(exchange) }
    }

    /** The base URL of the forecast path, ending in a slash, as the client takes it. */
    val baseUrl: String get() = "http://localhost:${server.address.port}/api/v1/weather/english/"

    fun start(): LocalForecastServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val segments = exchange.requestURI.path.trimEnd('/').split('/')
        val latitude = segments.getOrNull(segments.size - 2)?.toDoubleOrNull()
        val longitude = segments.lastOrNull()?.toDoubleOrNull()
        val (status, body) = if (latitude == null || longitude == null || abs(latitude) > 90 || abs(longitude) > 180) {
            400 to """{"reason":"INVALID_LOCATION"}"""
        } else {
            200 to forecastHourly(latitude, longitude, Instant.now())
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)
        private const val HOURS = 48

        /** The JSON of the hourly forecast from the start of today (UTC) for [HOURS] hours. */
        fun forecastHourly(latitude: Double, longitude: Double, now: Instant): String {
            val start = now.truncatedTo(ChronoUnit.DAYS)
            val hours = (0 until HOURS).joinToString(",") { hour(latitude, longitude, start.plus(it.toLong(), ChronoUnit.HOURS)) }
            val metadata = """{"attributionURL":"http://localhost/","expireTime":"${TIME.format(now.plus(1, ChronoUnit.HOURS))}",""" +
                """"latitude":$latitude,"longitude":$longitude,"readTime":"${TIME.format(now)}",""" +
                """"reportedTime":"${TIME.format(now)}","units":"m","version":1,"sourceType":"modeled"}"""
            return """{"forecastHourly":{"name":"HourlyForecast","metadata":$metadata,"hours":[$hours]}}"""
        }

        private fun hour(latitude: Double, longitude: Double, time: Instant): String {
            val utc = time.atOffset(ZoneOffset.UTC)
            val solarHour = ((utc.hour + longitude / 15.0) % 24 + 24) % 24
            val day = utc.dayOfYear
            // Warmest in midsummer of the hemisphere (day 196 in the north, 15 in the south), at 15:00.
            val season = cos(2 * PI * (day - if (latitude >= 0) 196 else 15) / 365.0)
            val mean = 27.0 - 0.45 * abs(latitude) + season * (2.0 + 0.25 * abs(latitude))
            val sky = wave(latitude, longitude, time.epochSecond / 3600.0)
            val cloudCover = (0.5 + 0.5 * sky).coerceIn(0.0, 1.0)
            val temperature = mean + cos(2 * PI * (solarHour - 15) / 24.0) * (6.0 - 4.0 * cloudCover)
            val humidity = (0.45 + 0.5 * cloudCover - 0.01 * (temperature - 15)).coerceIn(0.1, 1.0)
            val precipitationChance = max(0.0, (cloudCover - 0.55) / 0.45).coerceAtMost(1.0)
            val precipitationType = when {
                precipitationChance < 0.2 -> "clear"
                temperature < 0.5 -> "snow"
                else -> "rain"
            }
            val condition = when {
                precipitationChance >= 0.8 -> if (precipitationType == "snow") "HeavySnow" else "HeavyRain"
                precipitationChance >= 0.45 -> if (precipitationType == "snow") "Snow" else "Rain"
                precipitationChance >= 0.2 -> if (precipitationType == "snow") "Flurries" else "Drizzle"
                cloudCover >= 0.7 -> "Cloudy"
                cloudCover >= 0.5 -> "MostlyCloudy"
                cloudCover >= 0.3 -> "PartlyCloudy"
                cloudCover >= 0.15 -> "MostlyClear"
                else -> "Clear"
            }
            val daylight = solarHour in 6.0..18.0
            val sunHeight = max(0.0, sin(PI * (solarHour - 6) / 12.0)) * cos(latitude * PI / 180)
            val uvIndex = if (daylight) (10 * sunHeight * (1 - 0.7 * cloudCover)).roundToInt() else 0
            val windSpeed = 8.0 + 12.0 * abs(wave(longitude, latitude, time.epochSecond / 5400.0))
            return """{"forecastStart":"${TIME.format(time)}","cloudCover":${round(cloudCover)},"conditionCode":"$condition",""" +
                """"daylight":$daylight,"humidity":${round(humidity)},"precipitationChance":${round(precipitationChance)},""" +
                """"precipitationType":"$precipitationType","pressure":${round(1013.0 - 25 * sky)},""" +
                """"temperature":${round(temperature)},"temperatureApparent":${round(temperature - windSpeed / 20)},""" +
                """"uvIndex":$uvIndex,"visibility":${round(20000.0 * (1 - 0.8 * precipitationChance))},""" +
                """"windSpeed":${round(windSpeed)},"windDirection":${round((270 + 90 * sky + 360) % 360)}}"""
        }

        /** A slow wave in -1..1 over the place and the hour, standing for passing weather systems. */
        private fun wave(a: Double, b: Double, hours: Double): Double =
            min(1.0, max(-1.0, 0.6 * sin(hours / 17.0 + a / 7.0) + 0.4 * sin(hours / 41.0 + b / 11.0)))

        private fun round(value: Double) = (value * 100).roundToInt() / 100.0
    }
}
