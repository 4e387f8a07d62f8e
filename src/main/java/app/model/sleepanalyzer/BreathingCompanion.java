/*
 * Returns the shared BreathingSerializer instance, the same serializer named in Breathing's
 * @Serializable annotation.
 */
package app.model.sleepanalyzer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class BreathingCompanion {

    @NotNull
    public final KSerializer serializer() {
        return BreathingSerializer.INSTANCE;
    }
}
