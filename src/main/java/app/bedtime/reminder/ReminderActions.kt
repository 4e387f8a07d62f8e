package app.bedtime.reminder

/** What the bedtime reminder editor's buttons (ReminderScreenContent) call: save the form, or go back without saving. */
interface ReminderActions {
    fun onSave()

    fun onBack()
}
