/*
 * Renders the pieces of a sleep chart in Compose: axis labels and axis lines, a phase overview, a
 * hypnogram with a tappable phase legend, and the surface that hosts chart content. The two entry
 * points, renderPhaseChart and renderSleepChart, each build a ChartTextMeasurer from the chart
 * style and a remembered text measurer. They pass it as scope to helpers that lay labels out in
 * Box, Row or Column and draw lines or items on a Canvas. Vertical labels are counted from the
 * height available, and the measurer's measureCache keeps the labels last laid out for each axis
 * position.
 */
@file:JvmName("SleepChartRenderer")

package app.chart

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.scaffold.topbar.Alignment as ChartAxisPosition
import app.scaffold.topbar.AlignmentPresets
import axis.ChartLayout
import com.dorbenor.ui.chart.PriraLorChartPhase
import formatting.LocalChartFormatter
import marker.ChartMarker
import placement.horizontalFraction
import placement.verticalFraction
import app.theme3.AppColors
import theme.LocalAppColors
import theme.chartPalette
import theme.LocalAppDimens
import theme.LocalAppTypography
import motion.selectionTarget as emphasisAlpha
import kotlin.math.floor

/**
 * Hidden axes compose nothing. Otherwise the labels go in a padded box, and its constrained
 * maxHeight after padding decides how many labels fit.
 */
@Composable
@JvmName("renderSoundCard")
fun renderVerticalAxis(
    scope: ChartTextMeasurer,
    axis: ValueAxis,
    position: ChartAxisPosition,
    modifier: Modifier
) {
    if (axis.isHidden) return
    // Only AlignmentPresets.End pins labels to the top end; every other position, including
    // unusual ones, falls back to the top start.
    val alignment = if (position == AlignmentPresets.End) Alignment.TopEnd else Alignment.TopStart
    BoxWithConstraints(modifier.padding(axis.padding), contentAlignment = alignment) {
        renderVerticalLabels(scope, axis, position, maxHeight)
    }
}

/**
 * Fills the width, applies the axis padding and hands layout to LabelsBoxContent. It is invoked
 * directly with the BoxWithConstraints scope, so it can read the constraints.
 */
@Composable
@JvmName("renderBarSegment")
fun renderHorizontalAxis(
    scope: ChartTextMeasurer,
    axis: DecoratedItemsProvider,
    position: ChartAxisPosition,
    labelOffset: Dp
) {
    BoxWithConstraints(Modifier.fillMaxWidth().padding(axis.padding)) {
        // labelOffset.value is the plain dp number, not pixels, so 8.dp passes 8f.
        LabelsBoxContent(axis, labelOffset.value, scope, position).invoke(this)
    }
}

/**
 * Lays out labels in one of two ways, chosen once for the whole list: evenly spaced cells, or
 * placement at each label's own fraction of the width.
 */
@Composable
@JvmName("renderStatRows")
fun renderHorizontalLabels(
    scope: ChartTextMeasurer,
    axis: LabelAxis,
    modifier: Modifier
) {
    val labels = axis.labels
    Box(modifier.fillMaxWidth().padding(axis.padding)) {
        // Labels without a finite position share the width evenly
        if (labels.any { !it.position.isFinite() }) {
            // One label without a finite position switches every label to this layout, even labels
            // that have one. With four labels, each cell gets a quarter of the width, and the max
            // intrinsic height lets fillMaxHeight align all cells to the tallest label.
            Row(Modifier.height(IntrinsicSize.Max), horizontalArrangement = Arrangement.SpaceBetween) {
                for (label in labels) {
                    scope.renderText(
                        label.text,
                        scope.valueStyle,
                        scope.anchorLabel(
                            Modifier.fillMaxHeight().weight(1f).wrapContentWidth(Alignment.CenterHorizontally),
                            label.anchor
                        )
                    )
                }
            }
        } else {
            // Here every position is finite, and horizontalFraction places each label at that
            // fraction of the width before the anchor adjusts it.
            for (label in labels) {
                scope.renderText(
                    label.text,
                    scope.valueStyle,
                    scope.anchorLabel(Modifier.horizontalFraction(label.position), label.anchor)
                )
            }
        }
    }
}

/**
 * Chooses labels to fit maxHeight and writes them into measureCache under this position, then
 * draws them end-aligned at their vertical fractions.
 */
@Composable
@JvmName("renderSoundGrid")
fun renderVerticalLabels(
    scope: ChartTextMeasurer,
    axis: ValueAxis,
    position: ChartAxisPosition,
    maxHeight: Dp
) {
    // As many labels as fit into the available height, at least one
    val labels = remember(scope, axis, position, maxHeight) {
        // For example, 200 dp of height with a secondary line height of 16 gives 12.5, floored to
        // 12 labels; a height below one line gives 0, raised to 1 below.
        val count = floor(maxHeight / scope.secondaryLineHeight.value).toInt()
        // Visible labels are recorded inside remember, so the map is written only when the measurer,
        // axis, position or height changes, not on every recomposition.
        axis.labels(count.coerceAtLeast(1)).also { scope.measureCache[position] = it }
    }
    // drawBehind paints each label's decorations behind its text, and TextAlign.End keeps the
    // labels flush against the side nearest the plot.
    Box(Modifier.fillMaxHeight().padding(axis.padding)) {
        for (label in labels) {
            scope.renderText(
                label.text,
                scope.labelStyle,
                Modifier.verticalFraction(label.position).drawBehind { drawDecorations(label.decorations) },
                TextAlign.End
            )
        }
    }
}

/**
 * Vertical counterpart of renderHorizontalLabels, using labelStyle. It picks evenly spaced rows
 * when any position is not finite, or else fractional placement.
 */
@Composable
@JvmName("renderStatGrid")
fun renderVerticalLabelColumn(
    scope: ChartTextMeasurer,
    axis: LabelAxis,
    modifier: Modifier
) {
    val labels = axis.labels
    Box(modifier.padding(axis.padding)) {
        // Labels without a finite position share the height evenly
        if (labels.any { !it.position.isFinite() }) {
            // The max intrinsic width makes the column as wide as its widest label; with five
            // labels each gets a fifth of the height, centred vertically.
            Column(Modifier.width(IntrinsicSize.Max), verticalArrangement = Arrangement.SpaceBetween) {
                for (label in labels) {
                    scope.renderText(
                        label.text,
                        scope.labelStyle,
                        scope.anchorLabel(
                            Modifier.weight(1f).wrapContentHeight(Alignment.CenterVertically),
                            label.anchor
                        )
                    )
                }
            }
        } else {
            for (label in labels) {
                scope.renderText(
                    label.text,
                    scope.labelStyle,
                    scope.anchorLabel(Modifier.verticalFraction(label.position), label.anchor)
                )
            }
        }
    }
}

/**
 * Puts content inside ChartLayout with the given padding and passes the axes to content unchanged.
 */
@Composable
fun ChartTextMeasurer.renderChartSurface(
    modifier: Modifier,
    axes: ChartAxes,
    contentPadding: PaddingValues,
    content: @Composable (ChartAxes) -> Unit
) {
    ChartLayout(modifier, contentPadding) {
        content(axes)
    }
}

/**
 * Composes nothing when the data is not visible; otherwise renderPhaseSegments receives the
 * ConstraintLayout scope so it can constrain each segment.
 */
@Composable
@JvmName("renderSleepBar")
fun renderPhaseOverview(
    scope: ChartTextMeasurer,
    data: SleepPhasesChartData,
    modifier: Modifier
) {
    if (!data.isVisible) return
    ConstraintLayout(modifier) {
        scope.renderPhaseSegments(this, data)
    }
}

/**
 * Hidden axes draw nothing; otherwise drawLines gets the padded canvas's DrawScope together with
 * the measurer, position and brush.
 */
@Composable
@JvmName("renderTimeline")
fun renderAxisLines(
    scope: ChartTextMeasurer,
    axis: ValueAxis,
    position: ChartAxisPosition,
    brush: Brush,
    modifier: Modifier
) {
    if (axis.isHidden) return
    Canvas(modifier.padding(axis.padding)) {
        axis.drawLines(this, scope, position, brush)
    }
}

/**
 * Legend entry: a coloured dot beside a column holding the phase title and its percentage.
 */
@Composable
@JvmName("renderPhaseLabel")
fun renderPhaseLabel(
    scope: ChartTextMeasurer,
    phase: PriraLorChartPhase,
    color: Color,
    percentage: AnnotatedString,
    modifier: Modifier
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(scope.padding)) {
        Surface(
            modifier = Modifier.size(SleepPhasesChartDefaults.LegendDotSize).alignBy { it.measuredHeight },
            shape = CircleShape,
            color = color
        ) {}
        Column(
            Modifier.alignBy(FirstBaseline),
            verticalArrangement = Arrangement.spacedBy(scope.padding)
        ) {
            scope.renderText(stringResource(phase.titleRes), LocalAppTypography.current.labelMedium, Modifier)
            scope.renderText(
                percentage,
                LocalAppTypography.current.bodySmall.copy(color = LocalAppColors.current.textSecondary),
                Modifier
            )
        }
    }
}

/**
 * Stacks the hypnogram above a legend row. The selected phase stays emphasised, and clicks are
 * reported through the optional callbacks.
 */
@Composable
fun renderPhaseChart(
    data: SleepPhasesChartData,
    modifier: Modifier,
    selectedPhase: PriraLorChartPhase? = null,
    onChartClick: (() -> Unit)? = null,
    onPhaseClick: ((PriraLorChartPhase) -> Unit)? = null,
    enabled: Boolean = true,
    style: SleepChartStyle = rememberSleepChartStyle(),
    marker: ChartMarker? = null
) {
    // Delegated state, so every read of chartData inside the layouts sees the latest data passed
    // in.
    val chartData by rememberUpdatedState(data)
    val formatter = LocalChartFormatter.current
    val textMeasurer = rememberTextMeasurer()
    // The formatter is a remember key only, so a new formatter or style yields a fresh measurer;
    // the text measurer is remembered on its own.
    val scope = remember(style, formatter) { ChartTextMeasurer(style, textMeasurer) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(SleepPhasesChartDefaults.Spacing * 2)) {
        // Weight 1 gives the hypnogram all the height left after the legend row and the spacing.
        ConstraintLayout(Modifier.fillMaxWidth().weight(1f)) {
            scope.renderHypnogram(this, chartData, selectedPhase, onChartClick, enabled, style, marker)
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for ((phase, detail) in chartData.phaseDetails) {
                // Phases other than the selected one are dimmed
                val alpha by animateFloatAsState(
                    emphasisAlpha(0.25f, 1, phase == selectedPhase || selectedPhase == null)
                )
                // colorIndex must fall within phaseColors, or the lookup throws.
                val color = LocalAppColors.current.chartPalette.phaseColors[phase.colorIndex]
                var itemModifier = Modifier.alpha(alpha)
                // Items get the clip and click handler only when a callback exists. The clip comes
                // before clickable so the ripple keeps the rounded corners, and enabled = false
                // keeps the item shown but inert.
                if (onPhaseClick != null) {
                    itemModifier = itemModifier
                        .clip(RoundedCornerShape(LocalAppDimens.current.cornerSmall))
                        .clickable(enabled = enabled) { onPhaseClick(phase) }
                }
                renderPhaseLabel(
                    scope,
                    phase,
                    color,
                    AnnotatedString("${(detail as PhaseDetailsData).percentage}%"),
                    itemModifier.padding(LocalAppDimens.current.paddingSmall)
                )
            }
        }
    }
}

/**
 * Receiver form of the text helper; it forwards to the theme's drawText and centres text by
 * default.
 */
@Composable
fun ChartTheme.renderText(
    text: CharSequence,
    style: TextStyle,
    modifier: Modifier,
    textAlign: TextAlign = TextAlign.Center
) {
    drawText(text, style, modifier, textAlign)
}

/** A chart text drawn by the given theme; [textAlign] defaults as [ChartTheme.renderText]'s does. */
@Composable
@JvmName("renderText")
fun renderText(
    text: CharSequence,
    style: TextStyle,
    modifier: Modifier,
    textAlign: TextAlign = TextAlign.Center,
    chartState: ChartTheme,
) {
    // Parameter form of the same call, with the theme passed last.
    with(chartState) { drawText(text, style, modifier, textAlign) }
}

@Composable
fun ChartTextMeasurer.renderItem(item: ChartItem, modifier: Modifier) {
    Canvas(modifier) {
        // The item draws itself on this canvas, given both the DrawScope and the measurer that
        // owns its styles.
        item.draw(this, this@renderItem)
    }
}

@Composable
fun renderSleepChart(
    data: SleepChartData,
    modifier: Modifier,
    style: SleepChartStyle = rememberSleepChartStyle()
) {
    // Kept as State and read through value inside the content lambda, so content sees the newest
    // data without rebuilding the measurer.
    val chartData = rememberUpdatedState(data)
    val formatter = LocalChartFormatter.current
    val textMeasurer = rememberTextMeasurer()
    val scope = remember(style, formatter) { ChartTextMeasurer(style, textMeasurer) }
    // Padding is set on start, top and bottom only, leaving the end edge at zero.
    scope.renderChartSurface(
        modifier,
        chartData.value.axes,
        PaddingValues(
            start = LocalAppDimens.current.paddingMedium,
            top = LocalAppDimens.current.paddingMedium,
            bottom = LocalAppDimens.current.paddingMedium
        )
    ) { axes ->
        scope.renderChartContent(chartData.value, axes)
    }
}

/**
 * The default line brush takes the current content colour.
 */
@Composable
fun rememberSleepChartStyle(
    labelPadding: Dp = 4.dp,
    lineWidth: Dp = 1.dp,
    tickLength: Dp = 4.dp,
    lineBrush: Brush = SolidColor(LocalContentColor.current)
): SleepChartStyle {
    val density = LocalDensity.current
    // The style is rebuilt when the density, the line brush or one of the Dp sizes changes.
    return remember(density, labelPadding, lineWidth, tickLength, lineBrush) {
        // The constructor takes tickLength before lineBrush and lineWidth last, an order unlike
        // this function's parameters, so arguments must be matched by position when either
        // signature changes.
        SleepChartStyle(density, labelPadding, tickLength, lineBrush, lineWidth)
    }
}
