package com.dorbenor.app.ui.model

import androidx.compose.runtime.mutableStateOf
import com.dorbenor.app.model.sound.CustomSound
import app.ui.toggle.Selectable

/**
 * UI model representing a **CustomSound**.
 */
class CustomSoundUiItem(val customSound: CustomSound) : Selectable {

    /**
     * Compose state, so UI reading isSelected updates when it changes.
     */
    private val checked = mutableStateOf(false)

    /**
     * Plain field, not Compose state: changing it does not trigger recomposition.
     */
    var pending = false

    override fun isSelected(): Boolean = checked.value

    override fun setSelected(b: Boolean) {
        checked.value = b
    }

    /**
     * Volume of this sound; NaN until one is set.
     */
    var volume: Float
        get() = volumeStateHolder.value
        set(value) {
            volumeStateHolder.value = value
        }

    /**
     * NaN never compares equal, even to itself, so test with isNaN rather than ==.
     */
    private val volumeStateHolder = mutableStateOf(Float.NaN)
}
