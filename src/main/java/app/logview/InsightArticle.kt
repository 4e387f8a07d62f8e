package app.logview

import com.dorbenor.app.model.InsightArticle.Category
import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming one changes the format.
 */
@Serializable
data class InsightArticle(
    val title: String,
    val heroImageName: String,
    val category: Category,
    val hexString: String,
    val analyticsTag: String,
    val new: Boolean,
    val websiteUrlString: String,
    val content: List<String>,
)
