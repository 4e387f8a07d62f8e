package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space [height] tall. */
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))
