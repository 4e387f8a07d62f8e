/*
 * Holds the main alarm sound and the gentle-awakening sound together.
 */
package app.alarm2

import app.sound.AbstractSoundscape

data class AlarmSounds(
    val alarmSound: AbstractSoundscape,
    val gentleAwakeningSound: AbstractSoundscape,
)
