/*
 * Holds one FAQ article's state: the item wrapped in a FaqItemHolder and a one-shot FaqEvent
 * channel.
 */
package app.callback

import androidx.lifecycle.ViewModel
import app.callback.FaqItemHolder as PathEffectWrapper
import com.dorbenor.app.ui.profile.faq.FaqItem
import events.SingleLiveEvent

class FaqViewModel(
    faqItem: FaqItem,
) : ViewModel(), ChartBarEntry {

    val faqItemHolder = PathEffectWrapper(
        currentItem = faqItem,
    )

    /**
     * notifier returns this same instance, so events posted here reach notifier's observers.
     */
    val eventChannel = SingleLiveEvent<FaqEvent>()

    /** The notices that the article fragment observes. */
    val notifier: SingleLiveEvent<FaqEvent> get() = eventChannel

}
