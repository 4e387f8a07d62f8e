package com.dorbenor.app.ui.model

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.sound.CustomSoundscapeItem
import app.sound.SoundItem
import com.dorbenor.app.model.sound.CustomSound
import app.ui.toggle.Checkable

/**
 * SoundItem members not overridden here are forwarded to sound.
 */
class SoundUiItem(
    val sound: SoundItem,
    val fallbackSound: SoundItem? = null,
    val thumbnailBackgroundColor: Color
) : SoundItem by sound,
    Checkable {

    val soundType = sound.resId

    /**
     * The key is the wrapped sound's id.
     */
    override fun getKey(): Int? = sound.id

    var isPlaying: Boolean
        get() = playing.value
        set(value) {
            playing.value = value
        }

    private val playing = mutableStateOf(false)

    override var isChecked: Boolean
        get() = checked.value
        set(value) {
            checked.value = value
        }

    /**
     * Public and backing isChecked, so writing it directly has the same effect as setting
     * isChecked.
     */
    val checked = mutableStateOf(false)

    /**
     * Enabled state mirrors checkable, so clearing checkable disables checking.
     */
    override val isEnabled: Boolean
        get() = checkable.value

    val deleteVisible = mutableStateOf(false)

    /**
     * Whether this sound can be played/paused
     */
    val playable = mutableStateOf(true)

    val checkable = mutableStateOf(true)

    /**
     * Whether this sound can be deleted.
     */
    val deletable = mutableStateOf(false)

    /** The sound's picture, as the sound rows show it; a soundscape's resId is its loudest sound's key, whose picture it shows. */
    val iconRes: Int
        get() = if (sound is CustomSoundscapeItem) CustomSound.registry.byId(sound.resId).iconRes else sound.resId

    /** A short label shown beside the title; none unless set. */
    var badge: String? = null

    /** The sound rows' name for isChecked. */
    fun isSelected(): Boolean = isChecked

    /** The rows' edit mode: the delete button is showing. */
    val isEditable
        get() = deleteVisible

    /** A long press is offered where the sound can be deleted. */
    val isLongPressEnabled
        get() = deletable

    override fun toString(): String {
        // checkable is printed from isEnabled, the same value.
        return "SoundUiItem(item=$sound, thumbnailBackgroundColor=$thumbnailBackgroundColor, playing=$isPlaying, playable=${playable.value}, checked=$isChecked, checkable=$isEnabled, deleteVisible=${deleteVisible.value}, deletable=${deletable.value})"
    }
}
