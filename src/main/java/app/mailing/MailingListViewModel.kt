package app.mailing

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.ui.dialog.DialogButtonType
import app.core.MailingListSubscriber
import intents.IntentHelper
import jobs.ViewModelJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import events.SingleLiveEvent
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import tasks.SuspendTask
import analytics2.AnalyticsTracker

class MailingListViewModel(
    val intentHelper: IntentHelper,
    settings: SleepSoundSource,
    val useCase: MailingListSubscriber,
    val uiTransformer: MailingListSource,
    val analytics: AnalyticsTracker,
    val source: AnalyticsEvents.MailingList.Source,
    val origin: AnalyticsEvents.MailingList.Origin,
) : ViewModel(), DialogButtonListener<Unit>, MailingListSource by uiTransformer {

    val uiState: MutableStateFlow<MailingState> = MutableStateFlow(MailingState.DEFAULT_STATE)

    val events: SingleLiveEvent<Any> = SingleLiveEvent()

    init {
        viewModelScope.launch(block = ViewModelJob(this, null, 5))
        if (origin == AnalyticsEvents.MailingList.Origin.POP_UP || source == AnalyticsEvents.MailingList.Source.POP_UP) {
            (settings as SettingsStore).shouldShowStayInTheLoopPopUp = false
        }
    }

    override fun onDialogDismissed() {
        setSubmitting(true)
    }

    fun setSubmitting(isSubmitting: Boolean) {
        val uiState = this.uiState
        val state = uiState.value as? OverviewState ?: return
        uiState.value = state.copy(
            isSubmitting = isSubmitting,
            message = null,
        )
    }

    fun onEmailChanged(text: String) {
        val uiState = this.uiState
        val state = uiState.value as? SignUpOrEditState ?: return
        uiState.value = state.findMailingState(text)
    }

    fun onSubmit() {
        val uiState = this.uiState
        if (uiState.value is SignUpOrEditState) {
            val state = uiState.value as? SignUpOrEditState ?: return
            val emailState = state.emailField
            val address = emailState.address
            if (!address.isBlank() && Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                viewModelScope.launch(block = SuspendTask(this, address, state, emailState, null, 2))
                return
            }
            uiState.value = state.copy(
                emailField = emailState.copy(hasErrors = true),
            )
            return
        }
        events.send(UnsubscribeRequestedEvent)
    }

    override fun onDialogButtonClick(
        requestTag: Unit,
        button: DialogButtonType,
    ) {
        val state = uiState.value as? OverviewState ?: return

        if (button == DialogButtonType.Destructive) {
            viewModelScope.launch(block = ViewModelJob(this, state, null, 6))
            setSubmitting(false)
            return
        }
        setSubmitting(true)
    }
}
