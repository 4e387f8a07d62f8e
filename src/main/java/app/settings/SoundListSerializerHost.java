package app.settings;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class SoundListSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared LorsaZoBackgroundSerializer singleton instead of building one per
        // call.
        return LorsaZoBackgroundSerializer.INSTANCE;
    }
}
