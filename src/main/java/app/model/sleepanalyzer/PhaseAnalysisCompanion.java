/*
 * Returns the serializer for phase analysis data, which is always the shared
 * PhaseAnalysisSerializer instance.
 */
package app.model.sleepanalyzer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PhaseAnalysisCompanion {

    @NotNull
    public final KSerializer serializer() {
        return PhaseAnalysisSerializer.INSTANCE;
    }
}
