package app.weather;

import com.caltevex.weather.apple.model.WeatherCondition;

import hr.i_2;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class WeatherConditionSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Reads the serializer cached on WeatherCondition each call, not building one.
        return (a_2) ((i_2) WeatherCondition.cachedSerializer).getValue();
    }
}
