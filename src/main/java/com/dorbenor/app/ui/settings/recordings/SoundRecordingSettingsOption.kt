package com.dorbenor.app.ui.settings.recordings

/** The rows of the sound recording settings screen that a click reports. */
enum class SoundRecordingSettingsOption {
    ENABLE_RECORDINGS,
    START_DELAY,
    RETENTION,
    ERASE_ALL_RECORDINGS,
}
