package icons

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/**
 * The drawable [resId], scaled by [contentScale] and tinted with [tint] (the local content colour unless given):
 * app.ui.compose.ResourceIcon under the name and parameters that the screens call.
 */
@Composable
fun ResourceIcon(
    resId: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    tint: Color = LocalContentColor.current,
) {
    app.ui.compose.ResourceIcon(resId, modifier, tint.value.toLong(), contentScale, currentComposer, 0, 0)
}

/** The drawable of a settings menu row's [icon] (SettingsOption.icon), or null where the row draws none. */
fun iconResource(icon: Int?): Int? = icon
