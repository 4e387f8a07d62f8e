package app.billing2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dorbenor.app.ui.profile.themes.ThemesFragment
import androidx.core.view.WindowInsetsCompat as InsetsCompat

import androidx.fragment.app.FragmentResultListener as p1_2


import sleep.SleepStarter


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
