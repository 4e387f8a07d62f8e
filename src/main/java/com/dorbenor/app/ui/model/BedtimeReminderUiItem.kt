/*
 * Row model for a bedtime reminder whose time and days arrive already formatted. Selection lives
 * in Compose state, so rows that read it recompose when it changes.
 */
package com.dorbenor.app.ui.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import app.ui.toggle.Selectable

data class BedtimeReminderUiItem(
    val id: String,
    val time: String,
    val days: AnnotatedString,
    val enabled: Boolean
) : Selectable {

    /**
     * The selection is not a constructor property, so every instance, copies included, starts
     * unselected, and equals ignores it.
     */
    private val checked: MutableState<Boolean> = mutableStateOf(false)

    override fun isSelected(): Boolean = checked.value

    override fun setSelected(b: Boolean) {
        checked.value = b
    }
}
