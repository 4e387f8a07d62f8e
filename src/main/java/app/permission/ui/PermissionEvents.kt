package app.permission.ui

/** Opens this app's system settings page (a restriction or a blocked channel that only the user can lift there). */
object SleepSession : UiEvent()

/** Asks the system to stop optimising the app's battery use, so tracking keeps running in the background. */
object RestrictBackgroundEvent : UiEvent()

/** The microphone is muted for apps: opens the settings to change microphone access. */
object Buffer2 : UiEvent()

/** Asks for the microphone permission. */
object ClassificationInterest : UiEvent()

/** Asks for the notification permission. */
object BaseWaveView : UiEvent()
