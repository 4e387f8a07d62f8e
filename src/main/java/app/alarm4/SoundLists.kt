package app.alarm4

import app.sound.SoundItem2

/**
 * Holds the three picker lists. createSoundLists fills each one with enabled items first, then by
 * title.
 */
class SoundLists(
    val alarmSounds: List<SoundItem2>,
    val lorsaZo: List<SoundItem2>,
    val gentleAwakenings: List<SoundItem2>
)
