package app.weather;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class PrecipitationSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared WeatherForecastDailySerializer singleton instead of building one per
        // call.
        return WeatherForecastDailySerializer.INSTANCE;
    }
}
