package chart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.PhaseDetailsData
import app.chart.SleepPhasesChartData
import app.ralvonex.RalvoNexModels
import widgets.TintedIcon

/*
 * The session's charts on the track screen: the sleep phases with their legend, and the debug
 * charts of the chosen segment types.
 */

/** Draws the debug charts: per segment type, its chart's bars side by side, as tall as their values. */
class ChartRenderer {
    fun draw(scope: DrawScope, model: RalvoNexModels) {
        val charts = model.chartModels.entries.toList()
        if (charts.isEmpty()) return
        val rowHeight = scope.size.height / charts.size
        charts.forEachIndexed { row, (segmentType, chart) ->
            // values hold each bar's width share and height share in turn.
            var x = 0f
            for (bar in chart.values.chunked(2)) {
                if (bar.size < 2) break
                val width = bar[0] * scope.size.width
                val height = bar[1] * rowHeight
                scope.drawRect(
                    color = segmentType.color,
                    topLeft = androidx.compose.ui.geometry.Offset(x, rowHeight * (row + 1) - height),
                    size = androidx.compose.ui.geometry.Size(width, height)
                )
                x += width
            }
        }
    }
}

/**
 * The sleep phases of a session: its duration and flag icons (a tap on them reports
 * [onHeaderClick]), each phase's share (a tap reports [onLegendClick]) and [overlay] below.
 */
@Composable
fun SleepPhaseChart(
    data: SleepPhasesChartData,
    modifier: Modifier,
    onHeaderClick: () -> Unit,
    onLegendClick: () -> Unit,
    interactive: Boolean,
    overlay: @Composable () -> Unit,
) {
    Box(modifier) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                Modifier.clickable(enabled = interactive, onClick = onHeaderClick),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(data.sessionDuration.toString())
                for (icon in data.sessionFlagsIcons) {
                    if (icon is Int) TintedIcon(painterResource(icon), tint = Color.White, contentDescription = null)
                }
            }
            Row(
                Modifier.fillMaxWidth().clickable(enabled = interactive, onClick = onLegendClick),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                for ((phase, detail) in data.phaseDetails) {
                    val share = detail as? PhaseDetailsData
                    // An equal share of the row each, so the last phase doesn't get only what the others leave.
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(phase.titleRes))
                        if (share != null) Text("${share.duration} (${share.percentage}%)")
                    }
                }
            }
            overlay()
        }
    }
}
