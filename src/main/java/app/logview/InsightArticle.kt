package app.logview

import kotlinx.serialization.SerialName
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
) {
    /** The article's category; the serial names are the ones the insights data uses. */
    @Serializable
    enum class Category {
        @SerialName("Lifestyle") Lifestyle,
        @SerialName("Sleep advice") SleepAdvice,
        @SerialName("Sleep science") SleepScience,
        @SerialName("Collaborations") Collaborations,
    }
}
