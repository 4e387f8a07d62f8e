/*
 * Supplies the serializer that Wisdom's own companion returns.
 */
package app.logview;

import org.jetbrains.annotations.NotNull;

public final class ConfigCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return Wisdom.Companion.serializer();
    }
}
