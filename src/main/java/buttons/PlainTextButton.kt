package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A button drawn as its text alone (Material's TextButton), for the secondary choice under a main button. */
@Composable
fun PlainTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    TextButton(onClick = onClick, modifier = modifier, content = content)
