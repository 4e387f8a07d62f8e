/*
 * Gives access to the serializer that Awake.Companion supplies, by delegating to it.
 */
package charts.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AwakeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Awake.Companion.serializer();
    }
}
