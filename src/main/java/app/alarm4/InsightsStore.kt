/*
 * Keeps the downloaded insight articles in a state flow that starts empty. The first download is
 * started from init on a Default-dispatcher scope, and the downloader itself runs on IO.
 * insightsFlow hides the empty list, so its collectors first see loaded data.
 */
package app.alarm4

import app.logview.InsightArticle as ContentfulInsights
import app.core.InsightsDownloader
import app.coroutines.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.SleepSoundSource

class InsightsStore(
    val appSettings: SleepSoundSource,
    private val getInsightsUseCase: InsightsDownloader,
) {
    private val insights = MutableStateFlow(emptyList<ContentfulInsights>())

    val insightsState: StateFlow<List<ContentfulInsights>> = insights.asStateFlow()

    val insightsFlow: Flow<List<ContentfulInsights>> = insightsState.filter { it.isNotEmpty() }

    init {
        CoroutineScope(Dispatchers.Default).launch { loadInsights() }
    }

    /** The article whose analytics tag is [id] (the id that the list and blog links hand on), or null while it isn't loaded. */
    fun getInsightsUseCase(id: String): Flow<ContentfulInsights?> =
        flow<Map<String, ContentfulInsights>> { insightsState.collect(Dispatcher(this, 10)) }.map { it[id] }

    /**
     * Can be called again; each non-null result replaces the whole list.
     */
    suspend fun loadInsights() {
        val insights2 = withContext(Dispatchers.IO) {
            getInsightsUseCase.run()
        }
        // A null result keeps the previous list, so after a failed first load insightsFlow emits
        // nothing.
        if (insights2 != null) {
            insights.value = insights2
        }
    }
}
