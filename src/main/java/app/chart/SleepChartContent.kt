package app.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import axis.ChartAxisPosition
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import com.dorbenor.ui.chart.PriraLorChartPhase
import marker.ChartMarker
import placement.horizontalFraction
import kotlin.math.floor

/** Data with no phase segments draws nothing. */
val SleepPhasesChartData.isVisible: Boolean
    get() = (canvasData as? PhasesCanvasData)?.segments?.isNotEmpty() ?: true

/**
 * The hypnogram: the phase layer of the data's canvas (gradient or solid) over the whole space of
 * [layout], with the selected phase's bands drawn again on top and the marker over all.
 */
@Composable
fun SleepChartScope.renderHypnogram(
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
fun SleepChartScope.renderPhaseSegments(layout: ConstraintLayoutScope, data: SleepPhasesChartData) {
    renderHypnogram(layout, data, null, null, true, style, null)
}

/**
 * The labels of a time axis along the width, as many as fit: each at its position, or spread
 * evenly where they have none; below the chart, or above it on Top.
 */
@Composable
fun SleepChartScope.renderTimeLabels(axis: TimeAxis, position: ChartAxisPosition, labelOffset: Dp, maxWidth: Dp) {
    val labels = axis.labels(floor(maxWidth / labelHeight.value).toInt().coerceAtLeast(1))
    val offset = if (position == ChartAxisPosition.Top) -labelOffset else labelOffset
    Box(Modifier.fillMaxWidth().offset(y = offset)) {
        if (labels.any { !it.position.isFinite() }) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                for (label in labels) renderText(label.text, theme.horizontalLabelStyle, Modifier)
            }
        } else {
            for (label in labels) {
                renderText(label.text, theme.horizontalLabelStyle, Modifier.horizontalFraction(label.position))
            }
        }
    }
}

/** The chart: the data's phase segments, with the time labels of its bottom axis below them. */
@Composable
fun SleepChartScope.renderChartContent(data: SleepChartData, axes: ChartAxes) {
    Column(Modifier.fillMaxSize()) {
        ConstraintLayout(Modifier.fillMaxWidth().weight(1f)) {
            renderPhaseSegments(this, data)
        }
        if (!axes.bottomLabels.isHidden) {
            renderTimeLabels(axes.bottomLabels, ChartAxisPosition.Bottom, theme.itemSpacing, Dp.Unspecified)
        }
    }
}
