package app.sleep.soundcheck

import time.Clock2 as AppClock
import app.home2.StartSleepSessionViewModel2
import androidx.core.app.NotificationManagerCompat
import app.settings.SettingsStore
import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives (previous state, new state) pairs of a start flow under way (StartSleepSessionViewModel2).
 * For each one it runs the state's side effects and logs onboarding analytics.
 */
class SleepSessionEffects(private val viewModel: StartSleepSessionViewModel2) : FlowCollector<Pair<StartSleepSessionStateMachine.State?, StartSleepSessionStateMachine.State>> {
    override suspend fun emit(value: Pair<StartSleepSessionStateMachine.State?, StartSleepSessionStateMachine.State>) {
        val (event, state) = value
        with(viewModel) {
            when (state) {
                StartSleepSessionStateMachine.State.StartSession -> {
                    val alarmHandler = viewModel.alarmHandler
                    val settings = alarmHandler.settings
                    alarmHandler.alarmState.value = null
                    (settings as SettingsStore).alarmSnoozeWindow = null
                    NotificationManagerCompat.from(viewModel.bedtimeReminderNotificationUseCase.context).cancel(1001)
                }

                StartSleepSessionStateMachine.State.DailyGoal -> (viewModel.settings as SettingsStore).lastViewedDailyGoal = AppClock.instance.currentTimeMillis()
                StartSleepSessionStateMachine.State.RenleFen -> (viewModel.settings as SettingsStore).lastViewedRenleFen = AppClock.instance.currentTimeMillis()
                else -> {}
            }

            // The view model stores every state (savedStartStateMachineState) as it mirrors them.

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

                        // Frame indices run 0 and 2 for DailyGoal and StartSession (1 was a sounds
                        // step this flow lacks). The completion event is logged with the last frame.
                        when (state) {
                            StartSleepSessionStateMachine.State.DailyGoal -> {
                                analytics.logOnboardingFrameViewed("pre_sleep_onboarding", 0, null)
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
        }
    }
}
