/*
 * Wraps Material3's Button and passes through the caller's colours, padding, modifier and content.
 * It adds a one-dp border in borderColor and leaves the shape at Button's default.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A round-ended chip: Material's button with a thin [borderColor] border. */
@Composable
fun ChipButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    borderColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The arguments after modifier are named, so they bind to Button's parameters by name.
    Button(onClick, modifier, colors = colors, border = BorderStroke(1.dp, borderColor), contentPadding = contentPadding, content = content)
}
