package app.insights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.ContentStorageSource
import app.session3.ScopedCollector
import events.SingleLiveEvent
import analytics2.AnalyticsTracker
import app.core.ShareHelper
import app.coroutines3.FlowUtils
import app.alarm4.InsightsStore
import kotlinx.coroutines.launch

class InsightArticleViewModel(
    val repository: InsightsStore,
    val id: String,
    val analytics: AnalyticsTracker,
    val shareContent: ShareHelper,
    val fileStorageRepository: ContentStorageSource,
) : ViewModel(), InsightArticleContract {
    val state: InsightsArticleState = InsightsArticleState()
    val retryQueue: SingleLiveEvent = SingleLiveEvent()

    /**
     * Loading starts as soon as the view model is created; viewModelScope cancels it when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch {
            ArticleFetchLambda(0, this@InsightArticleViewModel).invoke()
        }
    }

    /**
     * Suspends until the use case for this id emits its first article; each call asks the
     * repository again, so sharing refetches.
     */
    suspend fun fetchArticle(): InsightArticle {
        return FlowUtils.collectFirst(ScopedCollector(repository.getInsightsUseCase(id), 8))
    }
}
