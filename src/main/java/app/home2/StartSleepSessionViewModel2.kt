package app.home2

import analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm2.AlarmHandler
import app.core.BedtimeNotificationScheduler
import app.settings.SleepSoundSource
import app.sleep.soundcheck.SleepSessionEffects
import app.ui.common.DialogDef
import app.ui.common.DialogListener
import app.util4.getValue
import app.util4.setValue
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine
import com.dorbenor.ui.dialog.DialogButtonType
import app.scope.AppScope
import device.PermissionChecker
import events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sleep.SleepStarter

/**
 * Keeps the state machine's state in the saved-state handle so a recreated ViewModel resumes where
 * it left off.
 */
class StartSleepSessionViewModel2(
    savedStateHandle: SavedStateHandle,
    val stateMachine: SleepStartStateMachine,
    val analytics: AnalyticsTracker,
    val alarmHandler: AlarmHandler,
    val bedtimeReminderNotificationUseCase: BedtimeNotificationScheduler,
    val settings: SleepSoundSource,
    private val permissionStateProvider: PermissionChecker,
) : ViewModel(), DialogListener<Unit>, SleepStarter {

    private var savedStartStateMachineState: StartSleepSessionStateMachine.State? by savedStateHandle

    val stateFlow = MutableStateFlow<StartSleepSessionStateMachine.State?>(null)

    val sessionTracker = SingleLiveEvent<Unit>()

    /** The dialog that MainActivity's dialog host shows (the storage warning); null shows none. */
    val state = MutableStateFlow<DialogDef?>(null)

    /** The start flow's side effects, fed (previous, new) state pairs by the collector below. */
    private val effects = SleepSessionEffects(this)

    init {
        // Restores the saved state before collection starts, so the collector below begins from it
        // rather than from the machine's initial state.
        savedStartStateMachineState?.let {
            stateMachine.stateFlow.value = it
        }

        viewModelScope.launch {
            // Every emitted state is mirrored into the saved-state handle and into stateFlow.
            // Collection stops when viewModelScope is cancelled.
            var previous: StartSleepSessionStateMachine.State? = null
            stateMachine.stateFlow.collect { state ->
                savedStartStateMachineState = state
                stateFlow.value = state
                // The effects follow a start flow under way, not the home screen's re-resolutions.
                if (stateMachine.flowUnderWay) effects.emit(previous to state)
                previous = state
            }
        }
    }

    override fun dismiss() {
        state.value = null
        startSleep()
    }

    /** A start-flow sheet or dialog closed: the machine moves past it and the next state is acted on. */
    override fun startSleep() {
        // Launched on AppScope, so the refresh is not cancelled when this ViewModel is cleared.
        AppScope.launch(Dispatchers.Default) {
            stateMachine.resolveNextState()
            startSession()
        }
    }

    fun startSession(): Job = AppScope.launch(Dispatchers.Default) {
        // postValue rather than setValue, because this runs on a Default dispatcher thread, not
        // the main thread.
        sessionTracker.postValue(Unit)
    }

    /**
     * Any button, whatever its type, is handled the same as a dismissal.
     */
    override fun onButtonClick(requestTag: Unit, button: DialogButtonType) {
        dismiss()
    }
}
