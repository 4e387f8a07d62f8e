/*
 * Lays the bar out as one full-width row, 56 dp tall, with end padding only, so the back button
 * sits at the start edge. Its colors and text style come from the theme's composition locals.
 */
package app.settings3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.LocalColors
import theme.LocalTypography

/** A settings screen's top bar: the back arrow, the title and, when given, actions at the end. */
@Composable
fun BackNavigationTopBar(
    title: String,
    onBackClick: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            // With a null contentDescription, accessibility services read no label for this icon.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = LocalColors.current.icon,
            )
        }
        // weight(1f) gives the title all the width left after the button and actions, so a long
        // title is cut to one line with an ellipsis instead of pushing the actions out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = LocalTypography.current.title.copy(color = LocalColors.current.textPrimary),
        )
        // The actions run in this RowScope, so they can use Row modifiers such as weight. A null
        // actions adds nothing after the title.
        actions?.invoke(this)
    }
}
