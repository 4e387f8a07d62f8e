package app.belmenia

/** Asks the screen for the audio permission before a chosen style is shown. */
object FeatureAlertEvent : BelmeNiaEvent()
