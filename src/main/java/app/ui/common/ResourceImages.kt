package app.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.AppDimens
import app.util2.SharedHelpers
import app.util2.SharedHelpers.Companion.fadingEdgeVertical
import theme.LocalAppColors

/** A decorative image (no content description) of the drawable [id]. */
@Composable
fun ResImage(@DrawableRes id: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    SharedHelpers.PainterImage(painterResource(id), modifier, contentDescription = null, contentScale = contentScale)

/** Fades the top and bottom edges of a scrolled column while content lies beyond them. */
fun Modifier.scrollFadingEdge(scrollState: ScrollState, length: Dp = 32.dp): Modifier =
    fadingEdgeVertical(scrollState, length)

/** Always fades the top edge over [top] and the bottom edge over [bottom]. */
fun Modifier.verticalFadingEdge(top: Dp, bottom: Dp): Modifier = fadingEdgeVertical(top, bottom)

/** The border that marks a chosen element; none when [enabled] is false. */
@Composable
fun Modifier.selectionHighlight(enabled: Boolean): Modifier =
    if (enabled) border(AppDimens.edgeWidth, LocalAppColors.current.surfaceSelected, androidx.compose.foundation.shape.RoundedCornerShape(AppDimens.buttonCornerRadius)) else this
