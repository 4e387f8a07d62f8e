/*
 * Returns the shared CodableMicroAwakeningSerializer instance, the serializer used for
 * CodableMicroAwakening values.
 */
package charts.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MicroAwakeningCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CodableMicroAwakeningSerializer.INSTANCE;
    }
}
