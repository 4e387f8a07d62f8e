/*
 * Draws a tappable, centred box whose look comes from a ButtonStyle. The background is painted
 * inside a circular clip, and the style's content colour is given to the content as
 * LocalContentColor.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.alpha
import app.style.ButtonStyle

/** A round-ended button filled with [style]'s background, its label in [style]'s content colour; dimmed when disabled. */
@Composable
fun SurfaceButton(
    onClick: () -> Unit,
    modifier: Modifier,
    style: ButtonStyle,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // alpha comes first in the chain, so background and label are both drawn at half opacity when
    // disabled. clip comes before background, so the fill and the click ripple take the circle
    // shape.
    Box(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .clip(CircleShape)
            .background(style.background)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Content that reads LocalContentColor, such as Material Text or Icon, uses style.content
        // by default.
        CompositionLocalProvider(LocalContentColor provides style.content, content = content)
    }
}
