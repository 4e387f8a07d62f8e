package app.weather;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class WindSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared WeatherForecastSerializer singleton; no serializer is built per call.
        return WeatherForecastSerializer.INSTANCE;
    }
}
