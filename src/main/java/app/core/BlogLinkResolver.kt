/*
 * Maps an incoming link to a destination: a slug from a web blog URL or a "blog"-host link is
 * matched against freshly loaded insights. A match that carries an analytics tag opens the in-app
 * blog screen, and anything else opens the web page.
 */
package app.core

import android.net.Uri
import app.alarm4.InsightsStore
import app.screen3.BlogDestination
import app.screen3.WebDestination

class BlogLinkResolver(
    private val insightsRepository: InsightsStore,
) {
    suspend fun resolveBlogLink(target: Uri?): Any? {
        // A null target, another host or a missing slug segment returns null.
        val slug = when {
            target != null &&
                    target.host?.endsWith("nightrest.example") == true &&
                    target.pathSegments?.getOrNull(0) == "nightrest-blog" ->
                target.pathSegments.getOrNull(1)

            target != null &&
                    target.host == "blog" ->
                target.pathSegments.getOrNull(0)

            else -> null
        } ?: return null

        insightsRepository.loadInsights()
        val insight = insightsRepository.insightsState.value
            .firstOrNull { it.websiteUrlString.endsWith(slug) }

        return if (insight?.analyticsTag != null) {
            BlogDestination(insight.analyticsTag)
        } else {
            WebDestination("https://nightrest.example/nightrest-blog/$slug")
        }
    }
}
