package app.callbacks

import app.settings.SettingsStore

/** The start of the last session, stored under "referenceStartTime": the name RecordingViewModel reads. */
fun SettingsStore.savedTimestamp(): Long = currentSessionRefDate

/** ImportActions' name for the same start time. */
fun SettingsStore.getCurrentSessionRefDate2(): Long = currentSessionRefDate
