/*
 * Turns a BedtimeReminder's days into day flags through UiUtilsKt.toDayFlags on each invoke. days
 * is read on every call, so later changes show up, and every kind value returns the same result.
 */
package app.settings;

import app.util4.UiUtilsKt;

import kotlin.jvm.functions.Function0;

public final class SoundLoaderFunction implements Function0 {
    public final int kind;
    public final BedtimeReminder loader;

    public SoundLoaderFunction(BedtimeReminder bedtimeReminder, int kind) {
        this.kind = kind;
        this.loader = bedtimeReminder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UiUtilsKt.toDayFlags(this.loader.days);
            default:
                return UiUtilsKt.toDayFlags(this.loader.days);
        }
    }
}
