package domain

/** The sounds use case under the name MultiStepSuspendTask's event-following kind takes: its settings and their events. */
typealias TimerSettingsUseCase = app.core.SoundscapeScreenState
