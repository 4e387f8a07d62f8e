package app.database;

import org.jetbrains.annotations.NotNull;

import app.serialization.KSerializer;

public final class SoundChartSegmentCompanion {

    @NotNull
    public final KSerializer serializer() {
        // Returns the shared SoundScapeItemSerializer instance on every call.
        return SoundScapeItemSerializer.INSTANCE;
    }
}
