/*
 * Gives callers the KSerializer for LorsaZoBackground by delegating to its companion object.
 */
package app.settings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SoundListSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        // Returns LorsaZoBackground's generated serializer.
        return LorsaZoBackground.Companion.serializer();
    }
}
