package app.weather;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class TemperatureSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared WeatherForecastDaySerializer singleton instead of building one per
        // call.
        return WeatherForecastDaySerializer.INSTANCE;
    }
}
