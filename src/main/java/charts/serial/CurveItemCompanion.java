package charts.serial;

import org.jetbrains.annotations.NotNull;

import ts.KSerializer;

/**
 * Returns the shared CurveItemSerializer.INSTANCE rather than building a new serializer.
 */
public final class CurveItemCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CurveItemSerializer.INSTANCE;
    }
}
