package insets

import androidx.compose.ui.unit.dp

object InsetDefaults {
    /** The padding of content that lies against a screen edge. */
    val Padding = 16.dp
}
