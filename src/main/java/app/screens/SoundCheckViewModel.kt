/*
 * Runs a sound-check flow: keeps the UI state, plays a tone for each screen that maps to a tone
 * item, records the user's answers and sends them to analytics. The latest tone item and screen
 * key are kept in the SavedStateHandle, so a recreated instance reopens the same screen.
 * navigateTo pushes the screen, saves its key, shows it and calls playTone. Answers pile up in
 * latestChoices until logPendingChoices sends them in insertion order and clears them; onPause
 * does this with a null age.
 */
package app.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.NotificationPermissionHelper
import app.audio.meter.ToneConfig
import app.audio.meter.ToneController
import events.SingleLiveEvent as EventChannel
import app.flow2.Lifecycle as LifecycleListener
import app.navigation.CloseSoundCheck
import app.savedstate.getValue
import app.savedstate.setValue
import app.settings.SleepSoundSource
import app.settings.SettingsStore
import analytics2.AnalyticsTracker
import analytics2.ToneAgeBundleAction
import com.motionscape.belmenia.BelmeniaStyle
import com.dorbenor.app.model.ToneSettingsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import java.util.Stack

class SoundCheckViewModel(
    private val settings: SleepSoundSource,
    private val belmeniaManager: ToneController,
    private val permsHelper: NotificationPermissionHelper,
    private val analytics: AnalyticsTracker,
    handle: SavedStateHandle,
) : ViewModel(), LifecycleListener, SoundCheckEventHandler {

    var latestToneItem: ToneSettingsItem? by handle

    private var latestScreenId: String? by handle

    /**
     * Answers and final selections waiting to be logged, kept in insertion order.
     */
    private val latestChoices = LinkedHashSet<PendingToneChange>()

    // Incremented on each playTone call, so only the latest call starts its tone.
    private var toneRequest = 0

    @JvmField val uiState = SoundCheckUiState().apply {
        // The cast throws ClassCastException unless settings is a SettingsStore.
        colorTheme = (settings as SettingsStore).colorTheme
        // Restore the screen that was shown before the process was recreated
        latestScreenId?.let { key ->
            val screen = when (key) {
                IntroScreen.key -> IntroScreen
                Frequency1Screen.key -> Frequency1Screen
                Frequency2Screen.key -> Frequency2Screen
                Frequency3Screen.key -> Frequency3Screen
                ToneSelectionScreen.key -> ToneSelectionScreen
                ResultScreen.key -> ResultScreen
                SummaryScreen.key -> SummaryScreen
                AgeToneScreen.key -> AgeToneScreen
                MattressPlacementScreen.key -> MattressPlacementScreen
                BelmeniaAllDoneScreen.BELMENIA_ALL_DONE.key -> BelmeniaAllDoneScreen.BELMENIA_ALL_DONE
                PetsScreen.PETS.key -> PetsScreen.PETS
                else -> throw UnsupportedOperationException("Invalid key:'$key'")
            }
            showScreen(screen)
        }
    }

    val events = EventChannel<CloseSoundCheck>()

    /** The events that the fragment acts on: CloseSoundCheck closes it. */
    val audioController: EventChannel<CloseSoundCheck> get() = events

    /**
     * Starts with Frequency1Screen, and each navigateTo pushes onto it.
     */
    private val screenStack = Stack<ScreenId>().apply { push(Frequency1Screen) }

    /**
     * Only these four screens have a tone. Each value is a lambda, so the ToneSelectionScreen
     * entry reads latestToneItem at call time, not when the map is built.
     */
    private val colorThemePlayers: Map<ScreenId, () -> ToneSettingsItem> = mapOf(
        Frequency1Screen to { ToneSettingsItem.Low },
        Frequency2Screen to { ToneSettingsItem.Medium },
        Frequency3Screen to { ToneSettingsItem.High },
        ToneSelectionScreen to { latestToneItem ?: ToneSettingsItem.toneSettingFor(null) },
    )

    init {
        viewModelScope.launch {
            playTone(uiState.currentScreen)
        }

        // isTonePlaying is true exactly while the controller has an encoderRef.
        belmeniaManager.onConfigChanged = {
            uiState.isTonePlaying = belmeniaManager.encoderRef != null
        }
    }

    suspend fun playTone(screen: ScreenId) {
        // The counter goes up before any early return, so an older call waiting in its delay still
        // gives up even if this call plays nothing.
        val request = ++toneRequest
        val permission = ContextCompat.checkSelfPermission(permsHelper.context, Manifest.permission.RECORD_AUDIO)
        if (permission != PackageManager.PERMISSION_GRANTED) return
        val frequency = colorThemePlayers[screen]?.invoke()?.frequency
        // If the same frequency is already playing, the tone keeps running instead of being
        // restarted.
        if (frequency != null && frequency == belmeniaManager.state.toneFrequency && belmeniaManager.encoderRef != null) {
            return
        }
        // This is read before stop(), because stop() may change whether a tone is running.
        val needsDelay = (belmeniaManager.encoderRef != null)
        belmeniaManager.stop()
        // A screen with no tone, such as AgeToneScreen, stops the tone and starts nothing.
        if (frequency == null || frequency <= 0) return
        if (needsDelay) {
            // wait for the current tone to stop
            delay(100)
            // Example: call A takes request 1 and waits; call B raises toneRequest to 2; after its
            // delay A sees 1 ≠ 2 and returns, so only B's tone starts.
            if (request != toneRequest) return
        }

        val config = ToneConfig(
            style = BelmeniaStyle.MANDALA,
            toneFrequency = frequency,
        )
        belmeniaManager.start(config)
    }

    fun cancelSoundCheck() {
        belmeniaManager.stop()
        events.send(CloseSoundCheck)
    }

    fun commitSelection(nextScreen: ScreenId) {
        val toneItem = latestToneItem
        // With no tone item picked, the stored frequency is null, while the logged selection below
        // uses the default item.
        settings.toneFrequency = toneItem?.frequency
        (settings as SettingsStore).hasFinishedToneOnboarding = true
        val finalToneItem = latestToneItem ?: ToneSettingsItem.toneSettingFor(null)
        latestChoices += FinalSelection(finalToneItem)
        navigateTo(nextScreen)
    }

    fun logPendingChoices(age: Int?) {
        for (choice in latestChoices) {
            when (choice) {
                is FinalSelection -> {
                    analytics.client.logEvent(
                        "sound_check_tone_chosen",
                        ToneAgeBundleAction(choice.item, age, 0)
                    )
                }

                is ToneAnswer -> {
                    val name = if (choice.silent) "sound_check_silent" else "sound_check_audible"
                    analytics.client.logEvent(
                        name,
                        ToneAgeBundleAction(choice.item, age, 1)
                    )
                }
            }
        }
        latestChoices.clear()
    }

    // Shows the given screen on the main thread and plays its tone.
    fun navigateTo(screenId: ScreenId) {
        // The stack, the saved key and the UI state are all changed inside this coroutine on the
        // main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            screenStack.push(screenId)
            latestScreenId = screenId.key
            uiState.showScreen(screenId)
            playTone(screenId)
        }
    }

    // Records the answer for the current screen's tone and navigates to `nextScreen`.
    fun selectAndNavigate(silent: Boolean, nextScreen: ScreenId) {
        val currentScreen = uiState.currentScreen
        if (silent) {
            // getValue throws NoSuchElementException if a silent answer is given on a screen
            // missing from colorThemePlayers.
            val item = colorThemePlayers.getValue(currentScreen)()
            latestToneItem = item
        }

        // An answer, silent or audible, is recorded only for screens that have a tone.
        colorThemePlayers[uiState.currentScreen]?.let { playerFactory ->
            val item = playerFactory()
            latestChoices += ToneAnswer(item, silent = silent)
        }

        navigateTo(nextScreen)
    }

    fun resetToneSelection() {
        // navigateTo only dispatches its work, so playTone reads latestToneItem when that
        // coroutine runs, not at this point.
        navigateTo(ToneSelectionScreen)
        val toneItem = latestToneItem
        // When resetting we want to ensure that we don't keep the Mattress sound chosen.
        val finalToneItem = (toneItem.takeUnless { it == ToneSettingsItem.Mattress } ?: ToneSettingsItem.toneSettingFor(null))
        latestToneItem = finalToneItem
        latestChoices += FinalSelection(finalToneItem)
    }

    override fun onPause() {
        belmeniaManager.stop()
        // Choices are logged here without an age.
        logPendingChoices(null)
    }

    override fun onResume() {
        viewModelScope.launch {
            playTone(uiState.currentScreen)
        }
    }
}
