/*
 * Draws one option as a full-width Surface with the item corner radius, holding content padded by
 * the content spacing. The card is clickable only when a handler is given.
 */
package app.ui.option

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme3.AppDimens

/** A rounded card in [color] holding one option; tapping it calls [onClick] unless that is null. */
@Composable
fun OptionCard(onClick: (() -> Unit)?, color: Color, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(AppDimens.itemCornerRadius)
    // Both branches share this padded content, so clickable and plain cards look the same.
    val inner: @Composable () -> Unit = { Box(Modifier.padding(AppDimens.contentSpacing)) { content() } }
    // A null onClick picks the Surface without a click handler, so tapping calls nothing and shows
    // no click feedback.
    if (onClick != null) {
        Surface(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = shape, color = color, content = inner)
    } else {
        Surface(modifier = modifier.fillMaxWidth(), shape = shape, color = color, content = inner)
    }
}
