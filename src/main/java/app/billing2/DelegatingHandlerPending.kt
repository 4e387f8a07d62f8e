// Branches of DelegatingHandler whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles.
//   kind 0 (onApplyWindowInsets, with the supertype androidx.core.view.OnApplyWindowInsetsListener):
//       com/dorbenor/app/ui/profile/themes/ThemesFragment.kt
//   kind 8 (onFragmentResult): com/dorbenor/app/ui/track/TrackFragment.kt
//   kind 17 (onFragmentResult): com/dorbenor/app/ui/track/list/TrackListViewFragment.kt
package app.billing2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import com.dorbenor.app.ui.profile.themes.ThemesFragment
import com.dorbenor.app.ui.track.TrackFragment
import com.dorbenor.app.ui.track.TrackUiState
import com.dorbenor.app.ui.track.list.TrackListViewFragment
import sessionlog.cleanupSessions
import time.Clock2 as TimeProvider
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// supertype of kind 0:
//	p1_2, androidx.core.view.OnApplyWindowInsetsListener {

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
