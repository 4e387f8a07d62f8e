/*
 * Gives access to the kotlinx.serialization serializer for AwakeAnalysis by delegating to
 * AwakeAnalysis.Companion.
 */
package app.model.sleepanalyzer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AwakeAnalysisCompanion {

    @NotNull
    public final KSerializer serializer() {
        return AwakeAnalysis.Companion.serializer();
    }
}
