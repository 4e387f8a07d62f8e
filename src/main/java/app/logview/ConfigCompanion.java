package app.logview;

import org.jetbrains.annotations.NotNull;

public final class ConfigCompanion {
    @NotNull
    public final ts.a_2 serializer() {
        return WisdomSerializer.instance;
    }
}
