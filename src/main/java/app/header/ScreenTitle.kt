/*
 * Draws the title text across the full width, with the padding and the text style both read from
 * the theme's composition locals at composition time.
 */
package app.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme3.LocalAppDimens
import theme.LocalTextStyles

/** A screen's title line at the top of its column. */
@Composable
fun ScreenTitle(title: String) {
    Text(
        title,
        modifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.screenPadding),
        style = LocalTextStyles.current.pageTitle,
    )
}
