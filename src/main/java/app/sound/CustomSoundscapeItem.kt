/*
 * Wraps a stored Soundscape for the AbstractSoundscape base. It passes the soundscape's id and
 * name twice each, and each item's sound resource and volume as matching arrays.
 */
package app.sound

import androidx.annotation.DrawableRes
import app.database.Soundscape

class CustomSoundscapeItem(
    val item: Soundscape
) : AbstractSoundscape(
    item.soundscapeId,
    item.soundscapeId,
    item.name,
    item.name,
    "custom_soundscape",
    item.items.map { it.sound.resourceId }.toIntArray(),
    item.items.map { it.volume }.toFloatArray(),
    true,
    null
) {
    // The drawable is the soundscape's primary sound id.
    @DrawableRes
    override val resId: Int = item.primarySoundId
}
