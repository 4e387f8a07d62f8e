/*
 * Suspendable steps for the insights screen. The outer step turns articles, hidden ids and the
 * selected category into card items through the view model's mapper. The nested Overlay builds a
 * context from premium state and navigation, then asks the resolver for the overlay.
 */
package app.insights2

import app.billing2.PremiumStatus as OverlayState
import app.core.FeatureOverlayResolver
import app.main.screen.MainNavigation
import app.logview.InsightArticle

class LoadInsightsCardsLambda(private val viewModel: InsightsViewModel) {

    suspend operator fun invoke(
        isRead: List<InsightArticle>,
        hiddenArticles: Set<String>,
        selectedCategory: InsightArticle.Category?
    ): Pair<Any?, InsightArticle.Category?> {
        val items = viewModel.buildInsightsCardItems.buildArticleItems(isRead, selectedCategory, hiddenArticles)
        // The category is returned with the items so the caller knows which filter the list was
        // built for.
        return Pair(items, selectedCategory)
    }

    class Overlay(private val resolver: FeatureOverlayResolver) {

        suspend operator fun invoke(state: OverlayState, navigation: MainNavigation, trigger: Unit): Any? {
            val context = FeatureOverlayResolver.buildOverlayContext(resolver, state, navigation)
            return resolver.resolveOverlay(context)
        }
    }
}
