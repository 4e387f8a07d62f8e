package app.logview

import kotlinx.serialization.Serializable

/**
 * All four fields default to null. InsightArticleContentSerializer.deserialize builds instances
 * through the seen0 constructor below.
 */
@Serializable
data class InsightArticleContent(
    val heading: String? = null,
    val body: String? = null,
    val image: String? = null,
    val headline: String? = null
) {
    // Fields whose bit is unset in seen0 stay null.
    constructor(seen0: Int, heading: String?, body: String?, image: String?, headline: String?) : this(
        heading = if ((seen0 and 1) == 0) null else heading,
        body = if ((seen0 and 2) == 0) null else body,
        image = if ((seen0 and 4) == 0) null else image,
        headline = if ((seen0 and 8) == 0) null else headline
    )

    // Printed under the model's short name, Content.
    override fun toString(): String =
        "Content(heading=$heading, body=$body, image=$image, headline=$headline)"
}
