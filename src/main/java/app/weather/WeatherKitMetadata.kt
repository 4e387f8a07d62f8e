/*
 * Describes where and when a forecast was produced and is attached to WeatherForecastHourly. All
 * nine properties are required, and the three timestamps decode through LocalDateTimeSerializer.
 * equals, hashCode and toString each cover every property in declaration order.
 */
package app.weather

import app.weather.net.LocalDateTimeSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime as d_2

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
@Serializable
class WeatherKitMetadata(
    val attributionURL: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val expireTime: d_2,
    val latitude: Double,
    val longitude: Double,
    @Serializable(with = LocalDateTimeSerializer::class)
    val readTime: d_2,
    @Serializable(with = LocalDateTimeSerializer::class)
    val reportedTime: d_2,
    val units: String,
    val version: Int,
    val sourceType: String
) {

    // overrides
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherKitMetadata) return false

        if (attributionURL != other.attributionURL) return false
        if (expireTime != other.expireTime) return false
        // Coordinates are compared with compareTo, so NaN matches NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with the bit-based Double.hashCode below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        // The three timestamps are compared with the LocalDateTime equals, so readTime and
        // reportedTime must match exactly.
        if (readTime != other.readTime) return false
        if (reportedTime != other.reportedTime) return false
        if (units != other.units) return false
        if (version != other.version) return false
        if (sourceType != other.sourceType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attributionURL.hashCode()
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + readTime.hashCode()
        result = 31 * result + reportedTime.hashCode()
        result = 31 * result + units.hashCode()
        // version is an Int, so its value is added directly rather than through hashCode.
        result = 31 * result + version
        result = 31 * result + sourceType.hashCode()
        return result
    }

    /**
     * Prints the timestamps with their own toString, in the same order the properties are
     * declared.
     */
    override fun toString(): String {
        return "WeatherKitMetadata(attributionURL=$attributionURL, expireTime=$expireTime, " +
            "latitude=$latitude, longitude=$longitude, readTime=$readTime, " +
            "reportedTime=$reportedTime, units=$units, version=$version, sourceType=$sourceType)"
    }

}
