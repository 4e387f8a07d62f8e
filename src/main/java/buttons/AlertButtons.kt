package buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme.LocalAppColors

/** A round-ended button filled with the theme's accent gradient. */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier.background(Brush.horizontalGradient(listOf(colors.primary, colors.tertiary)), CircleShape),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        content = content
    )
}

/** A round-ended button on a see-through [color], for the secondary choice under a gradient button. */
@Composable
fun TransparentButton(
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    ColoredButton(onClick, color, modifier, content)
}
