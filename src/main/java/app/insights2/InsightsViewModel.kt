/*
 * Holds the insights list screen's state: a list-state holder, a one-shot event channel and the
 * selected-category flow. Construction launches work in the view model scope through the shared
 * launcher and records the screen view.
 */
package app.insights2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.InsightsStore
import app.concurrency.CoroutineLauncher
import app.coroutines3.MultiActionLambda
import app.insights3.InsightArticleMapper
import app.logview.InsightArticle
import app.main.screen.MutableSettingsState
import analytics2.AnalyticsTracker
import events.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow

class InsightsViewModel(
    val insightsRepository: InsightsStore,
    analytics: AnalyticsTracker,
    val buildInsightsCardItems: InsightArticleMapper
) : ViewModel(), InsightsEventHandler {

    @JvmField val listState = MutableSettingsState(3, false)
    val events = SingleLiveEvent<Any?>()

    /**
     * The selected category; null stands for "All", until a category is chosen.
     */
    val _uiState = MutableStateFlow<InsightArticle.Category?>(null)

    init {
        CoroutineLauncher.launch(viewModelScope, null, MultiActionLambda(this, 5), 3)
        // The view model outlives configuration changes, so this is logged once per instance
        // rather than on each fragment recreation.
        analytics.logScreenView("insights_article_list")
    }
}
