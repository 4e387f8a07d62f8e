/*
 * Shows the pets screen as a card whose body lambda is handed a remembered size state created
 * here. The size starts at zero; when the composition runs in inspection mode, such as a preview,
 * and the height is still zero, it is set to a fixed 0 by 640. As in the other screens, change
 * flags for uiState and eventHandler decide between emitting and skipping, and the restart scope
 * replays the call with the caller's flags.
 */
package app.screens

import app.screens.ScreenContentLambda as ComposeLambda
import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import q1.g_2 as ComposableLambdas
import androidx.compose.ui.platform.LocalInspectionMode

class PetsScreen(name: String) : Screen(name) {

    companion object {
        @JvmField
        val PETS = PetsScreen("Pets")
    }

    override fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int) {
        composer.startRestartGroup(1930030970)
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changedInstance(uiState)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(eventHandler) else composer.changedInstance(eventHandler)) 32 else 16)
        }
        // Both arguments unchanged gives dirty 18, the one case in which the body may be skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // This replace group wraps the remembered state and the inspection check, and is
            // closed before the card is emitted.
            composer.startReplaceGroup(-666104275)
            var remembered = composer.rememberedValue()
            // The state is created once, on first composition, with width and height zero.
            if (remembered === Composer.Empty) {
                val zero = 0L
                remembered = ComposerUpdater.mutableStateOf(IntSize(zero.toInt(), zero.toInt()))
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val contentSize = remembered as MutableState<IntSize>
            // An unmeasured size in inspection mode falls back to a fixed height
            val inspectionMode: Boolean
            // Only a zero height reads the inspection flag. Both branches open and close a
            // replace group, so the group layout is the same either way.
            if (contentSize.value.height == 0) {
                composer.startReplaceGroup(1240309665)
                inspectionMode = composer.consume(LocalInspectionMode)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-205104812)
                composer.end(false)
                inspectionMode = false
            }
            // On the first preview pass the height is 0 and the flag is true, so the size becomes
            // 0 by 640; on the next pass the height is 640, the else branch runs and the state is
            // not written again.
            if (inspectionMode) {
                // Width 0 and height 640.
                contentSize.value = IntSize(0, 640)
            }
            composer.end(false)
            // contentSize goes to the body lambda, so this method and the body hold the same state
            // object.
            ComposeWidgets.Card(
                ComposableLambdas.rememberComposableLambda(-1138763420, TemplateScreenContent(uiState, eventHandler, 4), composer),
                null,
                androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, ToneDimens.iconSize, 7),
                false,
                null,
                ComposableLambdas.rememberComposableLambda(408300115, ComposeLambda(uiState, contentSize, 10), composer),
                composer,
                199686,
                18
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = androidx.compose.foundation.text.selection.SoundCheckScreenRestart(changed, 22, this, uiState, eventHandler)
        }
    }
}
