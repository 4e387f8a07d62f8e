package app.screens

import androidx.compose.runtime.Composer
import deferred.AnimationSpecs
import ot.MapExtensions
import androidx.compose.ui.Modifier

abstract class Screen(val route: String) : ToneSettingsUiKt {

    abstract fun content(uiState: ToneSettingsViewModel, eventHandler: DismissHandler, composer: Composer, changed: Int)

    val defaultState = ToneSettingsViewModel.stateSaver

    /**
     * Each index adds 100 ms of delay to a 500 ms animation. Index 3 starts at 300 ms and ends at
     * 800 ms.
     */
    fun Modifier.withStaggerDelay(enabled: Boolean, index: Int): Modifier {
        val (d, delayMillis) = Pair(500, index * 100)
        return MapExtensions.animatedAppearance(this, enabled, AnimationSpecs.tween(d, delayMillis, null, 4))
    }
}
