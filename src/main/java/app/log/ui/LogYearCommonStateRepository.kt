package app.log.ui

/** The log screens' shared state as the year log reads it (Koin hands app.log.ui.LogViewModel in). */
typealias LogYearCommonStateRepository = LogViewModel
