package app.collections

import androidx.compose.material3.ButtonColors

/** A button's colour set (container and content, enabled and disabled): Material's ButtonColors. */
typealias ColorSet = ButtonColors
