package insets

import androidx.compose.ui.unit.Dp

/** The room that a screen's list leaves under its last item, against the screen's bottom edge. */
object ContentInsets {
    val bottom: Dp = InsetDefaults.Padding
}
