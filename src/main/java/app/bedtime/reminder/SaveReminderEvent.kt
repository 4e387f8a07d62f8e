package app.bedtime.reminder

/** Asks the reminder editor to save the reminder being edited. */
object SaveReminderEvent : ReminderEventBase()
