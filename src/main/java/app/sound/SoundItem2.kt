/*
 * Wraps one SoundEntry as a single-sound AbstractSoundscape. One-element arrays hold the entry's
 * volume value and a fixed 1f, and the drawable is the entry's type.
 */
package app.sound

import androidx.annotation.DrawableRes
import kotlin.time.Duration

class SoundItem2(
    val sound: SoundEntry,
    name: String,
    subtitle: String,
    available: Boolean,
    duration: Duration?
) : AbstractSoundscape(
    sound.id,
    sound.key,
    name,
    subtitle,
    sound.name,
    intArrayOf(sound.volume),
    floatArrayOf(1f),
    available,
    duration
) {
    @DrawableRes
    override val resId: Int = sound.type
}
