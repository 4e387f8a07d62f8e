/*
 * Captures a measurer, a FixedItemsProvider and a Modifier, and renders them through
 * SleepChartRenderer when invoked as a composable lambda. Kind 0 renders them as stat rows and any
 * other kind as a stat grid. Each call returns Unit.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartItemsContent implements Function2 {
    public final FixedItemsProvider $items;
    public final int kind;
    public final ChartTextMeasurer $state;
    public final Modifier $modifier;

    /**
     * Only the last int selects the branch, and the int before it is not kept.
     */
    public ChartItemsContent(ChartTextMeasurer chartTextMeasurer, FixedItemsProvider fixedItemsProvider, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$state = chartTextMeasurer;
        this.$items = fixedItemsProvider;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int has no effect here: the renderer always receives the flags
                // built from the constant 1.
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderStatRows(this.$state, this.$items, this.$modifier, composer, updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderStatGrid(this.$state, this.$items, this.$modifier, composer2, updateChangedFlags2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
