// Branches of MultiActionLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 11: no file creates it now: RecordingsViewModel, its creator in the first commit, loads its session through its own
//     loadRecordings; this body reads members (recording, repository.dao, selection, settings) that no view model has.
package app.coroutines3

import actions.RecordingsAction
import db.RecordingQuery
import flows.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import ls.d1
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
