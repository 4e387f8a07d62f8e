package spacers

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import spacer.VerticalSpacer

/** An empty gap of [height] in a column: spacer.VerticalSpacer under the name the alert imports. */
@Composable
fun FixedHeightSpacer(height: Dp) = VerticalSpacer(height)
