package com.dorbenor.app.model

/**
 * The groups that the app's sounds are listed under: its own recordings, the user's custom sounds,
 * the alarm sounds (gentle and loud) and the sleep meditations.
 */
enum class SoundCategory {
    Originals,
    Custom,
    Alarm,
    AlarmLoud,
    Meditations,
}
