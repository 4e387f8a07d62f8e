/*
 * Row model for a dream diary entry that carries a preformatted date, its text and dream type
 * labels. Selection is held in Compose state and starts false.
 */
package com.dorbenor.app.ui.model

import androidx.compose.runtime.mutableStateOf
import app.collections.ImmutableList
import app.database.PelleRex
import app.ui.toggle.Selectable

class DreamDiaryUiItem(
    val item: PelleRex,
    val date: String,
    val text: String,
    val dreamTypes: ImmutableList<String>
) : Selectable {
    override fun isSelected(): Boolean = checked.value

    override fun setSelected(b: Boolean) {
        checked.value = b
    }

    /**
     * This is initialized at construction, before either method can run, even though it is
     * declared after them.
     */
    private val checked = mutableStateOf(false)
}
