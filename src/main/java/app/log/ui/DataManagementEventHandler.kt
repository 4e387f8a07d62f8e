package app.log.ui

/** The rows of the log pages' options sheet (LogOptionsFragment), handled by the page's view model. */
interface DataManagementEventHandler {
    fun onUpdateGoalsClick()

    fun onReorderWidgetsClick()
}
