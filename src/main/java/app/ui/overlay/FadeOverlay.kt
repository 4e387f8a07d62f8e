package app.ui.overlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** An overlay that takes the taps meant for what lies under it. */
fun Modifier.fadeOverlay(): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, indication = null) {}
}
