/*
 * Supplies the KSerializer for WeatherForecastResponse by asking its companion object on every
 * call.
 */
package app.weather;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UvIndexSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return WeatherForecastResponse.Companion.serializer();
    }
}
