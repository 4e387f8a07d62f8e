package app.weather;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class HumiditySerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared WeatherForecastHourSerializer singleton instead of building one per
        // call.
        return WeatherForecastHourSerializer.INSTANCE;
    }
}
