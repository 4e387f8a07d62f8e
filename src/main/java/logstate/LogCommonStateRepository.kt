package logstate

/** The log screens' shared state (app.log.ui.LogViewModel) under the name its users give it. */
typealias LogCommonStateRepository = app.log.ui.LogViewModel
