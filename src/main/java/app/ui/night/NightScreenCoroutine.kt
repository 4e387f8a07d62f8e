/*
 * Runs one night screen job chosen by kind. The job is either a delayed screen switch, a setup
 * step, a Finish event, or collecting a flow into a NightScreenCallback2. Each collecting kind
 * suspends while its flow emits, so each needs its own coroutine.
 */
package app.ui.night

import android.Manifest
import android.content.pm.PackageManager
import app.core.PermissionsState
import app.coroutines3.AppUtils
import app.sleep3.IdleState
import app.util4.setOnMain
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.ui.night.NightScreenUiState
import androidx.core.content.ContextCompat as b_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.seconds

class NightScreenCoroutine(
    private val kind: Int,
    private val viewModel: NightScreenViewModel,
    private val valueIndex: Int = 0
) {

    suspend fun execute() {
        when (kind) {
            0 -> {
                val rsvp = viewModel.screenState
                // After three seconds GoodNight moves to Sleep. Any other screen set meanwhile is
                // kept.
                delay(3_000L)
                if (rsvp.currentScreen() == NightScreenUiState.Screen.GoodNight)
                    rsvp.setScreen(NightScreenUiState.Screen.Sleep)
            }

            1 -> {
                viewModel.appLifecycleProvider.retryScope
                    .collect(NightScreenCallback2(viewModel, 1))
            }

            2 -> viewModel.audioRepo.isPlayingFlow.collect(NightScreenCallback2(viewModel, 0))

            3 -> {
                val permissions = viewModel.getSleepTrackingPermissionsInfo.observeState()
                val collector = NightScreenCallback2(viewModel, 2)
                // Pair each permissions state with the one emitted before it
                var previous: PermissionsState? = null
                // previous is updated after emit, so the first pair is (null, first state).
                permissions.collect { current ->
                    collector.emit(Pair(previous, current))
                    previous = current
                }
            }

            4 -> {
                // debounce passes a state on only after no newer one arrives for two seconds.
                viewModel.analytics.updateIssueReasons(null)
                viewModel.getSleepTrackingPermissionsInfo.observeState()
                    .debounce(2.seconds)
                    .collect(NightScreenCallback2(viewModel, 3))
            }

            5 -> {
                val sleep3Manager = viewModel.nightTimeServiceManager
                // Seconds of day are divided by 60, so 07:30 gives 27000 and then 450. The
                // alarm-state callback may later replace this value.
                viewModel.alarmMinutes = AppUtils.fromEncodedMajorMinor(viewModel.alarmRepo.currentAlarm.time.time).toSecondOfDay() / 60
                sleep3Manager.state.value = IdleState
                // Without RECORD_AUDIO, the service is left for the permission callback to start
                // once mic permission turns to allowed.
                if (b_2.checkSelfPermission(viewModel.permissionHelper.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                    sleep3Manager.startNightTimeService()
                if (viewModel.alarmType != AlarmType.NO_ALARM) viewModel.alarmHandler.scheduleAlarm()
                delay(1_000L)
                viewModel.audioHelper.flow.collect(NightScreenCallback2(viewModel, 4))
            }

            6 -> viewModel.nightTimeServiceManager.toneData.collect(NightScreenCallback2(viewModel, 5))

            7 -> viewModel.nightTimeServiceManager.state.collect(NightScreenCallback2(viewModel, 6))

            8 -> viewModel.alarmHandler.alarmState.collect(NightScreenCallback2(viewModel, 7))

            else -> {
                // Every kind outside 0 to 8 posts Finish with valueIndex.
                viewModel.nightEvents.setOnMain(Finish(valueIndex))
            }
        }
    }
}
