/*
 * Shows the start screen as a card whose content lambda is built from the event handler. content
 * tracks only eventHandler and the screen itself in its change flags and hands both to
 * renderButton after shifting their bits into that method's slots. renderButton has its own
 * restart group and restart lambda, so it can recompose without content running again.
 */
package app.screens

import app.ui.screens.RecomposeLambda
import androidx.compose.material3.i8_2
import androidx.compose.runtime.Composer
import q1.g_2 as ComposableLambdas

class StartScreen(s1: String) : Screen(s1) {

    companion object {
        @JvmField
        val START = StartScreen("Start")
    }

    override fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int) {
        composer.startRestartGroup(162964742)
        // uiState takes no flag bits here; eventHandler uses bits 0x30 and this uses 0x180.
        var dirty = if ((changed and 0x30) == 0) {
            (if (if ((changed and 0x40) == 0) composer.changed(eventHandler) else composer.changedInstance(eventHandler)) 32 else 16) or changed
        } else {
            changed
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(this) else composer.changedInstance(this)) 256 else 128)
        }
        // dirty and 0x91 equal to 144 means both tracked values are unchanged with bit 1 clear;
        // only then is the call skipped.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            // Shifting by 3 moves eventHandler's bits to 0x6 and this's to 0x30: dirty 0x90
            // becomes 0x12, meaning both unchanged.
            this.renderButton(eventHandler, composer, (dirty shr 3) and 0x7e)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = androidx.compose.foundation.text.selection.SoundCheckScreenRestart(changed, 23, this, uiState, eventHandler)
        }
    }

    fun renderButton(eventHandler: Dismissible, composer: Composer, changed: Int) {
        composer.startRestartGroup(-2089656802)
        val dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(eventHandler) else composer.changedInstance(eventHandler)) 4 else 2) or changed
        } else {
            changed
        }
        // The button is skipped only when eventHandler is known unchanged (2) and bit 1 is clear.
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            ComposeWidgets.Card(
                ComposableLambdas.rememberComposableLambda(1155357704, i8_2(eventHandler, 21), composer),
                null,
                androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, ToneDimens.padding.iconSize, 7),
                false,
                null,
                ComposeWidgets.placeholderLabel,
                composer,
                196614,
                26
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // A recomposition of this group alone replays renderButton with its own flags, not
            // those of content.
            scope.block = RecomposeLambda(this, changed, 15, eventHandler)
        }
    }
}
