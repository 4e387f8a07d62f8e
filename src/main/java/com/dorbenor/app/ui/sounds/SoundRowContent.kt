/*
 * Lays out the inside of a sound row from left to right: the picture, a title box that takes the
 * spare width, then the optional badge, the lock or play button, the selection mark, the checkbox
 * and the menu button. Each optional part is read from a mutable state of SoundRowState, so the
 * row recomposes when that state changes. Button taps are reported to the caller as SoundRowAction
 * values. The lock icon and the single-selection check mark are not clickable.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorbenor.app.ui.model.SoundUiItem
import theme.LocalAppColors

/**
 * The inside of a sound row: [leadingContent] (the picture), [trailingContent] (the title), the
 * badge, the selection mark and the play (stop while playing), lock and menu buttons that [state]
 * asks for. Buttons report through [onClick].
 */
@Composable
fun RowScope.SoundRowContent(
    state: SoundRowState,
    onClick: (SoundRowAction) -> Unit,
    leadingContent: @Composable () -> Unit,
    item: SoundUiItem,
    trailingContent: @Composable () -> Unit
) {
    val colors = LocalAppColors.current
    leadingContent()
    // The weight of 1 lets the title take all the width the fixed-size parts leave, which pushes
    // those parts to the row's end.
    Box(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        trailingContent()
    }
    val badge = item.badge
    if (state.hasBadge.value && badge != null) {
        Text(text = badge, color = colors.accent)
    }
    // A locked row shows only the lock and no play button. An editable row shows neither.
    if (state.isLocked.value) {
        Icon(Icons.Default.Lock, contentDescription = null, tint = colors.disabled)
    } else if (!state.isEditable.value) {
        IconButton(onClick = { onClick(SoundRowAction.Play) }) {
            Icon(
                if (state.isPlaying.value) Icons.Default.Close else Icons.Default.PlayArrow,
                contentDescription = null,
                tint = colors.accent
            )
        }
    }
    if (state.showSingleSelection.value && item.isSelected()) {
        Icon(Icons.Default.Check, contentDescription = null, tint = colors.accent)
    }
    if (state.showMultipleSelection.value) {
        // Checking or unchecking reports Click. The new checked value is ignored, and the mark
        // always follows item.isSelected().
        Checkbox(checked = item.isSelected(), onCheckedChange = { onClick(SoundRowAction.Click) })
    }
    if (state.showMenu.value) {
        IconButton(onClick = { onClick(SoundRowAction.More) }) {
            Icon(Icons.Default.MoreVert, contentDescription = null, tint = colors.content.primary)
        }
    }
}
