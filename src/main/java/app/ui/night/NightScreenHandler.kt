package app.ui.night

import android.content.Context
import app.coroutines3.AppUtils
import app.coroutines3.stopNightTimeService
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import com.dorbenor.app.ui.night.NightScreenUiState.Screen
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The night screen's controls (NightScreenParams) on its view model: swiping the chevron panel up far enough ends the
 * night; the sleep-aid player plays, pauses and steps through its durations; the permission warning asks for the
 * permissions sheet (a PermissionBottomSheet night event); Snooze snoozes the ringing alarm; the debug buttons drive the screen and the alarm.
 */
class NightScreenHandler(
    private val context: Context,
    private val viewModel: NightScreenViewModel,
) : NightScreenParams {
    private var dragged = 0f

    override fun onChevronPanelDragged(dragAmount: Float) {
        // Upward drags are negative; a drag back down takes its share off again.
        dragged = (dragged + dragAmount).coerceAtMost(0f)
        if (dragged <= -END_DRAG) {
            dragged = 0f
            AppUtils.stopNightTimeService(context)
        }
    }

    override fun onLorsaZoTitleClicked() = onLorsaZoPlayPauseClicked()

    /** The next of the offered durations after the selected one, wrapping around. */
    override fun onLorsaZoTimerClicked() {
        val durations = viewModel.screenState.sleepAidDurations
        if (durations.isEmpty()) return
        val next = durations[(durations.indexOfFirst { it.selected } + 1) % durations.size]
        viewModel.audioRepo.setLorsaZoDuration(next.duration.duration)
    }

    override fun onLorsaZoPlayPauseClicked() {
        viewModel.audioRepo.setLorsaZoPlaying(!viewModel.screenState.lorsaZo.isPlaying.value)
    }

    override fun onPermissionWarningClicked() {
        viewModel.nightEvents.send(PermissionBottomSheet())
    }

    /** As the alarm notification's Snooze (AlarmSnoozeReceiver): the alarm rings again after the chosen snooze length. */
    override fun onSnoozeClicked() {
        viewModel.alarmHandler.scheduleSnooze((viewModel.alarmHandler.settings as SettingsStore).alarmSnooze.minutes * 60_000L)
    }

    override fun debugOnNextScreenClicked() {
        val screens = Screen.entries
        viewModel.screenState.setScreen(screens[(viewModel.screenState.currentScreen().ordinal + 1) % screens.size])
    }

    override fun debugLorsaZo5Secs() = viewModel.audioRepo.setLorsaZoDuration(5.seconds)

    override fun debugStartSmartAlarm() = viewModel.alarmHandler.startSmartAlarm()

    override fun debugStartAlarm() {
        viewModel.viewModelScope.launch { viewModel.alarmHandler.handleAlarmBroadcast(false) }
    }

    override fun debugSnooze() {
        viewModel.alarmHandler.scheduleSnooze(9.minutes.inWholeMilliseconds)
    }

    override fun debugReset() = viewModel.alarmHandler.stopAlarm(false)

    private companion object {
        /** How far up, in pixels, the panel is swiped to end the night. */
        const val END_DRAG = 300f
    }
}
