package charts

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import theme.LocalColors
import theme.LocalTypography

/** The text styles of a chart's axis: [label] for the time labels under the bars. */
class ChartTextStyles(val label: TextStyle)

/** The chart text styles of the current theme: the label style in the chart's label colour. */
@Composable
fun chartTextStyles(): ChartTextStyles =
    ChartTextStyles(LocalTypography.current.label.copy(color = LocalColors.current.labelText))
