/*
 * Describes navigation from the FAQ list to one item: the nav_faq_to_item action id plus a Bundle
 * holding the FaqItem under "faqItem", the key FaqArticleFragmentArgs.fromBundle reads.
 */
package app.callback

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.faq.FaqItem
import java.io.Serializable

data class NavFaqToItemAction(
    val faqItem: FaqItem,
) : NavDirections {
    override val actionId: Int get() = R.id.nav_faq_to_item

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(FaqItem::class.java)) {
                result.putParcelable("faqItem", this.faqItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FaqItem::class.java)) {
                result.putSerializable("faqItem", this.faqItem as Serializable)
            } else {
                throw UnsupportedOperationException(FaqItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "NavFaqToItem(faqItem=$faqItem)"
}
