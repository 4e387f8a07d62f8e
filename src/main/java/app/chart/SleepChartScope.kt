package app.chart

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import axis.ChartAxisPosition
import app.text.toAnnotatedString
import com.dorbenor.ui.chart.PriraLorChartPhase

/** Where a chart's texts are drawn: one line each, in the given style. */
interface ChartTextScope {
    @Composable
    fun ChartText(text: CharSequence, style: TextStyle, modifier: Modifier, textAlign: TextAlign) {
        Text(text = text.toAnnotatedString(), modifier = modifier, style = style, textAlign = textAlign, maxLines = 1)
    }
}

/** The text styles and spacing of a chart's labels, taken from its style. */
class ChartLabelTheme(val horizontalLabelStyle: TextStyle, val verticalLabelStyle: TextStyle, val itemSpacing: Dp)

/** What the chart composables share: the style, the time formatter and the labels that fit on each axis. */
class SleepChartScope(val style: SleepChartStyle, val formatter: (Long) -> String) : ChartTextScope {

    val theme = ChartLabelTheme(style.labelStyle, style.valueStyle, style.padding)

    /** The height of one label with its padding; the value axes fit as many labels as it allows. */
    val labelHeight: MutableState<Dp> = mutableStateOf(
        with(style.density) {
            (if (style.valueStyle.fontSize.isSpecified) style.valueStyle.fontSize.toDp() else 12.dp) + style.padding * 2
        }
    )

    /** The labels that each value axis shows now, for the grid lines drawn at them. */
    val visibleLabels = mutableMapOf<ChartAxisPosition, List<ChartLabel>>()

    /** Places a label on its anchor within the space it is given. */
    fun anchorLabel(modifier: Modifier, anchor: Alignment): Modifier = modifier.wrapContentSize(anchor)
}

object SleepPhasesChartDefaults {
    val Spacing = 4.dp
    val LegendDotSize = 8.dp
}

/** The phase's colour in the chart palette: its band from the top. */
val PriraLorChartPhase.colorIndex: Int
    get() = index
