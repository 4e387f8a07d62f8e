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
) {
    /** The built-in gentle awakening sounds, the Originals of the gentle awakening screen. */
    val originals: List<SoundItem2> get() = gentleAwakenings
}
