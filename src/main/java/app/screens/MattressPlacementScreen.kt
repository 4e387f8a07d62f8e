/*
 * Builds the mattress placement card from TemplateScreenContent index 3 and ScreenContentLambda
 * case 6 only; that case lays out the pillow image above the title and body text. The dirty-mask
 * steps are the same as in the frequency screens, and the restart object carries 21.
 */
package app.screens

import i1.*
import androidx.compose.runtime.Composer

/**
 * Mattress placement guide: a pillow image followed by a title and body text.
 * No top content is passed to the card.
 */
object MattressPlacementScreen : Screen(id = "MattressPlacement") {

    /** This screen, as the Java callers name it. */
    @JvmField val instance = this

    override fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int) {
        composer.Y(-1295959126)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(uiState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            val handlerChanged = if ((changed and 0x40) == 0) composer.f(eventHandler) else composer.h(eventHandler)
            dirty = dirty or (if (handlerChanged) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // The fifth slot is null here, and the trailing ints are 196614 and 30. The frequency
            // screens pass all three lambdas with 221190 and 14.
            Card(
                q1.g_2.d(-452444672, TemplateScreenContent(uiState, eventHandler, 3), composer),
                null,
                null,
                false,
                null,
                q1.g_2.d(-1113380495, ScreenContentLambda(uiState, 6), composer),
                composer,
                196614,
                30,
            )
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = androidx.compose.foundation.text.selection.SoundCheckScreenRestart(changed, 21, this, uiState, eventHandler)
        }
    }
}
