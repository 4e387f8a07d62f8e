package app.logview;

import org.jetbrains.annotations.NotNull;

public final class ScheduleCompanion {
    @NotNull
    public final ts.a_2 serializer() {
        return MorningDetailsSerializer.INSTANCE;
    }
}
