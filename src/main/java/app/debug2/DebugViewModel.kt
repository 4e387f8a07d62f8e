/*
 * Backs a debug settings screen by building toggle and clickable rows from DebugOption entries
 * into messages, then reacting to row actions. Actions write settings flags, copy identifiers to
 * the clipboard, dispatch a cache-reset token, or emit one-shot events through events for the view
 * to handle. Rows and actions are matched by enum ordinal, so reordering DebugOption changes which
 * branch handles which option. Every settings read and write casts settings to SettingsStore, so
 * the injected source must be that type or the cast throws.
 */
package app.debug2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.reset.CacheTargets
import app.cache.reset.CacheTokenBus
import app.core.ClipboardWriter
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.settings3.ActionEvent
import app.settings3.ActionHandler
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.TitledToggleItem
import app.settings3.ToggleItem
import app.discover.DiscoverState
import app.text.textOf
import com.google.firebase.installations.FirebaseInstallations
import com.dorbenor.app.ui.settings.debug.DebugOption
import events.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

internal class DebugViewModel(
    val settings: SleepSoundSource,
    private val resetCacheBridge: CacheTokenBus,
    private val copyToClipboard: ClipboardWriter,
) : ViewModel(), ActionHandler {

    @JvmField
    val messages = DiscoverState(2)
    val events = SingleLiveEvent<DebugEvent>()

    init {
        // The first list is built asynchronously, so messages.list is only set once the coroutine
        // finishes.
        viewModelScope.launch { messages.list = buildOptions() }
    }

    // Options are matched by their position in DebugOption.
    suspend fun buildOptions() = DebugOption.entries.toList()
        .filter { it != DebugOption.NewUi }
        .map { opt ->
            when (opt.ordinal) {
                // Ordinals 0, 3 and 11 become toggles that show the current flag value; 4 and 5
                // show an identifier as a second line.
                0  -> TitledToggleItem(opt, textOf(opt.label), (settings as SettingsStore).debugIsOverlayVisible)
                11 -> TitledToggleItem(opt, textOf(opt.label), (settings as SettingsStore).newUiEnabled)
                3  -> TitledToggleItem(opt, textOf(opt.label), (settings as SettingsStore).debugDisableMinSessionLength)
                4  -> ClickableItem(opt, textOf("App Instance Id"), textOf((settings as SettingsStore).appInstanceIdentifier))
                // Suspends until the installation id task completes; the fallback text is shown
                // only when await returns null.
                5  -> ClickableItem(opt, textOf("App Installation Id"), textOf(FirebaseInstallations.getInstance().getId().await() ?: "could't fetch"))
                else -> ClickableItem(opt, textOf(opt.label))
            }
        }

    /**
     * Only asks the view to refresh through an event; it does not rebuild messages itself.
     */
    override fun refresh() {
        events.emit(RefreshOptionsAction)
    }

    override fun handleAction(action: ActionEvent) {
        when (action) {
            is ToggleItem    -> {
                // These ordinals must match the toggle ordinals in buildOptions; any other ordinal
                // changes no setting but still triggers the rebuild below.
                when ((action.data as Enum<*>).ordinal) {
                    0  -> (settings as SettingsStore).debugIsOverlayVisible = action.checked
                    3  -> (settings as SettingsStore).debugDisableMinSessionLength = action.checked
                    11 -> (settings as SettingsStore).newUiEnabled = action.checked
                }
                // The list is rebuilt so the toggle rows reflect the value just written.
                viewModelScope.launch { messages.list = buildOptions() }
            }
            is DebugOptionClick -> when (action.option.ordinal) {
                1 -> events.emit(OpenNewUiAction)
                2 -> events.emit(OpenSleepLogAction)
                4 -> {
                    val s = settings as SettingsStore
                    copyToClipboard.copy("App Instance Id", s.appInstanceIdentifier)
                }
                5 -> {
                    viewModelScope.launch {
                        // A null id ends the coroutine without copying anything.
                        val s = FirebaseInstallations.getInstance().getId().await() ?: return@launch
                        copyToClipboard.copy("App Installation Id", s)
                    }
                }


                6 -> events.emit(OpenAlarmTestAction)
                7 -> events.emit(OpenDataExportAction)

                8 -> {
                    // The cache token is dispatched before the view is notified of the reset.
                    resetCacheBridge.dispatchTokens(CacheTargets.token)
                    events.emit(ResetCacheAction)
                }

                9  -> events.emit(OpenLogsAction)
                10 -> events.emit(OpenAboutAction)
            }
        }
    }
}
