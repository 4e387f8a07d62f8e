/*
 * Supplies slide and fade modifiers for the tone settings panels, driven by the view model's
 * isLoading flag and staggered by panel index.
 */
package app.screens

import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import app.ui.modifiers.fadeVisibility
import com.dorbenor.app.ui.sounds.animateVisibilityHorizontally
import kotlin.math.roundToInt

interface ToneSettingsUiKt {
    /**
     * Reuses IntroToneScreen's panel animation with index 0, so this panel gets no stagger.
     */
    fun Modifier.applyVisibility(uiState: ToneSettingsViewModel): Modifier =
        with(IntroToneScreen) { animatePanel(uiState.isLoading.value, 0) }

    fun slideInPanel(uiState: ToneSettingsViewModel, index: Int): Modifier {
        val visible = uiState.isLoading.value
        // Slide duration and the stagger delay for this panel
        val (duration, delay) = 500 to 100 * index
        // For index 2, the slide runs 500 ms after a 200 ms delay. The fade runs 375 ms and starts
        // at 325 ms when showing, or at 200 ms when hiding.
        val fadeDuration = (0.75f * duration).roundToInt()
        // When showing, the fade starts after the first part of the slide
        val fadeDelay = (if (visible) duration - fadeDuration else 0) + delay
        return Modifier
            .animateVisibilityHorizontally(visible, animationSpec = tween(durationMillis = duration, delayMillis = delay))
            .fadeVisibility(visible, tween(durationMillis = fadeDuration, delayMillis = fadeDelay))
    }

    fun panelModifier(uiState: ToneSettingsViewModel, index: Int): Modifier = slideInPanel(uiState, index)
}
