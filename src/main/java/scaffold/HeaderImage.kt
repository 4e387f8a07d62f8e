package scaffold

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import imaging.ImageTransform

/** A page's header picture, cropped to fill [modifier]'s bounds, with [transform] applied to it. */
@Composable
fun HeaderImage(painter: Painter, transform: ImageTransform, modifier: Modifier = Modifier) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = transform.transform(modifier),
        contentScale = ContentScale.Crop
    )
}
