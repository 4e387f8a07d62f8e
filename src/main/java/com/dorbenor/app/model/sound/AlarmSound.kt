package com.dorbenor.app.model.sound

import app.items.ItemSource
import app.sound.SoundEntry
import catalog.ItemCatalog
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import notes.SleepNotesCoroutine

/**
 * The alarm sounds, each under the alarm category it is listed in (gentle or loud). The stored value
 * is the id. Only the sounds that the code names are listed, both under Alarm, so that the category
 * keeps its free default beside the premium preset; their audio (res/raw) is a short placeholder tone.
 */
enum class AlarmSound(
    private val soundId: Int,
    val category: SoundCategory,
    private val titleRes: Int,
    private val audioRes: Int,
) : SoundEntry {
    SolarFlare(1, SoundCategory.Alarm, R.string.sound_solar_flare, R.raw.sound_solar_flare),
    Flitter(2, SoundCategory.Alarm, R.string.sound_flitter, R.raw.sound_flitter);

    override fun getId(): Int = soundId

    /** Flitter is premium: PresetSounds names it among the premium sounds that premium2SoundsUnlocked opens. */
    override fun isPremium(): Boolean = this == Flitter

    override fun getKey(): Int = soundId

    override fun getName(): String = name

    // SoundEntry's getters as createSoundItem reads them: count the title, icon the subtitle,
    // volume the raw audio, type the image.
    override fun getCount(): Int = titleRes

    override fun getIcon(): Int = R.string.sound_subtitle_alarm

    override fun getVolume(): Int = audioRes

    override fun getType(): Int = R.drawable.bg_sound_alarm

    /** The length of the placeholder audio in milliseconds. */
    override fun getDuration(): Int = PLACEHOLDER_AUDIO_MILLIS

    override fun getSize(): SleepNotesCoroutine? = null

    /** The alarm sounds with their default; callers pass it as the source of the default sound. */
    companion object : ItemSource by alarmSounds {
        val DEFAULT: ItemSource get() = alarmSounds
    }
}

/** Every placeholder clip in res/raw lasts one second. */
internal const val PLACEHOLDER_AUDIO_MILLIS = 1000

private val alarmSounds = ItemCatalog(AlarmSound.entries, AlarmSound.SolarFlare)
