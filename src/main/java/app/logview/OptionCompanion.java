package app.logview;

import org.jetbrains.annotations.NotNull;

public final class OptionCompanion {
    @NotNull
    public final ts.a_2 serializer() {
        // Shared BelmeniaConfigSerializer instance, the same object on every call.
        return BelmeniaConfigSerializer.INSTANCE;
    }
}
