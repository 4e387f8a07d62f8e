package icons

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Loads the drawable [icon] and hands its painter to [content], centred. */
@Composable
fun IconBox(icon: Int, content: @Composable (Painter) -> Unit) {
    val painter = painterResource(icon)
    Box(contentAlignment = Alignment.Center) { content(painter) }
}
