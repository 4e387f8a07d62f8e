/*
 * Hands callers the single WeatherForecastDaySerializer instance as a KSerializer, creating
 * nothing per call.
 */
package app.weather;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TemperatureSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return WeatherForecastDaySerializer.INSTANCE;
    }
}
