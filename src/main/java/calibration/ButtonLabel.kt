/*
 * Returns a row-scoped label that shows any value as text, coloured as selected when value equals
 * index, else as unselected.
 */
package calibration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.LocalAppColors

fun ButtonLabel(s: Any?, value: Int, index: Int): @Composable RowScope.() -> Unit = {
    Text(
        text = (s).toString(),
        color = if (value == index) LocalAppColors.current.selectedColor else LocalAppColors.current.unselectedColor
    )
}
