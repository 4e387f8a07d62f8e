package util

import androidx.compose.ui.graphics.Color
import app.util4.getPrimaryColor

/** The colour theme's solid colour as a Compose Color, read on each use. */
val primaryColor: Color get() = Color(getPrimaryColor().toULong())
