package app.sleep.soundcheck

import app.alarm3.AlarmMode
import app.audio.meter.ToneTestSession
import app.clock.AppClock
import app.home2.StartSleepSessionViewModel
import app.logging.AppLogger
import app.notifications.NotificationCanceller
import app.settings.SettingsStore
import com.caltevex.audio.model.Channel
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each device volume to the tone player after passing it through the session's
 * volumeMapper. The left channel is always held at 0.
 */
class ToneVolumeCollector(val toneTestSession: ToneTestSession) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        val mapped = toneTestSession.volumeMapper(value)
        AppLogger.instance.debug("AudioSleepProcessor: deviceVolume:$value, mapped:$mapped, channel:${Channel.Right}")
        // The tone is only played on the right channel
        toneTestSession.tonePlayer.setVolume(0f, mapped, 0)
    }
}

/**
 * Receives (previous state, new state) pairs. For each one it runs the state's side effects,
 * stores the state, logs onboarding analytics and then tracks it.
 */
class SleepSessionEffects(private val viewModel: StartSleepSessionViewModel) : FlowCollector<Pair<StartSleepSessionStateMachine.State?, StartSleepSessionStateMachine.State>> {
    override suspend fun emit(value: Pair<StartSleepSessionStateMachine.State?, StartSleepSessionStateMachine.State>) {
        val (event, state) = value
        with(viewModel) {
            // Branches on the enum ordinal, so reordering StartSleepSessionStateMachine.State
            // changes which side effect runs.
            when (state.ordinal) {
                8 -> {
                    val alarmHandler = viewModel.alarmHandler
                    val settings = alarmHandler.settings
                    alarmHandler.alarmState.value = null
                    (settings as SettingsStore).alarmSnoozeWindow = AlarmMode.Default
                    NotificationCanceller(viewModel.bedtimeReminderNotificationUseCase.context).cancel(1001)
                }

                5 -> (viewModel.settings as SettingsStore).lastViewedDailyGoal = AppClock.instance.currentTimeMillis()
                6 -> (viewModel.settings as SettingsStore).lastViewedRenleFen = AppClock.instance.currentTimeMillis()
            }

            // Stored for every state, including Init and states that log no analytics.
            savedStartState = state

            val prev = event
            // The first emission has no previous state and logs nothing. Returning to Init logs
            // nothing either.
            if (prev != null && state != StartSleepSessionStateMachine.State.Init) {
                val analytics = viewModel.analytics
                val irregularSequence = viewModel.stateMachine.isIrregularOnboardingSequence
                // A direct jump from Init to StartSession is not counted as onboarding started or
                // completed.
                if (prev != StartSleepSessionStateMachine.State.Init || state != StartSleepSessionStateMachine.State.StartSession) {
                    // An irregular onboarding sequence suppresses every onboarding event below.
                    if (!irregularSequence) {
                        if (prev == StartSleepSessionStateMachine.State.Init) {
                            analytics.logEvent("onboarding_started", "pre_sleep_onboarding", null)
                        }

                        // Frame indices run 0, 1, 2 for DailyGoal, Sounds and StartSession. The
                        // completion event is logged with the last frame.
                        when (state) {
                            StartSleepSessionStateMachine.State.DailyGoal -> {
                                analytics.logOnboardingFrameViewed("pre_sleep_onboarding", 0, null)
                            }

                            StartSleepSessionStateMachine.State.Sounds -> {
                                analytics.logOnboardingFrameViewed("pre_sleep_onboarding", 1, null)
                            }

                            StartSleepSessionStateMachine.State.StartSession -> {
                                analytics.logOnboardingFrameViewed("pre_sleep_onboarding", 2, null)
                                analytics.logEvent("onboarding_completed", "pre_sleep_onboarding", null)
                            }

                            else -> {}
                        }
                    }
                }
            }

            // Every state reaches the tracker, whether or not analytics were logged.
            sessionTracker.track(state)
        }
    }
}
