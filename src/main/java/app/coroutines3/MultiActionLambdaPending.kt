// Branches of MultiActionLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 11: app/recording2/RecordingsViewModel.kt
// 16: app/onboarding/OnboardingActionHandler.kt
package app.coroutines3

import actions.RecordingsAction
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import db.RecordingQuery
import flows.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import ls.d1
import app.permissions.PermissionManager
import rd.t1_2
import recordings.RecordingCombiner
import app.recording2.RecordingsViewModel

        11 -> {
            val viewModel = target as RecordingsViewModel
            val recording = viewModel.recording
            val repository = viewModel.repository
            val dao = repository.dao
            val recordings = t1_2.U(
                RecordingQuery(recording.id, recording.time(), dao),
                dao.database,
                true,
                false,
            )
            val flow = combine(
                repository.observe(recording),
                d1.m(MappedFlow(viewModel.selection, 17)),
                viewModel.settings.values,
                RecordingCombiner(4, null, 0),
            )
            // A new combined value cancels the action still running for the previous one.
            flow.collectLatest(RecordingsAction(viewModel, recordings, null, 4))
            Unit
        }
        16 -> {
            val activity = target as OnboardingActivity
            val requester = activity.backState.value
            val origin = AnalyticsEvents.NotificationPermission.Origin.Onboarding
            val manager = PermissionManager.current
            // The manager is attached to this activity before the request is made through it.
            manager.attach(activity)
            requester.requestPermission(manager, origin)
            // The page then advances whether or not the permission was granted.
            activity.viewModel.registerContinueAction()
            Unit
        }
