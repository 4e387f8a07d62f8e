package app.database

import app.items.Item
import app.sound.CustomSoundscapeItem

/**
 * Represents a soundscape with associated metadata.
 *
 * @param name The name of the soundscape.
 * @param color The color of the soundscape.
 * @param items List of sound scape items.
 * @param soundscapeId The unique ID of the sound scape.
 */
data class Soundscape(
    val name: String,
    val color: Int,
    val items: List<SoundScapeItem>,
    val soundscapeId: Int,
) : Item {
    /**
     * Both the item id and the key come from soundscapeId, so two soundscapes with the same id
     * count as the same item.
     */
    override fun getId(): Int = soundscapeId
    override fun getKey(): Int = soundscapeId

    /**
     * This is fixed at construction and tracks the loudest item only; it never changes after that.
     */
    val primarySoundId: Int

    init {
        // The loudest item decides the primary sound; an empty list throws NoSuchElementException.
        val firstSoundScapeItem = items.maxBy { it.volume }
        primarySoundId = firstSoundScapeItem.sound.soundKey
    }

    /**
     * The id is printed as "id", and primarySoundId is left out.
     */
    override fun toString(): String =
        "SoundScape(name=" + name + ", color=" + color + ", items=" + items + ", id=" + soundscapeId + ")"
}

/** The stored row as the soundscape item that the sound screens list and play. */
fun Soundscape.toSoundscape(): CustomSoundscapeItem = CustomSoundscapeItem(this)
