package app.home2

import android.Manifest
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine.State
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class StartSleepStateLambda(private val viewModel: StartSleepSessionViewModel2) {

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
        viewModel.stateMachine.stateFlow.map {
            viewModel.directionMatrix.getConfig(viewModel,it)
        }.distinctUntilChanged().collect {
            viewModel.renderState(it)
        }
    }

    suspend fun resolveState() {
        viewModel.stateMachine.resolveNextState()
    }
}
