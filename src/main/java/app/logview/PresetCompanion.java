/*
 * Returns the single MorningDetailGoalSerializer instance as this companion's serializer.
 */
package app.logview;

import org.jetbrains.annotations.NotNull;

public final class PresetCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MorningDetailGoalSerializer.INSTANCE;
    }
}
