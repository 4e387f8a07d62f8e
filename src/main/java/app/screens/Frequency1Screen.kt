/*
 * Builds the Frequency1 card from three slot lambdas: TemplateScreenContent index 0, and
 * ScreenContentLambda cases 0 and 1, which are the RAINBOW-themed part and the subtitle and body
 * column. Checks of uiState and eventHandler go into a dirty mask, and that mask decides whether
 * Card runs or composer.Q() runs instead.
 */
package app.screens

import i1.*
import androidx.compose.runtime.Composer

object Frequency1Screen : Screen(id = "Frequency1") {

    /** This screen, as the Java callers name it. */
    @JvmField val instance = this

    override fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int) {
        composer.Y(1635605049)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(uiState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            val handlerChanged = if ((changed and 0x40) == 0) composer.f(eventHandler) else composer.h(eventHandler)
            dirty = dirty or (if (handlerChanged) 32 else 16)
        }
        // Suppose bit 0 of changed is clear, uiState adds 2 and the handler adds 16. Then dirty
        // and 0x13 is 18, so the second argument is false.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            Card(
                q1.g_2.d(-1389187933, TemplateScreenContent(uiState, eventHandler, 0), composer),
                null,
                null,
                false,
                q1.g_2.d(-1727826095, ScreenContentLambda(uiState, 0), composer),
                q1.g_2.d(-564244910, ScreenContentLambda(uiState, 1), composer),
                composer,
                221190,
                14,
            )
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = androidx.compose.foundation.text.selection.SoundCheckScreenRestart(changed, 18, this, uiState, eventHandler)
        }
    }
}
