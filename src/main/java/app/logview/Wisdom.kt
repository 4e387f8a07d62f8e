/*
 * A morning detail with an id, text content and an author that is serialized under the key source,
 * and whose type defaults to Wisdom. Equality, hash and text all use only id, content and author.
 */
package app.logview

import app.util.HashUtils
import app.morning.MorningDetail
import com.dorbenor.app.ui.model.MorningDetailType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorbenor.app.model.MorningDetail.Wisdom")
class Wisdom(
    override val id: String,
    override val content: String,
    @SerialName("source") val author: String,
    override val type: MorningDetailType = MorningDetailType.Wisdom,
) : MorningDetail() {
    // Equality ignores the detail type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Wisdom) return false
        if (id != other.id) return false
        if (content != other.content) return false
        if (author != other.author) return false
        return true
    }

    /**
     * Type is left out of the hash just as it is left out of equality, so equal objects keep equal
     * hashes. The id hash times 31 is combined with content by hashStep, and then the author hash
     * is added.
     */
    override fun hashCode(): Int {
        val result = HashUtils.hashStep(id.hashCode() * 31, 31, content)
        return author.hashCode() + result
    }

    override fun toString(): String {
        return kotlin.collections.unsigned.a_2.m(
            HashUtils.startBuilder("Wisdom(id=", id, ", content=", content, ", author="),
            author,
            ")"
        )
    }
}
