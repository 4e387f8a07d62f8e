package app.home2

import android.Manifest
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-sleep coroutine that MainActivityLambda launches on the view model's scope, chosen by
 * [kind]: 0 resets the machine, 1 follows its states, and any other value is the sleep button: reset,
 * then act on the state it settles on. [completion] is the frame that the Java caller passes (null).
 */
class StartSleepStateLambda(
    private val viewModel: StartSleepSessionViewModel2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> initializeStateMachine()
            1 -> collectStates()
            else -> {
                viewModel.stateMachine.flowUnderWay = true
                initializeStateMachine()
                viewModel.startSession()
            }
        }
    }

    /**
     * Same reset as the view model: publish Init, re-read the mic permission, then resolve from
     * the start.
     */
    suspend fun initializeStateMachine() {
        val stateMachine = viewModel.stateMachine
        stateMachine.stateFlow.value = State.Init
        stateMachine.recordAudioGranted =
            stateMachine.permissionStateProvider.hasPermission(Manifest.permission.RECORD_AUDIO)
        stateMachine.resolveNextState()
    }

    suspend fun collectStates() {
        viewModel.stateMachine.stateFlow.collect {
            viewModel.startSession()
        }
    }

    suspend fun resolveState() {
        viewModel.stateMachine.resolveNextState()
    }
}
