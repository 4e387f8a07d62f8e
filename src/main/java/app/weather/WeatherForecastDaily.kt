/*
 * Holds a named list of daily forecasts with its metadata and uses the derived serializer.
 * Equality, hashing and toString cover all three lateinit properties and throw if any of them is
 * unset.
 */
package app.weather

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
class WeatherForecastDaily {
    lateinit var name: String
    lateinit var metadata: WeatherKitMetadata
    lateinit var days: List<WeatherForecastDay>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WeatherForecastDaily) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (metadata != other.metadata) {
            return false
        }
        if (days != other.days) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + metadata.hashCode()
        result = result * 31 + days.hashCode()
        return result
    }

    override fun toString(): String = "WeatherForecastDaily(name=$name, metadata=$metadata, days=$days)"

    /**
     * Holds one slot per property in declaration order. name and metadata are null here, while
     * days at index 2 gets a list serializer built from WeatherForecastDaySerializer.
     */
    companion object {
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            ListSerializer(WeatherForecastDaySerializer),
        )
    }
}
