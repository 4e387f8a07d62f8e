package app.settings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SoundItemSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        // Returns the shared BelmeniaSettingsSerializer singleton instead of building one per
        // call.
        return BelmeniaSettingsSerializer.INSTANCE;
    }
}
