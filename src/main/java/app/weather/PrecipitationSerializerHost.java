/*
 * Supplies the KSerializer for WeatherForecastDaily by asking its companion object on every call.
 */
package app.weather;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PrecipitationSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return WeatherForecastDaily.Companion.serializer();
    }
}
