/*
 * Draws the all-done screen as a card built from three remembered composable lambdas over the
 * shared view model and event handler. Change flags decide whether the card is emitted or skipped,
 * and the restart scope re-runs the same method with the caller's original flags.
 */
package app.screens

import androidx.compose.runtime.Composer
import q1.g_2 as ComposableLambdas

class BelmeniaAllDoneScreen(s: String) : Screen(s) {

    companion object {
        @JvmField
        val BELMENIA_ALL_DONE = BelmeniaAllDoneScreen("BelmeniaAllDone")
    }

    override fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int) {
        composer.startRestartGroup(47018200)
        // The bits in 6 hold uiState's state; when the caller left them unknown, an instance check
        // sets 4 for changed or 2 for same.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(uiState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(eventHandler) else composer.changedInstance(eventHandler)) 32 else 16)
        }
        // With changed 0 and both arguments unchanged, dirty is 2 or 16 = 18, so the card is
        // skipped and the group is jumped over.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            ComposeWidgets.Card(
                ComposableLambdas.rememberComposableLambda(-1726886974, TemplateScreenContent(uiState, eventHandler, 5), composer),
                null,
                null,
                false,
                ComposableLambdas.rememberComposableLambda(136272880, ScreenContentLambda(uiState, 7), composer),
                ComposableLambdas.rememberComposableLambda(-224186831, ScreenContentLambda(uiState, 8), composer),
                composer,
                221190,
                14
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        // The scope is null when nothing read in the group can trigger a recomposition, and then
        // no restart block is stored.
        if (scope != null) {
            scope.block = androidx.compose.foundation.text.selection.SoundCheckScreenRestart(changed, 24, this, uiState, eventHandler)
        }
    }
}
