/*
 * Each invoke builds a fresh enum serializer covering every WeatherCondition constant. The
 * file-level Suppress lets it call the library-internal createSimpleEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.weather

import com.caltevex.weather.apple.model.WeatherCondition
import kotlinx.serialization.internal.createSimpleEnumSerializer

object WeatherConditionValues : () -> Any {
    override operator fun invoke() = createSimpleEnumSerializer(
        "com.caltevex.weather.apple.model.WeatherCondition",
        WeatherCondition.values(),
    )
}
