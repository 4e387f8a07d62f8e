// Branches of DelegatingHandler whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles.
//   kind 8 (onFragmentResult): com/dorbenor/app/ui/track/TrackFragment.kt
//   kind 17 (onFragmentResult): com/dorbenor/app/ui/track/list/TrackListViewFragment.kt
package app.billing2

import androidx.lifecycle.viewModelScope
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import com.dorbenor.app.ui.track.TrackFragment
import com.dorbenor.app.ui.track.TrackUiState
import com.dorbenor.app.ui.track.list.TrackListViewFragment
import sessionlog.cleanupSessions
import time.Clock2 as TimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// onFragmentResult, when (kind):
			8 -> {
				val fragment = target as TrackFragment
				val viewModel = fragment.viewModel
				// Pairing the trigger with the current time makes each value differ from the
				// previous one.
				viewModel.reloadEvents.value =
					TimeProvider.currentTimeMillis() to TrackUiState.ReloadType.SelectedSession
			}

			17 -> {
				val fragment = target as TrackListViewFragment
				if (resultKey == "deleteSessions") {
					val delete = bundle.get("resultDeleteButton")
					// Only the destructive (delete) button of DeleteConfirmDialog deletes; other
					// buttons or a missing value do nothing. Deletion runs on the IO dispatcher.
					if (delete != null && delete == AlertButtonStyle.DESTRUCTIVE) {
						val viewModel = fragment.viewModel
						viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.cleanupSessions() }
					}
				}
			}
