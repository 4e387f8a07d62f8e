/*
 * Navigation action from insights to one article, passing the article id as the "id" argument.
 */
package app.insights2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbenor.app.R

class NavInsightsToArticle(val id: String) : NavDirections {
    override val actionId: Int
        get() = R.id.nav_insights_to_article

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read, so changing one does not affect later
            // navigations.
            return Bundle().apply {
                putString("id", id)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavInsightsToArticle) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "NavInsightsToArticle(id=$id)"
    }
}
