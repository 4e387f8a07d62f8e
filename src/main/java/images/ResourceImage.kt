package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import widgets.PainterImage

/** A decorative image from a drawable resource: widgets.PainterImage on painterResource([resId]). */
@Composable
fun ResourceImage(resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    PainterImage(painterResource(resId), modifier, contentScale)
