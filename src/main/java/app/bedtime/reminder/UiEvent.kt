package app.bedtime.reminder

/** The events of the bedtime reminder sheet (ReminderViewModel) that its host observes. */
sealed interface UiEvent

/** The sheet closes: cancelled, or [cancel] false once the reminder is saved. */
data class ReminderClosedEvent(val cancel: Boolean) : UiEvent
