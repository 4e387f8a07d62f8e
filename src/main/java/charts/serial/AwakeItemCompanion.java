/*
 * Gives access to the serializer that AwakeItem.Companion supplies, by delegating to it.
 */
package charts.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AwakeItemCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AwakeItem.Companion.serializer();
    }
}
