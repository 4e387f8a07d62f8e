package app.weather;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class VisibilitySerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared WeatherKitMetadataSerializer singleton instead of building one per
        // call.
        return WeatherKitMetadataSerializer.INSTANCE;
    }
}
