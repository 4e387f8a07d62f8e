/*
 * Draws a Material Button filled with the given colour; TransparentButton, PrimaryButton and
 * FilledButton hand on to it.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A button filled with [color]. */
@Composable
fun ColoredButton(
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Only the container colour changes; the label colour stays at Material's default.
    Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = color), content = content)
}
