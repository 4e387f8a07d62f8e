package app.weather;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class UvIndexSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared WeatherForecastResponseSerializer singleton instead of building one
        // per call.
        return WeatherForecastResponseSerializer.INSTANCE;
    }
}
