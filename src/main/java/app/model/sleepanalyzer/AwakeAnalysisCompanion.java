package app.model.sleepanalyzer;

import org.jetbrains.annotations.NotNull;

import serialization.KSerializer;

/**
 * Returns the single AwakeAnalysisSerializer instance on every call.
 */
public final class AwakeAnalysisCompanion {

    @NotNull
    public final KSerializer serializer() {
        return AwakeAnalysisSerializer.INSTANCE;
    }
}
