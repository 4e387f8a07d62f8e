/*
 * Builds a vertical screen layout with a full-width header box, where the top bar is drawn over
 * the header, followed by a padded, centered column that holds the main content and then the
 * bottom content. Both public overloads pass into the one private layout. The header overload sets
 * no top bar, always scrolls, and wraps its plain content lambda to fit the ScreenDefaults
 * receiver. Padding and spacing come from ScreenDefaults.Default.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.layout.ScreenDefaults

/**
 * A sheet's layout: [image] across the top with [topBar] over it, then [content] and [bottomContent] in a
 * column, spaced and padded by the layout defaults; the whole scrolls when [scrollable].
 */
@Composable
fun BasicScreenLayout(
    image: Painter,
    bottomContent: @Composable ScreenDefaults.() -> Unit,
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    topBar: @Composable ScreenDefaults.() -> Unit = {},
    content: @Composable ScreenDefaults.() -> Unit,
) {
    // A null contentDescription marks the image as decorative for accessibility. FillWidth scales
    // it to the full width and keeps its aspect ratio.
    ScreenLayout(
        { Image(image, contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth) },
        bottomContent, modifier, scrollable, topBar, content,
    )
}

/** The same layout with [header] across the top in place of an image. */
@Composable
fun BasicScreenLayout(
    header: @Composable () -> Unit,
    bottomContent: @Composable ScreenDefaults.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = ScreenLayout(header, bottomContent, modifier, true, {}, { content() })

@Composable
private fun ScreenLayout(
    header: @Composable () -> Unit,
    bottomContent: @Composable ScreenDefaults.() -> Unit,
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    topBar: @Composable ScreenDefaults.() -> Unit = {},
    content: @Composable ScreenDefaults.() -> Unit,
) {
    val defaults = ScreenDefaults.Default
    // The scroll state is remembered, so the position survives recomposition. The caller's
    // modifier is applied before the scroll.
    val scrollModifier = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
    Column(modifier = modifier.then(scrollModifier), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Box draws later children on top, so the header must come first for the top bar to
            // overlay it.
            header()
            defaults.topBar()
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(defaults.contentPadding),
            verticalArrangement = Arrangement.spacedBy(defaults.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content always comes above the bottom content, separated by contentSpacing.
            defaults.content()
            defaults.bottomContent()
        }
    }
}
