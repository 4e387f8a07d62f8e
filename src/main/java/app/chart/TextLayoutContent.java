/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * Composer and an Integer. Kind 0 draws text through SleepChartRenderer.renderText, and kind 1
 * builds DorbeNorComponentsKt.ItemSelector. The object fields content, onClick and onClickLabel,
 * and the int fields, change meaning with kind.
 */
package app.chart;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import q1.b_2;

import app.compose.callbacks.ComposeFunction4;

import app.sleep.ui.DorbeNorComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLayoutContent implements Function2 {
    /**
     * In kind 0, $$changed feeds the composer flags and $$changed1 is passed as a plain last
     * argument. Kind 1 swaps them: it passes $$changed as an argument and uses $$changed1 for the
     * flags.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Object content;
    public final int kind;
    public final Modifier modifier;
    public final Object onClick;
    public final Object onClickLabel;

    /**
     * For kind 0, the text goes to content, the TextStyle to onClick and the ChartTheme to
     * onClickLabel, and i is kept in $$default.
     */
    public TextLayoutContent(CharSequence charSequence, TextStyle layoutStyle, Modifier modifier, int i, ChartTheme chartTheme, int i2, int i3) {
        this.kind = 0;
        this.content = charSequence;
        this.onClick = layoutStyle;
        this.modifier = modifier;
        this.$$default = i;
        this.onClickLabel = chartTheme;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                CharSequence charSequence = (CharSequence) this.content;
                TextStyle layoutStyle = (TextStyle) this.onClick;
                ChartTheme chartTheme = (ChartTheme) this.onClickLabel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored value is combined with 1 before updateChangedFlags: a stored 6 gives
                // 6 | 1 = 7, and a stored 7 stays 7.
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(this.$$changed | 1);
                SleepChartRenderer.renderText(charSequence, layoutStyle, this.modifier, this.$$default, chartTheme, composer, updateChangedFlags, this.$$changed1);
                unit = Unit.INSTANCE;
                break;
            default:
                b_2 composableLambdaHolder = (b_2) this.content;
                Function1 function1 = (Function1) this.onClick;
                ComposeFunction4 composeFunction4 = (ComposeFunction4) this.onClickLabel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUpdater.updateChangedFlags(this.$$changed1 | 1);
                DorbeNorComponentsKt.ItemSelector(composableLambdaHolder, function1, this.$$default, this.$$changed, this.modifier, composeFunction4, composer2, updateChangedFlags2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    /**
     * Kind 1 keeps i in $$default and i2 in $$changed, both passed straight to ItemSelector, and
     * i3 in $$changed1 for the flags.
     */
    public TextLayoutContent(b_2 composableLambdaHolder, Function1 function1, int i, int i2, Modifier modifier, ComposeFunction4 composeFunction4, int i3) {
        this.kind = 1;
        this.content = composableLambdaHolder;
        this.onClick = function1;
        this.$$default = i;
        this.$$changed = i2;
        this.modifier = modifier;
        this.onClickLabel = composeFunction4;
        this.$$changed1 = i3;
    }
}
