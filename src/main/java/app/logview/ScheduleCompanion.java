/*
 * Returns MorningDetailsSerializer.INSTANCE, whose descriptor Schedule also uses when reporting
 * missing fields.
 */
package app.logview;

import org.jetbrains.annotations.NotNull;

public final class ScheduleCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MorningDetailsSerializer.INSTANCE;
    }
}
