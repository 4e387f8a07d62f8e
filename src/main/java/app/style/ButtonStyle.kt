package app.style

import androidx.compose.ui.graphics.Color

/** How a filled button looks: its [background] and the colour of its label ([content]). */
data class ButtonStyle(val background: Color, val content: Color)
