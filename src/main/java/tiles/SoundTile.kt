/*
 * Draws a sound tile as nested boxes. The outer box is clipped, tinted and clickable and holds the
 * padded icon. Pinned to its bottom edge is a 4 dp track whose inner box fills a part of the width
 * set by the volume. Every colour comes from LocalAppColors, so the tile follows whichever
 * ScreenColors the composition provides.
 */
package tiles

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * A square tile for one sound of a mix: its icon, and along the bottom a bar as long as the sound's
 * [volume] (0..1). An [active] tile is drawn on the accent colour, a [locked] or [loading] one faded.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SoundTile(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    iconRes: Int,
    contentDescription: Int,
    volume: () -> Float,
    modifier: Modifier = Modifier,
    locked: Boolean = false,
    active: Boolean = false,
    loading: Boolean = false
) {
    val colors = LocalAppColors.current
    // Clipping comes before the background so that the fill follows the rounded corners. While
    // loading, both click and long click are disabled, but a locked tile still reacts to them and
    // is only faded.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (active) colors.accent else colors.surface)
            .combinedClickable(enabled = !loading, onClick = onClick, onLongClick = onLongClick)
            .alpha(if (locked || loading) 0.5f else 1f)
    ) {
        // The icon fills the tile less a 12 dp inset on every side.
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(contentDescription),
            modifier = Modifier.fillMaxSize().padding(12.dp)
        )
        // Declared after the icon, so the track is drawn over the icon's lower edge.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .height(4.dp)
        ) {
            // The volume is clamped before use. For example, 0.25 fills a quarter of the tile's
            // width, 1.4 fills all of it and -0.2 fills none.
            Box(
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(volume().coerceIn(0f, 1f))
                    .background(colors.content.primary)
            )
        }
    }
}
