/*
 * Returns the single MorningDetailFactSerializer instance as this companion's serializer.
 */
package app.logview;

import org.jetbrains.annotations.NotNull;

public final class TagCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MorningDetailFactSerializer.INSTANCE;
    }
}
