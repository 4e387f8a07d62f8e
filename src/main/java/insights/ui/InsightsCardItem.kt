/*
 * Holds an insight article, its new flag and its hero image storage reference.
 */
package insights.ui

import app.logview.InsightArticle
import com.google.firebase.storage.StorageReference as g_2

data class InsightsCardItem(
    val article: InsightArticle,
    val new: Boolean,
    val heroImageRef: g_2,
)
