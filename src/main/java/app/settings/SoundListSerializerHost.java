package app.settings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SoundListSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared LorsaZoBackgroundSerializer singleton instead of building one per
        // call.
        return LorsaZoBackgroundSerializer.INSTANCE;
    }
}
