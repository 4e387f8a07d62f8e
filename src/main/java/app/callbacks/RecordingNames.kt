package app.callbacks

import app.settings.SettingsStore

/** The start of the last session, stored under "referenceStartTime": the name RecordingViewModel reads. */
fun SettingsStore.savedTimestamp(): Long = currentSessionRefDate
