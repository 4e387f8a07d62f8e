package app.settings;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class SoundItemSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared BelmeniaSettingsSerializer singleton instead of building one per
        // call.
        return BelmeniaSettingsSerializer.INSTANCE;
    }
}
