package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space [width] wide. */
@Composable
fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))
