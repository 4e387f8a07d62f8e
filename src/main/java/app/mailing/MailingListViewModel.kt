/*
 * Backs the mailing-list screen. uiState holds the current MailingState, which the handlers treat
 * as Overview (email, receiveUpdates, showUnsubscribeDialog), SignUpOrEdit (an email field) or
 * Success, and events carries one-shot MailingNavigation values. The first real state is loaded
 * asynchronously from init through MailingListCoroutine. Each handler checks the state type first
 * and returns quietly on a mismatch. Subscribing and unsubscribing both go through
 * useCase.updateMailingList with the fixed source and origin, and findMailingState, resetMailing
 * and updateMailingState come from uiTransformer by delegation.
 */
package app.mailing

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.ui.dialog.DialogButtonType
import app.core.MailingListSubscriber
import app.platform.system.IntentHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import events.SingleLiveEvent
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import analytics2.AnalyticsTracker

class MailingListViewModel(
    val intentHelper: IntentHelper,
    settings: SleepSoundSource,
    val useCase: MailingListSubscriber,
    val uiTransformer: MailingListSource,
    val analytics: AnalyticsTracker,
    val source: AnalyticsEvents.MailingList.Source,
    val origin: AnalyticsEvents.MailingList.Origin,
) : ViewModel(), MailingPopupHost, MailingListSource by uiTransformer {

    /**
     * Holds MailingDefaults.DEFAULT_STATE until the load launched in init replaces it, so handlers
     * called before then act on that default.
     */
    val uiState: MutableStateFlow<MailingState> = MutableStateFlow(MailingDefaults.DEFAULT_STATE)

    val events: SingleLiveEvent<MailingNavigation> = SingleLiveEvent()

    init {
        viewModelScope.launch(block = MailingListCoroutine(this, null, 0))
        // Either value being POP_UP clears showStayInTheLoopMainScreenOverlay. In that case
        // settings must be a SettingsStore, or the cast throws.
        if (origin == AnalyticsEvents.MailingList.Origin.POP_UP || source == AnalyticsEvents.MailingList.Source.POP_UP) {
            (settings as SettingsStore).showStayInTheLoopMainScreenOverlay = false
        }
    }

    /**
     * Comes from MailingPopupHost: it leaves receiveUpdates on and closes the unsubscribe dialog.
     */
    override fun dismiss() {
        setSubmitting(true)
    }

    /**
     * Writes the flag into receiveUpdates and always clears showUnsubscribeDialog; outside
     * Overview it does nothing.
     */
    fun setSubmitting(isSubmitting: Boolean) {
        val uiState = this.uiState
        val state = uiState.value as? Overview ?: return
        uiState.value = state.copy(
            receiveUpdates = isSubmitting,
            showUnsubscribeDialog = null,
        )
    }

    fun onEmailChanged(text: String) {
        val uiState = this.uiState
        val state = uiState.value as? SignUpOrEdit ?: return
        uiState.value = findMailingState(state, text)
    }

    fun onSubmit() {
        val uiState = this.uiState
        // In any state other than SignUpOrEdit, including Success, a submit requests unsubscribing
        // instead.
        if (uiState.value is SignUpOrEdit) {
            val state = uiState.value as? SignUpOrEdit ?: return
            val emailState = state.email
            val address = emailState.value
            if (!address.isBlank() && Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                viewModelScope.launch { subscribe(address, state, emailState) }
                return
            }
            uiState.value = state.copy(
                email = emailState.copy(hasErrors = true),
            )
            return
        }
        events.send(UnsubscribeRequestedEvent)
    }

    override fun onButtonClick(
        requestTag: Any?,
        button: DialogButtonType,
    ) {
        val state = uiState.value as? Overview ?: return

        // Destructive confirms unsubscribing: the switch goes off at once, without waiting for the
        // request. Every other button turns it back on.
        if (button == DialogButtonType.Destructive) {
            viewModelScope.launch { useCase.updateMailingList(state.email, false, source, origin) }
            setSubmitting(false)
            return
        }
        setSubmitting(true)
    }
    /** Signs [address] up for updates (stored as the e-mail); on success shows [Success] and goes on, else marks the field as wrong. */
    private suspend fun subscribe(address: String, state: SignUpOrEdit, emailState: TextInputDef) {
        // state and emailState are the snapshot taken at submit time, so a failure restores that
        // snapshot with hasErrors and replaces any edits made since.
        if (useCase.updateMailingList(address, true, source, origin).isSuccess) {
            uiState.value = Success
            events.send(MailingNavigation.Proceed)
        } else {
            uiState.value = state.copy(email = emailState.copy(hasErrors = true))
        }
    }

    /** Opens the stored address for editing. */
    fun onEditClicked() {
        viewModelScope.launch { uiState.value = resetMailing() }
    }

    fun onPrivacyPolicyClicked() {
        intentHelper.openUrl("https://app-site.example/privacy-policy")
    }

    /** Switching off asks first (the unsubscribe dialog); switching on signs the stored address up again at once. */
    fun onReceiveUpdatesChanged(receiveUpdates: Boolean) {
        val state = uiState.value as? Overview ?: return
        // When switching on, the request uses the email from the state read before this update.
        uiState.value = updateMailingState(state, receiveUpdates)
        if (receiveUpdates) viewModelScope.launch { useCase.updateMailingList(state.email, true, source, origin) }
    }

    fun onSkipClicked() {
        events.send(MailingNavigation.Skip)
    }
}
