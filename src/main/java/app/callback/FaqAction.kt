/*
 * Event carrying a whole FaqItem, emitted when its content is a ContentString.
 */
package app.callback

import com.dorbenor.app.ui.profile.faq.FaqItem

data class FaqAction(
    val item: FaqItem,
) : FaqModelBase() {
    override fun toString(): String = "Faq(item=$item)"
}
