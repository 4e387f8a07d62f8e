/*
 * Supplies the KSerializer for WeatherKitMetadata by asking its companion object on every call.
 */
package app.weather;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VisibilitySerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return WeatherKitMetadata.Companion.serializer();
    }
}
