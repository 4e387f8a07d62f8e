/*
 * Wraps two different composable calls behind one Function2, picked by mode: mode 0 replays
 * ButtonsKt.Panel and mode 1 replays SleepChartRenderer.renderPhaseChart. Each constructor sets
 * its own mode and fills four shared Object slots with values of different types. invoke casts
 * those slots back according to mode and passes them to the chosen call. It adds the shared
 * Modifier, callback, boolean, ComposeFunction3 scope and two flag words. The slot assignments in
 * each constructor and the casts in the matching switch arm must be kept in step, or invoke throws
 * a ClassCastException.
 */
package app.screen;

import androidx.compose.material3.RippleConfiguration;

import app.chart.PhaseChartStyle;
import app.chart.SleepChartRenderer;
import app.chart.SleepPhasesChartData;
import app.compose.callbacks.ComposeFunction3;
import app.events.EventChannel;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import com.dorbenor.ui.chart.PriraLorChartPhase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scopes.UnusedScope;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

public final class ChartPhaseLambda implements Function2 {
    /**
     * 0 is set only by the Panel constructor and 1 only by the chart constructor; any non-zero
     * value takes the chart branch.
     */
    public final int mode;
    /**
     * These Object fields change type with mode: phaseData holds a Shape or SleepPhasesChartData,
     * phase an n7_2 or PriraLorChartPhase, labelFormatter an EventChannel or Function1, and
     * phaseModel an UnusedScope or PhaseChartStyle.
     */
    public final Object phaseData;
    public final Modifier colors;
    /**
     * In mode 0 this slot receives the RippleConfiguration passed as barStyle, and invoke casts it
     * back to RippleConfiguration.
     */
    public final Object phase;
    /**
     * onPress and selected feed both calls but at different positions: first and third for Panel,
     * fourth and sixth for renderPhaseChart.
     */
    public final Function0 onPress;
    public final Object labelFormatter;
    public final boolean selected;
    public final Object phaseModel;
    public final ComposeFunction3 scope;
    public final int changedFlags;
    public final int defaultFlags;

    public ChartPhaseLambda(Function0 onPress, Modifier colors, boolean selected, Shape shape, RippleConfiguration barStyle, EventChannel eventChannel, UnusedScope unusedScope, ComposeFunction3 scope, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.onPress = onPress;
        this.colors = colors;
        this.selected = selected;
        this.phaseData = shape;
        this.phase = barStyle;
        this.labelFormatter = eventChannel;
        this.phaseModel = unusedScope;
        this.scope = scope;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This constructor takes its parameters in the same order renderPhaseChart expects, so invoke
     * can forward them position by position after the casts.
     */
    public ChartPhaseLambda(SleepPhasesChartData sleepPhasesChartData, Modifier colors, PriraLorChartPhase priraLorChartPhase, Function0 onPress, Function1 labelFormatter, boolean selected, PhaseChartStyle phaseChartStyle, ComposeFunction3 scope, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.phaseData = sleepPhasesChartData;
        this.colors = colors;
        this.phase = priraLorChartPhase;
        this.onPress = onPress;
        this.labelFormatter = labelFormatter;
        this.selected = selected;
        this.phaseModel = phaseChartStyle;
        this.scope = scope;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Shape shape = (Shape) this.phaseData;
                RippleConfiguration barStyle = (RippleConfiguration) this.phase;
                EventChannel eventChannel = (EventChannel) this.labelFormatter;
                UnusedScope unusedScope = (UnusedScope) this.phaseModel;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ButtonsKt.Panel(this.onPress, this.colors, this.selected, shape, barStyle, eventChannel, unusedScope, this.scope, composer, ComposerUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                SleepPhasesChartData sleepPhasesChartData = (SleepPhasesChartData) this.phaseData;
                PriraLorChartPhase priraLorChartPhase = (PriraLorChartPhase) this.phase;
                Function1 labelFormatter = (Function1) this.labelFormatter;
                PhaseChartStyle phaseChartStyle = (PhaseChartStyle) this.phaseModel;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both arms derive the flags the same way: changedFlags OR 1 goes through
                // updateChangedFlags (8 becomes 9 before the call), and defaultFlags is passed
                // unchanged.
                SleepChartRenderer.renderPhaseChart(sleepPhasesChartData, this.colors, priraLorChartPhase, this.onPress, labelFormatter, this.selected, phaseChartStyle, this.scope, composer2, ComposerUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
