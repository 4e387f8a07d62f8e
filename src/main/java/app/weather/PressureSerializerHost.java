/*
 * Supplies the KSerializer for WeatherForecastHourly by asking its companion object on every call.
 */
package app.weather;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PressureSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return WeatherForecastHourly.Companion.serializer();
    }
}
