/*
 * Runs one of two coroutine bodies, chosen by variant, against the view model passed as owner.
 * MailingListViewModel launches it with variant 0 from its init block. The owner must have the
 * type that the variant casts to, or a ClassCastException is thrown.
 */
package app.mailing

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import newsletter.NewsletterViewModel
import kotlin.coroutines.Continuation

class MailingListCoroutine(
    private val owner: ViewModel,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any variant other than 0 or 1 returns without touching any state.
        when (variant) {
            0 -> {
                val owner = owner as MailingListViewModel
                owner.uiState.update { owner.uiTransformer.loadMailingState() }
            }
            1 -> {
                val owner = owner as NewsletterViewModel
                val data = owner.firestoreRepository.getMailingListOnce()
                // A missing record or a null email leaves the address empty.
                owner.email = data?.email ?: ""
                // The form starts with the stored address (MailingListSource.saveMailingState fills it in).
                owner.uiState.update { owner.saveMailingState(it) }
            }
        }
    }
}
