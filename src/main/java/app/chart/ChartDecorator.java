/*
 * Adapts captured chart inputs to Compose's two-argument content-lambda shape. When called with a
 * Composer and an Integer, invoke picks a SleepChartRenderer call by kind, passes it the captured
 * measurer, data, alignment and size plus the composer, and returns Unit. Kind 0 draws a bar
 * segment and any other kind draws a sound grid.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import app.scaffold.topbar.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartDecorator implements Function2 {
    public final int kind;
    public final ChartSegments $data;
    public final Alignment $decorator;
    public final ChartTextMeasurer $state;
    public final float size;

    /**
     * The kind comes from the last argument, and the int before it is not stored. Kind 0 later
     * casts the data to DecoratedItemsProvider, so that kind needs such an instance.
     */
    public ChartDecorator(ChartTextMeasurer chartTextMeasurer, ChartSegments chartSegments, Alignment alignment, float f, int i, int i2) {
        this.kind = i2;
        this.$state = chartTextMeasurer;
        this.$data = chartSegments;
        this.$decorator = alignment;
        this.size = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                DecoratedItemsProvider decoratedItemsProvider = (DecoratedItemsProvider) this.$data;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderBarSegment(this.$state, decoratedItemsProvider, this.$decorator, this.size, composer, updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderSoundGrid(this.$state, this.$data, this.$decorator, this.size, composer2, updateChangedFlags2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
