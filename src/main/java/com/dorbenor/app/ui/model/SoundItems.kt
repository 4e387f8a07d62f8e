/*
 * Splits the night screen context catalogue by layer and wraps soundscapes as SoundUiItem rows.
 * Each context getter filters the catalogue again into a new list on every read. wrapWithDefaults
 * gives a sound row its thumbnail color and its playable, checkable and deletable flags in one
 * step.
 */
package com.dorbenor.app.ui.model

import androidx.compose.ui.graphics.Color
import app.sound.AbstractSoundscape
import app.sound.CustomSoundscapeItem
import app.sound.SoundItem2

/**
 * Each access returns a new mutable copy, so changing it never alters the catalogue.
 */
val awakeContexts: ArrayList<NightScreenContextUi>
    get() = ArrayList(NightScreenContextUi.contexts.filter { it.layer == LayerType.Awake })

val nightContexts: ArrayList<NightScreenContextUi>
    get() = ArrayList(NightScreenContextUi.contexts.filter { it.layer == LayerType.Night })

fun findContextById(id: Int): NightScreenContextUi {
    val list = nightContexts
    // An unknown id falls back to the first night context; if no context has the night layer,
    // first throws NoSuchElementException.
    return list.find { it.item.id == id } ?: list.first()
}

/**
 * Only custom soundscapes get a thumbnail color, taken from their item; every other soundscape
 * gets Transparent.
 */
fun AbstractSoundscape.wrapWithDefaults(
    fallbackSound: SoundItem2? = null,
    playable: Boolean = true,
    deletable: Boolean = false,
    checkable: Boolean = false
): SoundUiItem {
    return SoundUiItem(
        this,
        fallbackSound,
        thumbnailBackgroundColor = (this as? CustomSoundscapeItem)
            ?.item
            ?.let { Color(it.color) } ?: Color.Transparent
    ).also {
        // These writes replace SoundUiItem's own initial flags (playable true, checkable true,
        // deletable false) with the arguments given.
        it.playable.value = playable
        it.checkable.value = checkable
        it.deletable.value = deletable
    }
}
