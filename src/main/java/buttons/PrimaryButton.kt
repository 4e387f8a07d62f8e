package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The screen's main action button, filled with [color]. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier,
    color: Color,
    content: @Composable RowScope.() -> Unit
) = ColoredButton(onClick, color, modifier, content)
