package app.log.ui

/** The log screens' shared state (period, selected indices, premium) under the name its users give it. */
typealias LogCommonStateRepository = LogViewModel
