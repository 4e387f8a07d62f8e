package app.mailing

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class MailingListCoroutine(
    private val owner: ViewModel,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val owner = owner as MailingListViewModel
                owner.uiState.update { owner.uiTransformer.loadMailingState() }
            }
        }
    }
}
