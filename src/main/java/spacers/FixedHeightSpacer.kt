package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An empty gap of [height] in a column. */
@Composable
fun FixedHeightSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
