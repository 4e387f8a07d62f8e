package app.settings;

import ts.a_2;

import org.jetbrains.annotations.NotNull;

public final class SoundSerializerHost {
    @NotNull
    public final a_2 serializer() {
        // Returns the shared BedtimeReminderSerializer singleton instead of building one per call.
        return BedtimeReminderSerializer.INSTANCE;
    }
}
