package app.logview;

import org.jetbrains.annotations.NotNull;

public final class GeoPointCompanion {
    @NotNull
    public final ts.a_2 serializer() {
        return GeoPointSerializer.instance;
    }
}
