/*
 * Captures the arguments for ComposeWidgets.IconActionButton and repeats that call on each invoke.
 * The changed argument is ignored, and the flags are always updateChangedFlags(1).
 */
package app.screens;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToneFrame implements Function2 {
    public final int kind;
    public final Function0 content;
    public final Modifier modifier;
    public final TextStyle title;
    /**
     * A float despite its name; it is passed on as the fifth argument of IconActionButton.
     */
    public final float viewModel;
    public final ToneSettingsUiKt style;

    /**
     * The flags parameter is not stored, so the value given here has no effect on later calls.
     */
    public ToneFrame(int kind, Function0 content, Modifier modifier, TextStyle title, float viewModel, ToneSettingsUiKt style, int flags) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.viewModel = viewModel;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposeWidgets.IconActionButton(this.kind, this.content, this.modifier, this.title, this.viewModel, this.style, composer, ComposerUpdater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
