/*
 * Selectable filter option that pairs an article category with a selected flag and maps that
 * category to a label resource. Equality and hashing cover both fields, so the same category
 * selected and unselected count as different options.
 */
package app.insights2

import app.text.TextRes as StringRes
import app.text.TextRes.Companion.fromResource as stringResOf
import app.logview.InsightArticle
import kotlin.NoWhenBranchMatchedException

class CategoryOption(override val isSelected: Boolean, val category: InsightArticle.Category) : SelectionOption {

    // One label resource per category, in the enum's declaration order
    override fun getLabel(): StringRes {
        // Matching on the ordinal ties each label to an enum position, so reordering the
        // categories shifts their labels, and a category at ordinal four or above throws.
        return when (category.ordinal) {
            0 -> stringResOf(2131952613)
            1 -> stringResOf(2131953280)
            2 -> stringResOf(2131953323)
            3 -> stringResOf(2131951971)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryOption) return false

        if (isSelected != other.isSelected) return false
        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSelected.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "Category(selected=$isSelected, category=$category)"
    }
}
