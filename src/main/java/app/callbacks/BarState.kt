package app.callbacks

/** ImportActions' and ImportScreenContent's name for the import screen's view model. */
typealias BarState = RecordingViewModel
