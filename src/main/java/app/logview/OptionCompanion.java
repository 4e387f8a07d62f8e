package app.logview;

import org.jetbrains.annotations.NotNull;

public final class OptionCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // Shared BelmeniaConfigSerializer instance, the same object on every call.
        return BelmeniaConfigSerializer.INSTANCE;
    }
}
