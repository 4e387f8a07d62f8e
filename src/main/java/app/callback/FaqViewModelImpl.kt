/*
 * Turns FAQ list input into one-shot events on events: a back click sends ClassificationInterest,
 * and a clicked item sends FaqAction when its content is a ContentString, or otherwise a UrlAction
 * carrying the item's URL.
 */
package app.callback

import androidx.lifecycle.ViewModel
import app.settings3.ActionEvent
import app.settings3.ActionHandler
import app.settings3.DebugOptionClick
import com.dorbenor.app.ui.profile.faq.FaqItem
import events.SingleLiveEvent

class FaqViewModelImpl : ViewModel(), ActionHandler {

    val state = CaptionDecoder()
    val events = SingleLiveEvent<FaqModelBase>()

    override fun onBackClicked() {
        events.j(ClassificationInterest)
    }

    override fun handleAction(action: ActionEvent) {
        when (action) {
            is DebugOptionClick -> {
                // The cast requires that each DebugOptionClick arriving here carries a FaqItem;
                // any other item throws ClassCastException.
                val item = action.item as FaqItem
                val text = item.content
                // Content is either a ContentString or a ContentUrlAction.
                val model = when (text) {
                    is ContentString -> FaqAction(item = item)
                    else -> UrlAction(url = (text as ContentUrlAction).url)
                }
                events.j(model)
            }
        }
    }
}
