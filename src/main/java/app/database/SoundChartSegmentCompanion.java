package app.database;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class SoundChartSegmentCompanion {

    @NotNull
    public final KSerializer serializer() {
        // Returns the shared serializer of SoundScapeItem on every call.
        return SoundScapeItem.Companion.serializer();
    }
}
