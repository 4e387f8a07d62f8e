package com.dorbenor.app.model.sound

import app.sound.SoundEntry
import com.dorbenor.app.R
import com.motionscape.belmenia.BelmeniaStyle
import notes.SleepNotesCoroutine

/**
 * The music that plays under each Belmenia style (the daily Belmenia tab's music switch). The player takes an
 * entry's volume as its raw resource; the audio (res/raw) is a short placeholder tone.
 */
enum class Music(val style: BelmeniaStyle, private val audioRes: Int) : SoundEntry {
    Mandala(BelmeniaStyle.MANDALA, R.raw.sound_belmenia_music_mandala),
    Ripple(BelmeniaStyle.RIPPLE, R.raw.sound_belmenia_music_ripple),
    Ring(BelmeniaStyle.RING, R.raw.sound_belmenia_music_ring),
    Impulse(BelmeniaStyle.impulse, R.raw.sound_belmenia_music_impulse);

    override fun getId(): Int = ordinal

    override fun getKey(): Int = ordinal

    override fun getName(): String = name

    override fun getCount(): Int = 0

    override fun getIcon(): Int = 0

    override fun getVolume(): Int = audioRes

    override fun getType(): Int = 0

    override fun getDuration(): Int = PLACEHOLDER_AUDIO_MILLIS

    override fun getSize(): SleepNotesCoroutine? = null
}
