/*
 * Carries the inputs of a timeline chart (measurer, segments, alignment, Brush and Modifier) into
 * Compose's content-lambda shape. Invoking it with a Composer and an Integer draws the timeline
 * through SleepChartRenderer.renderTimeline and returns Unit.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import app.scaffold.topbar.Alignment;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartStyleBinding implements Function2 {
    public final int kind;
    public final ChartSegments $data;
    public final Alignment $alignment;
    public final Modifier $modifier;
    public final ChartTextMeasurer $state;
    public final Brush $style;

    /**
     * The Brush arrives in the parameter named textStyle and is kept as $style. The int before the
     * kind is dropped.
     */
    public ChartStyleBinding(ChartTextMeasurer chartTextMeasurer, ChartSegments chartSegments, Alignment alignment, Brush textStyle, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$state = chartTextMeasurer;
        this.$data = chartSegments;
        this.$alignment = alignment;
        this.$style = textStyle;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        // case 0 and the default branch pass identical arguments, so any kind value produces the
        // same timeline.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer only has to unbox, and the renderer gets updateChangedFlags(1)
                // whatever was passed.
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderTimeline(this.$state, this.$data, this.$alignment, this.$style, this.$modifier, composer, updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderTimeline(this.$state, this.$data, this.$alignment, this.$style, this.$modifier, composer2, updateChangedFlags2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
