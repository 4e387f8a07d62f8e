package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** While [invisible], the content keeps its room but isn't drawn. */
fun Modifier.invisible(invisible: Boolean): Modifier = if (invisible) alpha(0f) else this
