/*
 * Hands callers the single WeatherForecastSerializer instance as a KSerializer, creating nothing
 * per call.
 */
package app.weather;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WindSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return WeatherForecastSerializer.INSTANCE;
    }
}
