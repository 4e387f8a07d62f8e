/*
 * Gives access to the serializer that Curve.Companion supplies, by delegating to it.
 */
package charts.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class CurveCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Curve.Companion.serializer();
    }
}
