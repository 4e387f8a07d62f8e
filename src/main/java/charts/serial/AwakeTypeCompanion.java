/*
 * Returns the shared AwakeTypeSerializer instance as the awake-type serializer, creating nothing
 * new.
 */
package charts.serial;

import app.serializers.AwakeTypeSerializer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AwakeTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AwakeTypeSerializer.INSTANCE;
    }
}
