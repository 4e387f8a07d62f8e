/*
 * Groups the forecast hours under a name together with their metadata, using the default kotlinx
 * serializer. equals and hashCode take all three properties into account.
 */
package app.weather

import kotlinx.serialization.Serializable

@Serializable
class WeatherForecastHourly(
    val name: String,
    val metadata: WeatherKitMetadata,
    val hours : List<WeatherForecastHour>
) {

    // overrides
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherForecastHourly) return false

        if (name != other.name) return false
        if (metadata != other.metadata) return false
        // List equality checks each element through WeatherForecastHour.equals, so both the length
        // and the order of the hours must match.
        if (hours != other.hours) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + hours.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeatherForecastHourly(name=$name, metadata=$metadata, hours=$hours)"
    }

}
