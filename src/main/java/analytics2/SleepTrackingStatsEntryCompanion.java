package analytics2;

import org.jetbrains.annotations.NotNull;

public final class SleepTrackingStatsEntryCompanion {
    @NotNull
    public final ts.a_2 serializer() {
        return SleepTrackingStatsEntrySerializer.INSTANCE;
    }
}
