package charts.serial;

import org.jetbrains.annotations.NotNull;

import ts.KSerializer;

/**
 * Returns the shared AwakeItemSerializer.INSTANCE rather than building a new serializer.
 */
public final class AwakeItemCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AwakeItemSerializer.INSTANCE;
    }
}
