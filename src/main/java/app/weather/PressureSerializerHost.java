package app.weather;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class PressureSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared WeatherForecastHourlySerializer singleton instead of building one per
        // call.
        return WeatherForecastHourlySerializer.INSTANCE;
    }
}
