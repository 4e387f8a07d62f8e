package app.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.scaffold.topbar.ContentEndAlignment
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import com.dorbenor.ui.chart.PriraLorChartPhase
import marker.ChartMarker

/** Data with no phase segments draws nothing. */
val SleepPhasesChartData.isVisible: Boolean
    get() = (canvasData as? PhasesCanvasData)?.segments?.isNotEmpty() ?: true

/**
 * The hypnogram: the phase layer of the data's canvas (gradient or solid) over the whole space of
 * [layout], with the selected phase's bands drawn again on top and the marker over all.
 */
@Composable
fun ChartTextMeasurer.renderHypnogram(
    layout: ConstraintLayoutScope,
    data: SleepPhasesChartData,
    selectedPhase: PriraLorChartPhase?,
    onChartClick: (() -> Unit)?,
    enabled: Boolean,
    style: SleepChartStyle,
    marker: ChartMarker?
) {
    val colors = ThemeUtils.LocalAppColors.current as ThemeColorsAdapter
    val layer = remember(data.canvasData, colors, style) { data.canvasData.createMeasurePolicy(colors, style) }
    val ref = layout.createRef()
    var modifier = with(layout) {
        Modifier.constrainAs(ref) {
            linkTo(parent.start, parent.top, parent.end, parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
    if (onChartClick != null) modifier = modifier.clickable(enabled = enabled, onClick = onChartClick)
    Box(modifier) {
        Canvas(Modifier.fillMaxSize()) {
            layer.drawBackground(this)
            layer.draw(this)
            if (selectedPhase != null) layer.drawPhase(this, selectedPhase)
            layer.drawForeground(this)
            layer.drawOverlay(this)
        }
        marker?.invoke(this)
    }
}

/** The phase segments alone, without selection, click or marker. */
@Composable
fun ChartTextMeasurer.renderPhaseSegments(layout: ConstraintLayoutScope, data: SleepPhasesChartData) {
    renderHypnogram(layout, data, null, null, true, defaults as SleepChartStyle, null)
}

/** The chart: the data's phase segments, with the time labels of its bottom axis below them. */
@Composable
fun ChartTextMeasurer.renderChartContent(data: SleepChartData, axes: ChartAxes) {
    Column(Modifier.fillMaxSize()) {
        ConstraintLayout(Modifier.fillMaxWidth().weight(1f)) {
            renderPhaseSegments(this, data)
        }
        if (!axes.bottomLabels.isHidden) {
            renderHorizontalAxis(this@renderChartContent, axes.bottomLabels as DecoratedItemsProvider, ContentEndAlignment(0), padding)
        }
    }
}

/** Places a label on its anchor within the space it is given. */
fun ChartTheme.anchorLabel(modifier: Modifier, anchor: Alignment): Modifier = modifier.wrapContentSize(anchor)

object SleepPhasesChartDefaults {
    val Spacing = 4.dp
    val LegendDotSize = 8.dp
}

/** The phase's colour in the chart palette: its band from the top. */
val PriraLorChartPhase.colorIndex: Int
    get() = index
