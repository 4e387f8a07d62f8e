package app.bedtime.reminder

import analytics2.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.alarm4.NightViewModel
import app.core.BedtimeReminderScheduler
import app.settings.BedtimeReminder
import app.settings.SleepSoundSource
import app.time.TimeOfDay
import device.NotificationChannelChecker
import kotlinx.coroutines.flow.MutableSharedFlow
import org.threeten.bp.LocalTime

/**
 * The bedtime reminder sheet (ReminderHostFragment): a form of time and weekdays that adds a reminder, or edits the one
 * whose uuid its opener passes ("uuid"); saving stores and schedules it.
 */
class ReminderViewModel(
    private val notificationChecker: NotificationChannelChecker,
    private val settings: SleepSoundSource,
    private val scheduler: BedtimeReminderScheduler,
    private val analytics: AnalyticsTracker,
    private val nightViewModel: NightViewModel,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ReminderActions {

    /** The sheet's events; the host sheet reads them as [pendingEvents]. */
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)

    val pendingEvents: LiveData<UiEvent> = events.asLiveData()

    /** The stored reminder that the sheet edits, or null when it adds one. */
    private val edited: BedtimeReminder? =
        savedStateHandle.get<String>("uuid")?.let { uuid -> settings.bedtimeReminders.find { it.uuid == uuid } }

    /** The form (ReminderHostScreen): the edited reminder's time and days, or the default time on every day. */
    @JvmField
    val uiState = if (edited == null) {
        ReminderFormState(ReminderFormState.DEFAULT_DAYS, ReminderFormState.DEFAULT_BEDTIME)
    } else {
        ReminderFormState(edited.cachedValue.value as BooleanArray, TimeOfDay.create(edited.time.hour, edited.time.minute))
    }

    /** Save: the edited reminder takes the form's time and days, or a new one is added; the reminders are rescheduled. */
    fun onContinueClicked() {
        val time = uiState.bedtimeState.value.time
        val reminder = BedtimeReminder(LocalTime.of(time / 100, time % 100), uiState.dayChecks.toBooleanArray())
        val reminders = settings.bedtimeReminders
        settings.bedtimeReminders = if (edited == null) {
            reminders + reminder
        } else {
            reminders.map { if (it.uuid == edited.uuid) reminder.copy(enabled = it.enabled, uuid = it.uuid) else it }
        }
        scheduler.rescheduleFromSettings()
        events.tryEmit(ReminderClosedEvent(false))
    }

    fun onCancelClicked() {
        events.tryEmit(ReminderClosedEvent(true))
    }

    override fun onSave() = onContinueClicked()

    override fun onBack() = onCancelClicked()
}
