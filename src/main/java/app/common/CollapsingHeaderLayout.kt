package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * A screen with [header] above its scrolling [content] (each a composable lambda; the header follows the
 * content's scroll state itself), and [topBar], when given, drawn over the header.
 */
@Composable
fun CollapsingHeaderLayout(header: ComposableLambda, modifier: Modifier, topBar: ComposableLambda?, content: ComposableLambda) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth()) {
            header.invoke(currentComposer, 0)
            topBar?.invoke(currentComposer, 0)
        }
        content.invoke(currentComposer, 0)
    }
}
