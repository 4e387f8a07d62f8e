package app.audio

import app.sound.SoundEntry
import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.model.sound.GentleAwakeningSound
import com.dorbenor.app.model.sound.LorsaZoSound

/**
 * The premium sounds that the premium2SoundsUnlocked setting opens to free users
 * (SoundItemsFactory.buildSoundItems).
 */
object EnabledSounds {
    val sounds: Set<SoundEntry> =
        (AlarmSound.entries + LorsaZoSound.entries + GentleAwakeningSound.entries).filter { it.isPremium() }.toSet()
}
