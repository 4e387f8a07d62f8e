/*
 * Hands out the single BedtimeReminderSerializer instance as a KSerializer, building nothing per
 * call.
 */
package app.settings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SoundSerializerHost {
    @NotNull
    public final KSerializer serializer() {
        return BedtimeReminderSerializer.INSTANCE;
    }
}
