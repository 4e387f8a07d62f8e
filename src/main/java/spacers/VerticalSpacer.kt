package spacers

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme3.LocalAppDimens

/** An empty gap of [height] in a column, by default the theme's spacer height: spacer.VerticalSpacer. */
@Composable
fun VerticalSpacer(height: Dp = LocalAppDimens.current.spacerHeight) = spacer.VerticalSpacer(height)
