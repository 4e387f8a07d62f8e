/*
 * Gives access to the serializer that CurveItem.Companion supplies, by delegating to it.
 */
package charts.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class CurveItemCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CurveItem.Companion.serializer();
    }
}
