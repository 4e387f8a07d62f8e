/*
 * Wraps the Material 3 Button and gives it the app's default corner radius from AppDimens. Every
 * other argument passes straight through, except the colours: a given containerColor overrides the
 * container colour inside colors.
 */
package app.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import app.theme3.AppDimens

/**
 * The app's filled button: a Material button with the app's corner radius. A given [containerColor]
 * replaces the container colour of [colors].
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    containerColor: Color = Color.Unspecified,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // takeOrElse keeps colors.containerColor when containerColor is left Unspecified, which is the
    // default. For example, Color.Red gives a red container, while the content and disabled
    // colours of colors stay as given.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors.copy(containerColor = containerColor.takeOrElse { colors.containerColor }),
        contentPadding = contentPadding,
        content = content,
    )
}
