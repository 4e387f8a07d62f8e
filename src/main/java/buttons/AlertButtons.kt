package buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.theme3.AppColors
import styles.GradientColors
import theme.LocalAppColors

/** A round-ended button filled with the theme's accent gradient. */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    gradient: GradientColors? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    val colors = LocalAppColors.current
    // A given gradient's set colours (at least two), else the accent pair.
    val gradientColors = gradient?.let { listOfNotNull(it.start, it.middle, it.end) }?.takeIf { it.size > 1 }
        ?.map { Color(it.value.toULong()) } ?: listOf(colors.primary, colors.tertiary)
    // The label reads in the theme's dark text colour on a light fill (the light button gradient), else light.
    val labelColor = if (gradientColors.first().luminance() > 0.5f) Color(AppColors.Default.textPrimary.toULong()) else colors.buttonText
    Button(
        onClick = onClick,
        modifier = modifier.background(Brush.horizontalGradient(gradientColors), CircleShape),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = labelColor),
        contentPadding = contentPadding,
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
