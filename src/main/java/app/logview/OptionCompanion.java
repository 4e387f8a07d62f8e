package app.logview;

import org.jetbrains.annotations.NotNull;

public final class OptionCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // Shared BelmeniaConfig serializer, the same object on every call.
        return BelmeniaConfig.Companion.serializer();
    }
}
