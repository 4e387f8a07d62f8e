/*
 * Supplies the shared PointSerializer.INSTANCE whenever a KSerializer is requested through
 * serializer().
 */
package app.model;

import app.serialization.PointSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SettingsSerializers {
    @NotNull
    public final KSerializer serializer() {
        return PointSerializer.INSTANCE;
    }
}
