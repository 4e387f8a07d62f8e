/*
 * Builds the sound item lists for the alarm, lorsaZo and gentle awakening screens. Each list is
 * ordered with enabled items first. A sound is enabled for premium users, for sounds that are not
 * premium, or for sounds in EnabledSounds while premium2SoundsUnlocked is set. After building, it
 * throws IllegalArgumentException if any alarm category has no enabled item, or if no lorsaZo item
 * is enabled.
 */
package app.alarm4

import app.audio.EnabledSounds
import app.settings.SleepSoundSource
import app.sound.SoundEntry
import app.sound.SoundItem2
import app.sound.SoundItemFactory
import app.sound.MetadataLoader as SoundUiUtil
import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.model.sound.GentleAwakeningSound
import com.dorbenor.app.model.sound.LorsaZoSound

class SoundItemsFactory(
    private val soundUiUtil: SoundUiUtil,
    private val settings: SleepSoundSource
)  {

    fun createSoundLists(
        premiumUser: Boolean
    ): SoundLists {

        val soundLists = SoundLists(
            alarmSounds = buildSoundItems(
                sounds = AlarmSound.entries,
                premiumUser = premiumUser,
            ),
            lorsaZo = buildSoundItems(
                sounds = LorsaZoSound.entries,
                premiumUser = premiumUser,
            ),
            gentleAwakenings = buildSoundItems(
                sounds = GentleAwakeningSound.entries,
                premiumUser = premiumUser,
            )
        )

        // Validations
        soundLists.alarmSounds.groupBy {
            (it.sound as AlarmSound).category
        }.values.map {
            // Example: categories with 2 and 0 enabled items give [2, 0], and that throws; an
            // empty alarm list gives no counts and passes.
            it.count { v -> v.isEnabled() }
        }.takeIf { enabledCounts ->
            enabledCounts.isNotEmpty() && enabledCounts.any { it <= 0 }
        }?.let {
            // The error message lists every alarm sound together with its enabled flag.
            soundLists.alarmSounds.joinToString { "${it.sound}:${it.isEnabled()}" }.let {
                throw IllegalArgumentException(
                    "Invalid set of enabled alarmSounds, each group must have at least 1 enabled item!" +
                            "\nAlarmSounds:$it"
                )
            }
        }

        // An empty lorsaZo list also throws, because any on an empty list is false.
        soundLists.lorsaZo.takeIf {
            it.any { sleepAid ->
                sleepAid.isEnabled()
            } == false
        }?.let {
            throw IllegalArgumentException("No sleepAid enabled ")
        }

        return soundLists
    }

    fun buildSoundItems(
        sounds: Iterable<SoundEntry>,
        premiumUser: Boolean
    ): List<SoundItem2> {
        val items = mutableListOf<SoundItem2>()
        sounds.forEach { sound ->
            val enabled = premiumUser || !sound.isPremium()
            // A free user's premium sound is still enabled when the setting is on and the sound is
            // in EnabledSounds.
            val isPreset = settings.premium2SoundsUnlocked && sound in EnabledSounds.sounds
            items.add(
                SoundItemFactory.createSoundItem(
                    sound = sound,
                    soundUiUtil = soundUiUtil,
                    enabled = enabled || isPreset
                )
            )
        }
        // false sorts before true, so enabled items come first, and each group is ordered by
        // title.
        return items.sortedWith(compareBy<SoundItem2>({ !it.isEnabled() }, { it.title }))
    }


}

/** A sound item is enabled when it was built available (AbstractSoundscape: not checked). */
private fun SoundItem2.isEnabled(): Boolean = isInactive
