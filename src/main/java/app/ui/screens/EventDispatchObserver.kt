package app.ui.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.discover.WebItem
import app.insights.InsightsClose
import app.ui.util2.ViewUtils

/**
 * Handles the one-off events that a screen's view model posts, picking the screen's handling by
 * kind. Only Fragment calls are made on target, so this class needs none of the screens it serves.
 * Events that a kind does not know are let go.
 */
class EventDispatchObserver(private val target: Fragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // Discover: a tap on the "what we eat" card opens its video page.
            4 -> if (value is WebItem) ViewUtils.openUrl(target.requireContext(), WebItem.URL)
            // Insights list: the close button posts InsightsClose, which leaves the screen.
            19 -> if (value == InsightsClose) target.findNavController().popBackStack()
        }
    }
}
