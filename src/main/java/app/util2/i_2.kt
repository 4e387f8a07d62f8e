/*
 * Draws a Compose Image inside composeAt(composer), with a null modifier or alignment replaced by
 * Modifier and Alignment.Center; bits 16 and 32 of defaults force contentScale to Fit and alpha to
 * 1f.
 */
package app.util2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.util2.composeAt

/** Image(painter) at the composer's place, the arguments whose bits are set in defaults left at their defaults. */
object i_2 {
    /**
     * Only bits 16 and 32 of defaults are read, so a passed contentScale or alpha is dropped only
     * when its bit is set.
     */
    @JvmStatic
    fun f(
        painter: Painter,
        modifier: Modifier?,
        contentDescription: String?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeAt(composer) {
        // For example, defaults 48 sets both bits and gives Fit at alpha 1f, while defaults 0
        // keeps an alpha of 0.5f.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier ?: Modifier,
            alignment = alignment ?: Alignment.Center,
            contentScale = if (defaults and 16 != 0) ContentScale.Fit else contentScale ?: ContentScale.Fit,
            alpha = if (defaults and 32 != 0) 1f else alpha,
        )
    }
}
