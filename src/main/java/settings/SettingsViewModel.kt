/*
 * Backs the settings screen. On creation it logs a screen view and rebuilds the settings list
 * whenever the debug state emits. Each tapped option becomes one of three things: an event on the
 * one-shot events stream, a direct call, or a bump of the debug tap counter. The screen consumes
 * the events, including BackEvent and any option without a case of its own.
 */
package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.MailingPromptChecker
import app.core.PremiumEligibility
import app.core.SystemLogExporter
import app.discover.DiscoverState
import app.policy.SleepSettingsHolder
import app.settings3.ActionEvent
import settings.SettingsListEventHandler as ActionHandler
import app.settings3.DebugOptionClick
import app.ui.screens.SettingsCoroutine
import app.ui.util.IntentLauncher
import analytics2.AnalyticsTracker
import com.dorbenor.app.ui.settings.SettingsOption
import events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    private val sendFeedbackUseCase: SystemLogExporter,
    private val rateAppHelper: IntentLauncher,
    analytics: AnalyticsTracker,
    private val debugStateRepo: SleepSettingsHolder,
    val mailingPromptChecker: MailingPromptChecker,
    val soundRecordingsEnabled: PremiumEligibility,
) : ViewModel(), ActionHandler {

    /**
     * state is declared above init, so it is already initialized when the collector first passes
     * this view model to buildSettings.
     */
    @JvmField val state = DiscoverState(2)
    val events = SingleLiveEvent<Any>()

    init {
        analytics.logScreenView("settings")

        // collectLatest cancels an unfinished buildSettings when a newer debug state arrives. Any
        // value above 0 counts as debug on, so 0 or a negative value builds the plain list.
        viewModelScope.launch {
            debugStateRepo.state.collectLatest { debugState ->
                SettingsCoroutine.buildSettings(this@SettingsViewModel, debugState > 0)
            }
        }
    }

    override fun onBackClick() {
        events.send(BackEvent)
    }

    /**
     * Only DebugOptionClick is handled, and any other ActionEvent does nothing. Its option must be
     * a SettingsOption, or the cast throws.
     */
    override fun handle(action: ActionEvent) {
        when (action) {
            is DebugOptionClick -> when (val option = action.option as SettingsOption) {
                SettingsOption.DELETE_DEMO_DATA ->
                    events.send(DeleteDemoDataEvent)
                SettingsOption.DEMO_MODE ->
                    events.send(DemoModeEvent)
                SettingsOption.TOGGLE_ZOOM_CHART ->
                    events.send(ToggleZoomChartEvent)
                SettingsOption.SHOW_WINDOW ->
                    events.send(ShowWindowEvent)
                SettingsOption.TOGGLE_TAGS ->
                    events.send(ToggleTagsEvent)
                SettingsOption.TOGGLE_BACKUP ->
                    events.send(ToggleBackupEvent)
                SettingsOption.WEAK_CONDITIONS ->
                    events.send(WeakConditionsEvent)
                SettingsOption.SET_SICK_VALUE ->
                    events.send(SetSickValueEvent)
                SettingsOption.PIN_CODE ->
                    events.send(PinCodeEvent)
                SettingsOption.SEND_FEEDBACK -> {
                    // The export is launched in viewModelScope, so it is cancelled if the view
                    // model is cleared first.
                    viewModelScope.launch {
                        // The log export runs on the IO dispatcher inside execute, so the main
                        // thread is not blocked; the mail is started once it finishes.
                        sendFeedbackUseCase.execute()
                    }
                }
                SettingsOption.NEWSLETTER -> {
                    events.send(NewsletterEvent)
                }
                SettingsOption.COLOR_THEMES ->
                    events.send(ColorThemesEvent)
                SettingsOption.PREFERENCES ->
                    events.send(PreferencesEvent)
                SettingsOption.SOUND_CHECK ->
                    events.send(SoundCheckEvent)
                // Both rate options take the same path and launch the rate intent directly,
                // without sending an event.
                SettingsOption.RATE_APP, SettingsOption.RATE_THE_APP -> {
                    rateAppHelper.launch()
                }

                SettingsOption.AUTO_BACKUP -> {
                    events.send(AutoBackupEvent)
                }
                // The buy and debug rows share this counter, so each tap on either one adds 1 to
                // debugTaps.
                SettingsOption.BUY_GOLD, SettingsOption.DEBUG_SPACE -> {
                    // The hidden tap area: increments the tap counter with an atomic update
                    // instead of emitting an event.
                    debugStateRepo.debugTaps.update { it + 1 }
                }
                // The rows that open a screen: SettingsFragment opens the option's.
                else -> events.send(option)
            }
        }
    }

}
