/*
 * Returns PhaseType's serializer from its Lazy delegate. The serializer is created on the first
 * request and the same one is handed out afterwards.
 */
package app.model.sleepanalyzer;

import com.dorbenor.sleepanalyzer.model.PhaseType;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PhaseTypeCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PhaseType.serializerDelegate).getValue();
    }
}
