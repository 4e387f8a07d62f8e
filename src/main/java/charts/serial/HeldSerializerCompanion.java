package charts.serial;

import app.serializers.SerializerHolder;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer held in SerializerHolder.SERIALIZER rather than building a new one.
 */
public final class HeldSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolder.SERIALIZER;
    }
}
