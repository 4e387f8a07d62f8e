/*
 * Zero-argument supplier tied to a LogOptionsFragment, chosen by variant. Variant 0 looks up a
 * SleepSoundSource in the scope that StringResources gives for the owner; any other value returns
 * the owner fragment itself.
 */
package app.ui.logoptions;

import app.resources.StringResources;

import app.settings.SleepSoundSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ChartTypePickerFactory implements Function0 {
    public final int variant;
    public final LogOptionsFragment owner;

    public ChartTypePickerFactory(LogOptionsFragment logOptionsFragment, int variant) {
        this.variant = variant;
        this.owner = logOptionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The lookup is keyed by the Kotlin class of SleepSoundSource, and both remaining
                // arguments are null.
                return StringResources.scopeOf(this.owner).get(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null);
            default:
                return this.owner;
        }
    }
}
