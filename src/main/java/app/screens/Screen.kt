package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import deferred.AnimationSpecs
import ot.MapExtensions
import androidx.compose.ui.Modifier

abstract class Screen(val id: String) : ToneSettingsUiKt {

    /** The id under which the sound check saves the shown screen. */
    val key: String get() = id

    open fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int) =
        composeWith(composer) { Content(uiState, eventHandler) }

    /** The page's body, for the pages that are written as one composable. */
    @Composable
    open fun Content(uiState: SoundCheckUiState, eventHandler: SoundCheckEventHandler) {}

    /** content under the name that the restart lambdas (selection.SoundCheckScreenRestart) call it by. */
    fun d(uiState: ToneSettingsViewModel?, eventHandler: DismissHandler?, composer: Composer?, changed: Int) =
        content(uiState!!, eventHandler!!, composer!!, changed)

    val defaultState = ToneSettingsViewModel.stateSaver

    /** ToneSettingsViewModel.selectTone waits delayMillis before and after switching to this screen. */
    open val transition = ScreenTransition(500)

    /**
     * Each index adds 100 ms of delay to a 500 ms animation. Index 3 starts at 300 ms and ends at
     * 800 ms.
     */
    fun Modifier.withStaggerDelay(enabled: Boolean, index: Int): Modifier {
        val (d, delayMillis) = Pair(500, index * 100)
        return MapExtensions.animatedAppearance(this, enabled, AnimationSpecs.tween(d, delayMillis, null, 4))
    }
}

/** How a switch to a screen is timed: the wait that lets the panels slide out, and in again. */
class ScreenTransition(val delayMillis: Long)

/** Runs the composable [content] in [composer]'s current group. */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
