package app.bedtime.reminder

/** The reminder list's add button: open the reminder sheet to add a reminder. */
object SaveReminderEvent : ReminderEventBase()
