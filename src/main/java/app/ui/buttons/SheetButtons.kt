package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import styles.GradientColors

/** A round-ended button filled with [gradient]: buttons.GradientButton. */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    gradient: GradientColors? = null,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) = buttons.GradientButton(onClick, modifier, gradient, enabled = enabled, content = content)

/** A button with no fill, its label alone (Material's TextButton), for the secondary choice. */
@Composable
fun TransparentButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    TextButton(onClick = onClick, modifier = modifier, content = content)
