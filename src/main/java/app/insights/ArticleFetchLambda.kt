/*
 * Runs an article action on the view model chosen by kind: 0 fills the title and body state, logs
 * the view and records the article, and any other value shares its title and web address.
 */
package app.insights

import app.settings.SettingsStore

class ArticleFetchLambda(
    private val kind: Int,
    private val viewModel: InsightArticleViewModel,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                // Suspends until the repository yields a non-null article; each branch fetches it
                // anew rather than reusing screen state.
                val selector = viewModel.fetchArticle()
                viewModel.state.titleState.value = selector
                val listener = viewModel.fileStorageRepository.insightsRef(selector.heroImageName)
                viewModel.state.bodyState.value = listener
                viewModel.analytics.logScreenView("insights_article_" + selector.analyticsTag)
                // Remember the article as viewed.
                val store = viewModel.repository.appSettings as SettingsStore
                store.insightsViewedIds = (store.insightsViewedIds + selector.analyticsTag)
            }

            else -> {
                val selector = viewModel.fetchArticle()
                viewModel.shareContent.shareText(selector.title, selector.websiteUrlString)
            }
        }
    }
}
