package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import android.view.View
import app.mandala2.MandalaView
import com.motionscape.belmenia.theme.MandalaTheme
import com.dorbenor.app.model.ColorThemeOption
import kotlinx.coroutines.delay

class ToneSettingsViewModel {
    val toneSelection = mutableStateOf<ToneScreen>(Frequency1Screen)
    val isLoading = mutableStateOf(false)
    val isTransitioning = mutableStateOf(false)
    val pendingResult: MutableState<Any?> = mutableStateOf(null)
    val selectedColorTheme = mutableStateOf(ColorThemeOption.AURORA)
    var theme = MandalaTheme.RAINBOW

    val toneGroup: Set<ToneScreen> = setOf(Frequency1Screen, Frequency2Screen, Frequency3Screen)
    val pendingSelection = mutableStateOf<Any?>(null)

    fun getToneSelection(): ToneScreen = toneSelection.value

    /** The sound check's background colour. */
    var colorTheme: ColorThemeOption
        get() = selectedColorTheme.value
        set(value) { selectedColorTheme.value = value }

    /** The shown screen. */
    val currentScreen: ToneScreen get() = toneSelection.value

    /** True while the sound check's tone plays. */
    var isTonePlaying by mutableStateOf(false)

    /** Shows [screen] at once, without the panels' transition. */
    fun showScreen(screen: ToneScreen) {
        toneSelection.value = screen
    }

    /**
     * Calling with the current tone does nothing.
     */
    suspend fun selectTone(tone: ToneScreen) {
        if (tone == getToneSelection()) return
        // Cleared first, which hides the panels before the switch.
        isLoading.value = false
        // True only when both the old and new tones are in toneGroup.
        val isTransitioning = getToneSelection() in toneGroup && tone in toneGroup
        this.isTransitioning.value = isTransitioning
        // The new tone's delay is waited before and after the switch, so the call takes twice
        // delayMillis.
        delay(tone.transition.delayMillis)
        this.toneSelection.value = tone
        delay(tone.transition.delayMillis)
    }

    /** The mandala view shows the theme of the latest ThemedContent. */
    fun updateView(view: View) {
        (view as MandalaView).setTheme(theme)
    }

    companion object {
        /** Saves the shown tone screen by its id; restoring gives a view model showing that screen. */
        val stateSaver = Saver<ToneSettingsViewModel, String>(
            save = { it.getToneSelection().id },
            restore = { id -> ToneSettingsViewModel().apply { (toneGroup + setOf(IntroScreen, ToneSelectionScreen, ResultScreen, SummaryScreen, AgeToneScreen, MattressPlacementScreen, BelmeniaAllDoneScreen.BELMENIA_ALL_DONE, PetsScreen.PETS)).find { it.id == id }?.let { toneSelection.value = it } } },
        )
    }
}
