package app.bedtime.reminder;

/**
 * cornerRadiusDp is fixed at 100; animationDurationMs holds whatever TextUnitKt.getSp(4) returns.
 */
public abstract class ReminderLayoutConstants {
    public static final long animationDurationMs;
    public static final float cornerRadiusDp;

    static {
        cornerRadiusDp = 100;
        animationDurationMs = androidx.compose.ui.unit.TextUnitKt.getSp(4);
    }
}
