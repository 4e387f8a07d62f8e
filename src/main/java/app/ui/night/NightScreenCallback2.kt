/*
 * Feeds values from several flows into the night screen's view model, with one branch per kind
 * fixed when the collector is built. Each branch casts the value to the type its flow carries. It
 * then updates state shared on the view model: snooze player fields, the service's started flag,
 * warnings, analytics, content alpha, navigation, or the alarm description and screen.
 * NightScreenCoroutine attaches each kind to its flow.
 */
package app.ui.night

import androidx.lifecycle.Lifecycle
import app.alarm2.AlarmSounds
import app.alarm4.LorsaZoPlayerState
import app.audio.meter.ToneDataItem
import timeutil.TimeConverter as ChartUtils
import app.core.PermissionsState
import app.sleep3.ActiveState
import app.sleep3.DestroyedState
import app.sleep3.IdleState
import app.sleep3.SleepServiceState
import com.dorbenor.app.R
import com.dorbenor.app.ui.night.NightScreenUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.ceil
import kotlin.time.DurationUnit

class NightScreenCallback2(
    val viewModel: NightScreenViewModel,
    val kind: Int
) : FlowCollector<Any?>
{

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val snoozePlayerState = value as LorsaZoPlayerState
                val snoozeState = viewModel.screenState.lorsaZo
                snoozeState.isPlaying.value = snoozePlayerState.playing
                snoozeState.selected.value = snoozePlayerState.sound
                // Rounds the remaining timer up to whole minutes, so 90 seconds gives 2. That
                // count both picks the plural form and fills its placeholder.
                val minutes = ceil(snoozePlayerState.timer.toDouble(DurationUnit.MINUTES)).toInt()
                snoozeState.timerText.value =
                    viewModel.textResources.getPluralString(arrayOf<Any>(minutes), R.plurals._0025d_MINS, minutes)
            }

            1 -> {
                val event = value as Lifecycle.Event
                val nightTimeSleep3Manager = viewModel.nightTimeServiceManager
                when (event) {
                    // The formatter is re-read on every resume. started is true only between
                    // ON_RESUME and ON_PAUSE, and other events change nothing.
                    Lifecycle.Event.ON_RESUME -> {
                        viewModel.screenState.timeFormatter.value =
                            viewModel.dateTimeUtils.getTimeFormatter()
                        nightTimeSleep3Manager.started = true
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        nightTimeSleep3Manager.started = false
                    }

                    else -> {}
                }
            }

            2 -> {
                val pair = value as kotlin.Pair<PermissionsState?, PermissionsState>
                val (oldState, newState) = pair
                // The first matching check wins. With the mic muted and the charger unplugged, the
                // warning is PermissionMissing, not BatteryCharger.
                val warning = when {
                    newState.micMuted -> NightScreenUiState.Warning.PermissionMissing
                    newState.notRestricted -> NightScreenUiState.Warning.PermissionMissing
                    newState.backgroundRestricted -> NightScreenUiState.Warning.PermissionMissing
                    !newState.micReady -> NightScreenUiState.Warning.ImprovePerformance
                    !newState.batteryOptimiserDisabled -> NightScreenUiState.Warning.ImprovePerformance
                    !newState.batteryChargerConnected -> NightScreenUiState.Warning.BatteryCharger

                    else -> NightScreenUiState.Warning.None
                }
                viewModel.screenState.warning.value = warning
                // The service starts only when mic permission changes from denied to allowed. On
                // the first emission oldState is null, so nothing starts.
                if (oldState?.micPermissionAllowed == false && newState.micPermissionAllowed)
                    viewModel.nightTimeServiceManager.startNightTimeService()
            }

            3 -> {
                val state = value as PermissionsState
                // Reasons are reported only while some permission is missing.
                if (!state.allGranted) {
                    viewModel.analytics.updateIssueReasons(state)
                }
            }

            4 -> {
                val volume = (value as Number).toInt()
                // The value is truncated to Int first, so 29.9 counts as 29 and passes true, while
                // 30 passes false.
                viewModel.mutableScreen.j(ChangeVolumeWarningVisibility(volume < 30))
            }

            5 -> {
                val toneData = value as ToneDataItem
                val volume = toneData.prg
                // Values of zero or below are ignored, and the previous alpha stays.
                if (volume > 0f) viewModel.screenState.contentAlpha.floatValue = volume
            }

            6 -> {
                val state = value as SleepServiceState
                val sleepSessions = viewModel.settings
                val screenState = viewModel.screenState
                // An active session's id is saved under "sleepSessionId" and also used as the
                // screen timestamp.
                when {
                    state is IdleState -> {}
                    state is ActiveState -> {
                        val sessionId = state.sessionId
                        viewModel.savedStateHandle["sleepSessionId"] = sessionId
                        screenState.timestampMillis.longValue = sessionId
                    }
                    // A finished session that was long enough goes to the morning screen or the
                    // track page, depending on the setting. A too-short session, or any other
                    // state, goes to the sleep page.
                    state is DestroyedState && !state.tooShort && sleepSessions.showMorningScreen ->
                        screenState.setScreen(NightScreenUiState.Screen.Morning)
                    state is DestroyedState && !state.tooShort && !sleepSessions.showMorningScreen ->
                        viewModel.selectPage(R.id.navigation_track)
                    else ->
                        viewModel.selectPage(R.id.navigation_sleep)
                }
            }

            else -> {
                val alarmSounds = value as AlarmSounds?
                val isAlarming = alarmSounds != null
                // Alarm minutes are refreshed from a stored snooze window only while no alarm is
                // ringing. A window without minutes keeps the old wake-up window.
                if (!isAlarming) {
                    val snoozerWindow = viewModel.alarmHandler.settings.alarmSnoozeWindow
                    val alarmSettingsValue = snoozerWindow?.endTime ?: -1L
                    // -1 means no alarm time is stored
                    if (alarmSettingsValue != -1L) {
                        // Converts the end time to minutes since midnight, so 07:30 gives 450.
                        viewModel.alarmMinutes = ChartUtils.toLocalDateTime(Double.NaN, alarmSettingsValue).time
                            .let { time -> time.hour * 60 + time.minute }
                        viewModel.wakeupWindow = snoozerWindow?.minutes ?: viewModel.wakeupWindow
                    }
                }
                val rsvp = viewModel.screenState
                rsvp.alarmType.value = viewModel.alarmType
                rsvp.description.value = viewModel.textResources.formatAlarmTime(viewModel.alarmMinutes, viewModel.wakeupWindow, viewModel.alarmType)
                // While snoozing, the screen never changes. A ringing alarm shows Alarm. With no
                // alarm, only screens other than GoodNight switch to Sleep.
                if (!rsvp.isSnoozing() && (isAlarming || rsvp.currentScreen() != NightScreenUiState.Screen.GoodNight))
                    if (isAlarming)
                        rsvp.setScreen(NightScreenUiState.Screen.Alarm)
                    else if (rsvp.currentScreen() != NightScreenUiState.Screen.GoodNight)
                        rsvp.setScreen(NightScreenUiState.Screen.Sleep)
            }
        }
    }

}
