/*
 * Replays one of three ComposeWidgets calls with a stored index, modifier and style. Kind 0 calls
 * Hint, kind 1 calls Body, and any other kind calls Heading. The count field plays different
 * roles: for Hint it becomes the flags, as updateChangedFlags(count | 1). For Body and Heading the
 * flags are fixed at updateChangedFlags(1) and count goes last as a separate argument.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToneSection implements Function2 {
    public final int kind;
    public final int index;
    public final Modifier viewModel;
    public final ToneSettingsUiKt style;
    public final int count;

    /**
     * Always builds kind 0, the Hint variant.
     */
    public ToneSection(int index, Modifier viewModel, ToneSettingsUiKt style, int count) {
        this.kind = 0;
        this.index = index;
        this.viewModel = viewModel;
        this.style = style;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // count doubles as the changed flags; a count of 6 gives updateChangedFlags(7).
                ComposeWidgets.Hint(this.index, this.viewModel, this.style, composer, ComposerUpdater.updateChangedFlags(this.count | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Here count is a separate trailing argument, not part of the flags.
                ComposeWidgets.Body(this.index, this.viewModel, this.style, composer, ComposerUpdater.updateChangedFlags(1), this.count);
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and any value other than 0 or 1.
            default: {
                Composer composer = (Composer) composerArg;
                ComposeWidgets.Heading(this.index, this.viewModel, this.style, composer, ComposerUpdater.updateChangedFlags(1), this.count);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The flags parameter is not stored. kind comes from the last argument, so passing 0 here also
     * selects Hint.
     */
    public ToneSection(int index, Modifier viewModel, ToneSettingsUiKt style, int flags, int count, int kind) {
        this.kind = kind;
        this.index = index;
        this.viewModel = viewModel;
        this.style = style;
        this.count = count;
    }
}
