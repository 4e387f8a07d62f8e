/*
 * Packs the arguments of one of three composable calls into a single Function2 object. Each
 * constructor fixes kind and stores its arguments in the shared untyped fields content, onClick
 * and onDraw, plus color and modifier. invoke casts those fields back to the types that
 * constructor stored and makes the matching call with the Composer: renderPhaseLabel for kind 0,
 * PelleRexScreen for kind 1 and CountdownDisplay for kind 2.
 */
package app.chart;

import androidx.compose.ui.text.AnnotatedString;

import com.dorbenor.ui.chart.PriraLorChartPhase;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import app.util3.AppHelpers;

import app.sleep.ui.DorbeNorComponentsKt;

import org.threeten.bp.LocalDateTime;

import app.collections.ImmutableMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhaseChartContent implements Function2 {
    public final long color;
    /**
     * The meaning of content, onClick and onDraw depends on kind, so any new use of them must
     * match the casts in invoke for that kind.
     */
    public final Object content;
    public final int kind;
    public final Modifier modifier;
    public final Object onClick;
    public final Object onDraw;

    /**
     * Kind 1 holds two Function0 callbacks and a Function2 for PelleRexScreen. The trailing
     * int is not stored.
     */
    public PhaseChartContent(long j, Function0 function0, Function0 function02, Function2 function2, Modifier modifier, int i) {
        this.kind = 1;
        this.color = j;
        this.onDraw = function0;
        this.onClick = function02;
        this.content = function2;
        this.modifier = modifier;
    }

    /**
     * For kind 0, onDraw holds the measurer, onClick the phase and content the AnnotatedString.
     * Its final int is dropped as well.
     */
    public PhaseChartContent(ChartTextMeasurer chartTextMeasurer, PriraLorChartPhase priraLorChartPhase, long j, AnnotatedString text, Modifier modifier, int i) {
        this.kind = 0;
        this.onDraw = chartTextMeasurer;
        this.onClick = priraLorChartPhase;
        this.color = j;
        this.content = text;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                ChartTextMeasurer chartTextMeasurer = (ChartTextMeasurer) this.onDraw;
                PriraLorChartPhase priraLorChartPhase = (PriraLorChartPhase) this.onClick;
                AnnotatedString text = (AnnotatedString) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(1);
                SleepChartRenderer.renderPhaseLabel(chartTextMeasurer, priraLorChartPhase, this.color, text, this.modifier, composer, updateChangedFlags);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Function0 function0 = (Function0) this.onDraw;
                Function0 function02 = (Function0) this.onClick;
                Function2 function2 = (Function2) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUpdater.updateChangedFlags(1);
                AppHelpers.PelleRexScreen(this.color, function0, function02, function2, this.modifier, composer2, updateChangedFlags2);
                unit = Unit.INSTANCE;
                return unit;
            // Any kind other than 0 and 1 lands here, and only the third constructor sets such a
            // kind (2). The casts expect onDraw to be a Function0, onClick a LocalDateTime and
            // content an ImmutableMap.
            default:
                Function0 function03 = (Function0) this.onDraw;
                LocalDateTime dateTime = (LocalDateTime) this.onClick;
                ImmutableMap immutableMap = (ImmutableMap) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposerUpdater.updateChangedFlags(1);
                DorbeNorComponentsKt.CountdownDisplay(function03, dateTime, this.modifier, immutableMap, this.color, composer3, updateChangedFlags3);
                unit = Unit.INSTANCE;
                return unit;
        }
    }

    /**
     * For kind 2, unlike the other constructors, the argument order matches CountdownDisplay's own
     * order. The last int is dropped.
     */
    public PhaseChartContent(Function0 function0, LocalDateTime dateTime, Modifier modifier, ImmutableMap immutableMap, long j, int i) {
        this.kind = 2;
        this.onDraw = function0;
        this.onClick = dateTime;
        this.modifier = modifier;
        this.content = immutableMap;
        this.color = j;
    }
}
