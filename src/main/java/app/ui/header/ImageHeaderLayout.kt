/*
 * Lays out a sheet with a header image as one vertically scrolling Column. It casts a composable
 * lambda to its (Composer, Int) form and runs it with the caller's composer. The slot parameters
 * are typed Any, and Slot casts each one to ComposableLambda, so any other value throws
 * ClassCastException. topBar, imageOffset, fillImage, overlayTopBar, changed and defaults are
 * never read.
 */
package app.ui.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.layout.ScreenDefaults

/**
 * A sheet with a header image: the image across the top, then [content], then [footer] and
 * [bottomBar], scrolling together. The slots are the screen's composable lambdas (q1.b_2), handed the screen defaults.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ImageHeaderLayout(
    image: Painter,
    footer: Any,
    modifier: Modifier,
    imageOffset: Float,
    fillImage: Boolean,
    overlayTopBar: Boolean,
    topBar: Any?,
    bottomBar: Any,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val layout: @Composable () -> Unit = {
        val screenDefaults = ScreenDefaults.Default
        Column(modifier.verticalScroll(rememberScrollState())) {
            // The image spans the full width, and its height follows from its aspect ratio.
            Image(image, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            // Every slot gets ScreenDefaults.Default, not a value from the caller.
            Slot(content, screenDefaults)
            Slot(footer, screenDefaults)
            Slot(bottomBar, screenDefaults)
        }
    }
    (layout as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * Passes 0 as the changed flags and uses the current composer.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun Slot(block: Any, defaults: ScreenDefaults) {
    (block as ComposableLambda).invoke(defaults, currentComposer, 0)
}
