/*
 * Defers a SleepChartRenderer.renderSleepBar call, with a captured measurer, SleepPhasesChartData
 * and Modifier, until Compose invokes it with a Composer and an Integer.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhaseChartOverlay implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final SleepPhasesChartData phases;
    public final ChartTextMeasurer state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast and the Integer unboxing happen before the switch, so both branches
        // share them. Either branch makes the same renderSleepBar call with flags from
        // updateChangedFlags(1).
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderSleepBar(this.state, this.phases, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderSleepBar(this.state, this.phases, this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The kind is the final argument, and the int before it is not stored.
     */
    public PhaseChartOverlay(ChartTextMeasurer chartTextMeasurer, SleepPhasesChartData sleepPhasesChartData, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.state = chartTextMeasurer;
        this.phases = sleepPhasesChartData;
        this.modifier = modifier;
    }
}
