package app.ui.color

import androidx.compose.ui.graphics.Color

/** A colour (packed Compose Color, as AppColors holds them) in full when selected, dimmed when not. */
fun selectionColor(color: Long, selected: Boolean): Color {
    val full = Color(color.toULong())
    return if (selected) full else full.copy(alpha = 0.4f)
}
