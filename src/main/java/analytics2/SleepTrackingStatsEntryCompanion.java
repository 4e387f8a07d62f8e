/*
 * Gives the serializer for sleep-tracking entries by returning the single shared serializer
 * instance.
 */
package analytics2;

import org.jetbrains.annotations.NotNull;

public final class SleepTrackingStatsEntryCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SleepTrackingStatsEntrySerializer.INSTANCE;
    }
}
