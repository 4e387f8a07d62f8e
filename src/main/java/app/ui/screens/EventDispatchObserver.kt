package app.ui.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.debug2.OpenSleepLogAction
import app.discover.WebItem
import app.insights.InsightsClose
import app.insights2.ArticleDestination
import app.insights2.NavInsightsToArticle
import app.me.MeDestination
import app.me.MeNavigation
import app.ui.util2.ViewUtils
import com.dorbenor.app.R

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
            // Me: the insights row and its "more" open the insights list.
            else if (value is MeNavigation && value.destination == MeDestination.INSIGHTS) target.findNavController().navigate(R.id.navigation_insights)
            // Insights article: its close button posts InsightsClose on the view model's retryQueue.
            17 -> if (value == InsightsClose) target.findNavController().popBackStack()
            // Insights list: the close button posts InsightsClose, which leaves the screen.
            19 -> if (value == InsightsClose) target.findNavController().popBackStack()
            // Insights list: a card's tap posts the article to open.
            else if (value is ArticleDestination) target.findNavController().navigate(NavInsightsToArticle(value.id))
            // Debug settings: the sleep log row opens the log tab.
            29 -> if (value == OpenSleepLogAction) target.findNavController().navigate(R.id.navigation_log)
        }
    }
}
