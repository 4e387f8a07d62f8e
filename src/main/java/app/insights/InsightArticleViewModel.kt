/*
 * Holds screen state for the insight article picked by id and starts loading it in viewModelScope
 * as soon as it is built, so the load is cancelled when the view model is cleared.
 */
package app.insights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.ContentStorageSource
import events.SingleLiveEvent
import analytics2.AnalyticsTracker
import app.core.ShareHelper
import app.logview.InsightArticle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.alarm4.InsightsStore
import kotlinx.coroutines.launch

class InsightArticleViewModel(
    val repository: InsightsStore,
    val id: String,
    val analytics: AnalyticsTracker,
    val shareContent: ShareHelper,
    val fileStorageRepository: ContentStorageSource,
) : ViewModel(), InsightArticleContract {
    @JvmField val state: InsightsArticleState = InsightsArticleState(0)
    val retryQueue = SingleLiveEvent<Any?>()

    init {
        viewModelScope.launch {
            ArticleFetchLambda(0, this@InsightArticleViewModel).invoke()
        }
    }

    suspend fun fetchArticle(): InsightArticle {
        // Skips null emissions and stops collecting at the first article, so later updates to it
        // are not picked up here.
        return repository.getInsightsUseCase(id).filterNotNull().first()
    }
}
