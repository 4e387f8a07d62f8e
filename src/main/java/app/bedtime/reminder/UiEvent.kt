package app.bedtime.reminder

/** The events of the bedtime-reminder prompt (ReminderViewModel) that its host sheet observes. */
sealed interface UiEvent

/** The prompt closed; [enabled] tells whether a bedtime reminder was turned on. */
data class ReminderClosedEvent(val enabled: Boolean) : UiEvent
