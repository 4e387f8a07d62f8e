/*
 * Returns the single GeoPointSerializer instance as GeoPoint's serializer.
 */
package app.logview;

import org.jetbrains.annotations.NotNull;

public final class GeoPointCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return GeoPointSerializer.INSTANCE;
    }
}
