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
import device.NotificationChannelChecker
import kotlinx.coroutines.flow.MutableSharedFlow
import org.threeten.bp.LocalTime

/**
 * The bedtime-reminder prompt that the main screen shows as a sheet (ReminderHostFragment): continuing turns
 * a bedtime reminder on (the first one stored, or a new one at [DEFAULT_TIME] on every day) and schedules it.
 */
class ReminderViewModel(
    private val notificationChecker: NotificationChannelChecker,
    private val settings: SleepSoundSource,
    private val scheduler: BedtimeReminderScheduler,
    private val analytics: AnalyticsTracker,
    private val nightViewModel: NightViewModel,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ReminderActions {

    /** The prompt's events; the host sheet reads them as [pendingEvents]. */
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)

    val pendingEvents: LiveData<UiEvent> = events.asLiveData()

    /** Whether the system lets the app show notifications, so a reminder can be seen. */
    val notificationsEnabled: Boolean get() = notificationChecker.areAllChannelsEnabled()

    fun onContinueClicked() {
        val reminders = settings.bedtimeReminders
        settings.bedtimeReminders = if (reminders.isEmpty()) {
            listOf(BedtimeReminder(DEFAULT_TIME, BooleanArray(7) { true }))
        } else {
            listOf(reminders.first().copy(enabled = true)) + reminders.drop(1)
        }
        scheduler.rescheduleFromSettings()
        events.tryEmit(ReminderClosedEvent(true))
    }

    fun onCloseClicked() {
        events.tryEmit(ReminderClosedEvent(false))
    }

    /** The reminder editor's form (ReminderHostScreen), starting at the default time on every day. */
    @JvmField
    val uiState = ReminderFormState(ReminderFormState.DEFAULT_DAYS, ReminderFormState.DEFAULT_BEDTIME)

    /** The editor's save: a new reminder at the form's time on its checked days, scheduled. */
    override fun onSave() {
        val time = uiState.bedtimeState.value.time
        settings.bedtimeReminders += BedtimeReminder(LocalTime.of(time / 100, time % 100), uiState.dayChecks.toBooleanArray())
        scheduler.rescheduleFromSettings()
        events.tryEmit(ReminderClosedEvent(true))
    }

    override fun onBack() = onCloseClicked()

    private companion object {
        val DEFAULT_TIME: LocalTime = LocalTime.of(22, 0)
    }
}
