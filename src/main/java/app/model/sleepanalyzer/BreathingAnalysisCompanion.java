/*
 * Gives access to the kotlinx.serialization serializer for BreathingAnalysis by delegating to
 * BreathingAnalysis.Companion.
 */
package app.model.sleepanalyzer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class BreathingAnalysisCompanion {

    @NotNull
    public final KSerializer serializer() {
        return BreathingAnalysis.Companion.serializer();
    }
}
