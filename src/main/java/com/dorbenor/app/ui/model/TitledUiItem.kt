/*
 * Checkable list row with a title and an optional payload of any type. The checked and enabled
 * states are both held in Compose state.
 */
package com.dorbenor.app.ui.model

import androidx.compose.runtime.mutableStateOf
import app.ui.toggle.Checkable

class TitledUiItem(
    title: String,
    val payload: Any? = null,
) : Checkable {

    /**
     * The title is stored as a CharSequence, even though a String is passed in.
     */
    val title: CharSequence = title

    override var isChecked: Boolean
        get() = checked.value
        set(value) {
            checked.value = value
        }

    private val checked = mutableStateOf(false)

    /**
     * Enabled simply mirrors checkable, so setting checkable.value turns the row on or off.
     */
    override val isEnabled: Boolean
        get() = checkable.value

    val checkable = mutableStateOf(true)
}
