package dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A horizontal line in [color], kept [startPadding] and [endPadding] away from the edges. */
@Composable
fun InsetDivider(color: Color, startPadding: Dp, endPadding: Dp) {
    HorizontalDivider(
        modifier = Modifier.padding(start = startPadding, end = endPadding),
        color = color
    )
}
