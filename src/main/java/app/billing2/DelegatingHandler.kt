package app.billing2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dorbenor.app.ui.profile.themes.ThemesFragment
import androidx.core.view.WindowInsetsCompat as InsetsCompat

import androidx.fragment.app.FragmentResultListener as p1_2


import sleep.SleepStarter
import com.dorbenor.app.ui.track.TrackFragment
import com.dorbenor.app.ui.track.TrackUiState
import time.Clock2 as TimeProvider
import androidx.lifecycle.viewModelScope
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import com.dorbenor.app.ui.track.list.TrackListViewFragment
import sessionlog.cleanupSessions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


/**
 * One class serves many callback interfaces. Methods that switch on kind pick their behaviour from
 * it, and each branch casts target to the type it expects, so a kind paired with the wrong target
 * fails with ClassCastException.
 */
class DelegatingHandler(
	val target: Any?,
	val kind: Int
) :
	p1_2, androidx.core.view.OnApplyWindowInsetsListener {

	override fun onFragmentResult(resultKey: String, bundle: Bundle) {
		when (kind) {
			26 -> {
				// The mic permission sheet closed (MainActivity): the start flow moves past it.
				(target as SleepStarter).startSleep()
			}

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

			else -> {
				val callback = target as (String, Bundle) -> Unit
				callback.invoke(resultKey, bundle)
			}
		}

	}

	/**
	 * The top inset becomes the toolbar's top margin and the bottom inset becomes the list's
	 * bottom margin. CONSUMED keeps children from applying them again.
	 */
	override fun onApplyWindowInsets(view: View, windowInsetsCompat: InsetsCompat): InsetsCompat {
		val themesFragment = target as ThemesFragment
		val insets = windowInsetsCompat.getInsets(519)
		val toolbar = themesFragment.binding.toolbar
		val lp = toolbar.layoutParams as ViewGroup.MarginLayoutParams
		lp.topMargin = insets.top
		toolbar.layoutParams = lp
		val bNav = themesFragment.binding.recyclerView
		val navLp = bNav.layoutParams as ViewGroup.MarginLayoutParams
		navLp.bottomMargin = insets.bottom
		bNav.layoutParams = navLp
		return InsetsCompat.CONSUMED
	}

}
