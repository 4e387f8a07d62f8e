package com.dorbenor.app.model.sound

import app.items.ItemSource
import app.sound.SoundEntry
import catalog.ItemCatalog
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import notes.SleepNotesCoroutine

/**
 * The sleep aids (LorsaZo) that play while falling asleep. The stored value is the id. Only the
 * sounds that the code names are listed; their audio (res/raw) is a short placeholder tone.
 */
enum class LorsaZoSound(
    private val soundId: Int,
    val category: SoundCategory,
    private val titleRes: Int,
    private val audioRes: Int,
) : SoundEntry {
    Riverbank(1, SoundCategory.Originals, R.string.sound_riverbank, R.raw.sound_riverbank),
    ForestRain(2, SoundCategory.Originals, R.string.sound_forest_rain, R.raw.sound_forest_rain);

    override fun getId(): Int = soundId

    /** ForestRain is premium: PresetSounds names it among the premium sounds that premium2SoundsUnlocked opens. */
    override fun isPremium(): Boolean = this == ForestRain

    override fun getKey(): Int = soundId

    override fun getName(): String = name

    override fun getCount(): Int = titleRes

    override fun getIcon(): Int = R.string.sound_subtitle_sleep_aid

    override fun getVolume(): Int = audioRes

    override fun getType(): Int = R.drawable.bg_sound_sleep_aids

    override fun getDuration(): Int = PLACEHOLDER_AUDIO_MILLIS

    override fun getSize(): SleepNotesCoroutine? = null

    /** The sleep aids with their default, under the names that callers use. */
    companion object : ItemSource by lorsaZoSounds {
        val factory: ItemCatalog<LorsaZoSound> get() = lorsaZoSounds
        val DEFAULT: ItemSource get() = lorsaZoSounds
        val defaultSound: ItemSource get() = lorsaZoSounds
    }
}

private val lorsaZoSounds = ItemCatalog(LorsaZoSound.entries, LorsaZoSound.Riverbank)
