/*
 * Two-argument function that returns the Float volume argument, or 0 when built with alarmMuted
 * true.
 */
package app.alarm4;

import kotlin.jvm.functions.Function2;

public final class VolumeMixer implements Function2 {
    public final boolean alarmMuted;

    public VolumeMixer(boolean alarmMuted) {
        this.alarmMuted = alarmMuted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        // A non-Float second argument throws ClassCastException here.
        float volume = (Float) obj2;
        return this.alarmMuted ? 0.0f : volume;
    }
}
