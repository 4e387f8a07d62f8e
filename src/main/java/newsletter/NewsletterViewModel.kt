package newsletter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.MailingListRepository
import app.concurrency.CoroutineLauncher
import app.core.MailingListSubscriber
import app.mailing.MailingListCoroutine
import app.mailing.MailingListSource
import app.mailing.TextInputDef
import events.SingleLiveEvent
import flow.FlowUtils
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MailingListSource calls on this ViewModel are forwarded to newsletterUiTransformer.
 */
class NewsletterViewModel(
    val useCase: MailingListSubscriber,
    val newsletterUiTransformer: MailingListSource,
    val firestoreRepository: MailingListRepository,
) : ViewModel(),
    NewsletterActions,
    MailingListSource by newsletterUiTransformer {

    /**
     * Starts with empty text and a false flag.
     */
    val uiState: MutableStateFlow<TextInputDef> = FlowUtils.create(TextInputDef("", false))
    val navigationEvent = SingleLiveEvent()
    var email: String = ""

    init {
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        CoroutineLauncher.launch(viewModelScope, null, MailingListCoroutine(this, null, 1), 3)
    }
}
