/*
 * Turns insight articles into card items, either for one category or for all of them. Articles
 * whose analytics tag has not been viewed come first, and an article is flagged new only when it
 * is marked new and its tag is still unviewed.
 */
package app.insights3

import app.alarm4.ContentStorageSource
import app.logview.InsightArticle
import app.logview.InsightArticle.Category
import insights.ui.InsightsCardItem

class InsightArticleMapper(
    private val fileStorageRepository: ContentStorageSource
) {
    fun buildArticleItems(
        allArticles: List<InsightArticle>,
        category: Category?,
        viewedTags: Set<String>
    ): ArrayList<InsightsCardItem> {
        // A null category keeps every article.
        val filter = category?.let { cat ->
            allArticles.filter { it.category == cat }
        } ?: allArticles

        // compareBy on a Boolean puts false before true, so unviewed articles lead; the sort is
        // stable, so with viewed {b}, input [a, b, c] becomes [a, c, b].
        return filter.sortedWith(
            compareBy { it.analyticsTag in viewedTags }
        ).mapTo(ArrayList()) { article ->
            InsightsCardItem(
                article = article,
                new = article.analyticsTag !in viewedTags && article.new,
                heroImageRef = fileStorageRepository.insightsRef(article.heroImageName)
            )
        }
    }
}
