package app.audio

import app.main.screen.PresetSounds
import app.sound.SoundEntry

/**
 * The premium sounds that the premium2SoundsUnlocked setting opens to free users
 * (SoundItemsFactory.buildSoundItems): the preset sounds that the free-sounds screen shows.
 */
object EnabledSounds {
    val sounds: Set<SoundEntry> = PresetSounds.presetSounds
}
