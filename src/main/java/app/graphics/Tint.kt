package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The ARGB int of a colour packed as Compose's Color value (as getPrimaryColor gives it), for a view's tint. */
fun tint(color: Long): Int = Color(color.toULong()).toArgb()
