package components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors

/** A thin line between list rows, in the theme's outline colour. */
@Composable
fun AppDivider(modifier: Modifier = Modifier) =
    HorizontalDivider(modifier, color = LocalAppColors.current.outline)
