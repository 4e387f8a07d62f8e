/*
 * Builds the Frequency3 card like the other frequency screens, passing TemplateScreenContent index
 * 2 and ScreenContentLambda cases 4 and 5: the ROSE-themed part and the subtitle and body column.
 */
package app.screens

import i1.*
import androidx.compose.runtime.Composer

object Frequency3Screen : Screen(id = "Frequency3") {

    /** This screen, as the Java callers name it. */
    @JvmField val instance = this

    override fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int) {
        composer.Y(-270798217)
        // uiState is tested only when bits 1 and 2 of changed are both clear. A true composer.h
        // result adds 4, a false one adds 2; otherwise changed is kept as it is.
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
            Card(
                q1.g_2.d(999376097, TemplateScreenContent(uiState, eventHandler, 2), composer),
                null,
                null,
                false,
                q1.g_2.d(660737935, ScreenContentLambda(uiState, 4), composer),
                q1.g_2.d(1824319120, ScreenContentLambda(uiState, 5), composer),
                composer,
                221190,
                14,
            )
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            // This screen passes 20, where the other frequency screens pass 18 and 19 and the
            // mattress screen passes 21.
            restartScope.d = androidx.compose.foundation.text.selection.SoundCheckScreenRestart(changed, 20, this, uiState, eventHandler)
        }
    }
}
