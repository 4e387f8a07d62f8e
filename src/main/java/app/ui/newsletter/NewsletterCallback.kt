/*
 * Turns a MailingListViewModel into a one-argument callback whose meaning depends on variant.
 * Email variants pass the input straight to onEmailChanged, while the toggle variant updates the
 * UI state, persists the choice in a coroutine and logs analytics. An input whose type does not
 * match the variant, or a null input, makes the cast throw.
 */
package app.ui.newsletter

import androidx.lifecycle.viewModelScope
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.EmailRequestResponded.RespondedAction
import app.mailing.MailingListViewModel
import app.mailing.Overview
import kotlinx.coroutines.launch

class NewsletterCallback(val viewModel: MailingListViewModel, val variant: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {

        // 0 and 1 forward email input; any other variant toggles "receive updates"
        when (variant) {
            0 -> viewModel.onEmailChanged(input as String)
            1 -> viewModel.onEmailChanged(input as String)
            else -> {
                val receiveUpdates = input as Boolean
                viewModel.let { vm ->
                    val state = vm.uiState.value as? Overview ?: return@let
                    // The UI state changes synchronously before the launch, and the coroutine uses
                    // the email from the state read before that update.
                    vm.uiState.value = vm.updateMailingState(state, receiveUpdates)
                    vm.viewModelScope.launch { vm.useCase.updateMailingList(state.email, receiveUpdates, vm.source, vm.origin) }
                    // Analytics is logged at once and does not wait for the launched update.
                    vm.analytics.logMailingListResponse(
                        if (receiveUpdates) RespondedAction.RECEIVE_UPDATES_ON
                        else RespondedAction.RECEIVE_UPDATES_OFF,
                        vm.source
                    )
                }
            }
        }

    }
}
