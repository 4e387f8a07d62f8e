package app.mailing

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import newsletter.NewsletterViewModel
import androidx.room.Query

class MailingListCoroutine(
    private val owner: ViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val owner = owner as MailingListViewModel
                owner.uiState.update { owner.uiTransformer.loadState() }
            }
            1 -> {
                val owner = owner as NewsletterViewModel
                val data = owner.firestoreRepository.fetchMailingListData()
                owner.email = data?.name ?: ""
                owner.uiState.update { owner.useCase.refresh(it) }
            }
            else -> {
                val owner = owner as Query
                owner.state.update { owner.loader.load(it) }
            }
        }
    }
}
