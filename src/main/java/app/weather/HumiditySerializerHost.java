/*
 * Hands callers the single WeatherForecastHourSerializer instance as a KSerializer, creating
 * nothing per call.
 */
package app.weather;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HumiditySerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return WeatherForecastHourSerializer.INSTANCE;
    }
}
