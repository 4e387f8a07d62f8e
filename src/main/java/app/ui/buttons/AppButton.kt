package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's filled button (app.screen.AppButton) in [containerColor]. */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Color,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) = app.screen.AppButton(onClick, modifier, containerColor = containerColor, contentPadding = contentPadding, content = content)
