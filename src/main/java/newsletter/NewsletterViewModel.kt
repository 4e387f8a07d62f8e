/*
 * Holds the newsletter sheet's state: uiState carries the typed address and an error flag, and
 * navigationEvent tells the fragment to close. Typing replaces the state and clears the flag;
 * subscribing checks the address, then signs it up through useCase in viewModelScope and either
 * closes the sheet or flags the field.
 */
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
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import android.util.Patterns
import kotlinx.coroutines.launch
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

    val uiState: MutableStateFlow<TextInputDef> = MutableStateFlow(TextInputDef("", false))
    val navigationEvent = SingleLiveEvent<Unit>()
    var email: String = ""

    init {
        // The MailingListCoroutine job is tied to viewModelScope, which is cancelled when this
        // view model is cleared.
        CoroutineLauncher.launch(viewModelScope, null, MailingListCoroutine(this, null, 1), 3)
    }

    override fun onCloseClicked() = navigationEvent.send(Unit)

    override fun onEmailChanged(email: String) {
        // Each edit builds a fresh state with the error flag off, so an error mark lasts only
        // until the address changes.
        uiState.value = TextInputDef(email, false)
    }

    /** A wrong address marks the field; a right one is signed up (stored as the e-mail), and the sheet closes once that succeeded. */
    override fun onSubscribeClicked() {
        // The address is captured before launching, so edits made while the request runs don't
        // change what is sent.
        val address = uiState.value.value
        if (address.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            uiState.value = uiState.value.copy(hasErrors = true)
            return
        }
        viewModelScope.launch {
            if (useCase.updateMailingList(address, true, Source.POP_UP, Origin.POP_UP).isSuccess) {
                email = address
                navigationEvent.send(Unit)
            } else {
                // A failed sign-up keeps the typed address but marks the field and leaves the
                // sheet open.
                uiState.value = uiState.value.copy(hasErrors = true)
            }
        }
    }
}
