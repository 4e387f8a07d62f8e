/*
 * Returns the serializer for motion analysis data, which is always the shared
 * MotionAnalysisSerializer instance.
 */
package app.model.sleepanalyzer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MotionAnalysisCompanion {

    @NotNull
    public final KSerializer serializer() {
        return MotionAnalysisSerializer.INSTANCE;
    }
}
