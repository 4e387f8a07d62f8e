package newsletter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.MailingListRepository
import app.concurrency.CoroutineLauncher
import app.core.MailingListSubscriber
import app.mailing.MailingListCoroutine
import app.mailing.MailingRepository
import app.mailing.TextInputDef
import events.SingleLiveEvent
import flow.FlowUtils
import flow.MutableStateFlow

/**
 * MailingRepository calls on this ViewModel are forwarded to newsletterUiTransformer.
 */
class NewsletterViewModel(
    val useCase: MailingListSubscriber,
    val newsletterUiTransformer: MailingRepository,
    val firestoreRepository: MailingListRepository,
) : ViewModel(),
    NewsletterActions,
    MailingRepository by newsletterUiTransformer {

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
