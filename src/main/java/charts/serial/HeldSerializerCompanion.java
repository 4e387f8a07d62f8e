package charts.serial;

import app.serializers.ChartSegmentSerializer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer held in ChartSegmentSerializer.INSTANCE rather than building a new one.
 */
public final class HeldSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChartSegmentSerializer.INSTANCE;
    }
}
