package app.log.ui

/** The base of the log screens' view models (month, week, year): a plain ViewModel. */
typealias BaseLogViewModel = androidx.lifecycle.ViewModel

/** [BaseLogViewModel] under the name the month log's view model gives it. */
typealias LogBaseViewModel = androidx.lifecycle.ViewModel
