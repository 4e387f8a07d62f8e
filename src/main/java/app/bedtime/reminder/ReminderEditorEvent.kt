package app.bedtime.reminder

/** The bedtime reminder list's own events. */
sealed class ReminderEditorEvent : ReminderEventBase() {
    /** Back out of the list (when no selection was left). */
    object Back : ReminderEditorEvent()
}
