/*
 * Builds the Frequency2 card the same way as Frequency1Screen, using TemplateScreenContent index 1
 * and ScreenContentLambda cases 2 and 3: the NEON-themed part and the subtitle and body column.
 * The restart object stored at the end carries 19.
 */
package app.screens

import i1.*
import androidx.compose.runtime.Composer

object Frequency2Screen : Screen(id = "Frequency2") {

    /** This screen, as the Java callers name it. */
    @JvmField val instance = this

    override fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int) {
        composer.Y(682403416)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(uiState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // Bit 0x40 of changed chooses whether composer.f or composer.h tests the handler.
            // Either way, a true result adds 32 to dirty and a false one adds 16.
            val handlerChanged = if ((changed and 0x40) == 0) composer.f(eventHandler) else composer.h(eventHandler)
            dirty = dirty or (if (handlerChanged) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            Card(
                q1.g_2.d(1952577730, TemplateScreenContent(uiState, eventHandler, 1), composer),
                null,
                null,
                false,
                q1.g_2.d(1613939568, ScreenContentLambda(uiState, 2), composer),
                q1.g_2.d(-1517446543, ScreenContentLambda(uiState, 3), composer),
                composer,
                221190,
                14,
            )
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = androidx.compose.foundation.text.selection.SoundCheckScreenRestart(changed, 19, this, uiState, eventHandler)
        }
    }
}
