package com.dorbenor.app.model.sound

import app.items.ItemSource
import app.sound.SoundEntry
import catalog.ItemCatalog
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import notes.SleepNotesCoroutine

/**
 * The sounds that a gentle awakening fades in before the alarm. The stored value is the id. Only the
 * sounds that the code names are listed; their audio (res/raw) is a short placeholder tone.
 */
enum class GentleAwakeningSound(
    private val soundId: Int,
    val category: SoundCategory,
    private val titleRes: Int,
    private val audioRes: Int,
) : SoundEntry {
    CityBirds(1, SoundCategory.Originals, R.string.sound_city_birds, R.raw.sound_city_birds);

    override fun getId(): Int = soundId

    override fun getKey(): Int = soundId

    override fun getName(): String = name

    override fun getCount(): Int = titleRes

    override fun getIcon(): Int = R.string.sound_subtitle_gentle_awakening

    override fun getVolume(): Int = audioRes

    override fun getType(): Int = R.drawable.bg_sound_gentle_awakening

    override fun getDuration(): Int = PLACEHOLDER_AUDIO_MILLIS

    override fun getSize(): SleepNotesCoroutine? = null

    /** The gentle awakening sounds with their default, under the names that callers use. */
    companion object : ItemSource by gentleAwakeningSounds {
        val factory: ItemCatalog<GentleAwakeningSound> get() = gentleAwakeningSounds
        val defaultSound: ItemSource get() = gentleAwakeningSounds
        val DEFAULT_SOUND: ItemSource get() = gentleAwakeningSounds
    }
}

private val gentleAwakeningSounds = ItemCatalog(GentleAwakeningSound.entries, GentleAwakeningSound.CityBirds)
