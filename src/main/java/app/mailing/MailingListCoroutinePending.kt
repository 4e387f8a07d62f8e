// Branches of MailingListCoroutine whose creators are not built yet; kept out of the build (not-built.txt); move each
// back when its creator compiles.
// Kind 1: created by newsletter/NewsletterViewModel.kt.
package app.mailing

import kotlinx.coroutines.flow.update
import newsletter.NewsletterViewModel

            1 -> {
                val owner = owner as NewsletterViewModel
                val data = owner.firestoreRepository.fetchMailingListData()
                owner.email = data?.name ?: ""
                owner.uiState.update { owner.useCase.refresh(it) }
            }
