package app.logview;

import org.jetbrains.annotations.NotNull;

public final class PresetCompanion {
    @NotNull
    public final ts.a_2 serializer() {
        // Shared MorningDetailGoalSerializer instance, the same object on every call.
        return MorningDetailGoalSerializer.instance;
    }
}
