/*
 * Rebuilds the FAQ article screen's one required argument from a navigation Bundle, reading the
 * "faqItem" key that NavFaqToItemAction.arguments writes.
 */
package app.callback

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.dorbenor.app.ui.profile.faq.FaqItem
import java.io.Serializable

data class FaqArticleFragmentArgs(
    val faqItem: FaqItem,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqArticleFragmentArgs {
            // Sets the class loader so a stored Parcelable or Serializable FaqItem can be read
            // back with the app's classes.
            bundle.classLoader = FaqArticleFragmentArgs::class.java.classLoader
            val __faqItem : FaqItem?
            if (bundle.containsKey("faqItem")) {
                // The type check runs only when the key exists; a FaqItem that is neither
                // Parcelable nor Serializable fails every lookup.
                if (Parcelable::class.java.isAssignableFrom(FaqItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(FaqItem::class.java)) {
                    __faqItem = bundle.get("faqItem") as FaqItem?
                } else {
                    throw UnsupportedOperationException(FaqItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected like a missing key, so the result
                // always holds a non-null item.
                if (__faqItem == null) {
                    throw IllegalArgumentException("Argument \"faqItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"faqItem\" is missing and does not have an android:defaultValue")
            }
            return FaqArticleFragmentArgs(__faqItem)
        }
    }
}
