/*
 * Returns the shared NormalizedTimeValueSerializer instance, the serializer used for
 * NormalizedTimeValue points.
 */
package charts.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class NormalizedTimeValueCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NormalizedTimeValueSerializer.INSTANCE;
    }
}
