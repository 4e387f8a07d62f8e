package app.bedtime.reminder

/** What the bedtime reminder list hands its clicks to: ReminderEditorViewModel. */
interface ReminderEventHandler
