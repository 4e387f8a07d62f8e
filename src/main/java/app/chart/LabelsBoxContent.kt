/*
 * Lays out evenly spaced chart axis labels across the available width. A single remembered
 * computation estimates one label's width from character count, works out how many labels fit,
 * fetches that many segments and records them in the measurer's cache under `key`. The drawing
 * loop then centres each label on its fractional position and keeps it inside the box.
 */
package app.chart

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.times
import app.theme3.AppDimens
import app.scaffold.topbar.Alignment
import kotlin.math.floor

internal class LabelsBoxContent(
    val labels: DecoratedItemsProvider,
    val spacing: Float,
    val state: ChartTextMeasurer,
    val key: Alignment,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    
    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        // Recomputed only when one of the listed inputs changes; the local `labels` shadows the
        // property and holds the fetched segments.
        val (labels, labelWidth) = remember(labels, spacing, boxScope.maxWidth, state, key) {
            // Small label sets are scanned for the longest text; larger ones use the first label as an estimate.
            val labelWidth = when {
                labels.itemCount <= 16 -> {
                    labels.getSegments(labels.itemCount)
                        .maxByOrNull { it.label.length }?.label
                }
                
                else -> labels.getSegments(1).getOrNull(0)?.label
            }
            // For example, with a charWidth of 8dp, a 5-character label and 4dp padding, the width
            // is 44dp; with no label it stays unspecified.
            val labelsAreaWidth =
                (labelWidth?.let { state.charWidth * it.length } ?: Dp.Unspecified) + AppDimens.labelPadding
            
            val items = when {
                labelsAreaWidth.isUnspecified -> emptyList()
                else -> {
                    // For example, 300dp / 44dp = 6.8, which floors to 6 slots; at least one
                    // segment is still requested when a label is wider than the box.
                    val slotsCount = floor(boxScope.maxWidth / labelsAreaWidth).toInt()
                    labels.getSegments(
                        if (slotsCount < 1) 1 else slotsCount
                    )
                }
            }
            state.measureCache.put(key, items)
            items to labelsAreaWidth
        }
        
        labels.forEach { (label, position, decorations) ->
            val startWidthMax = (boxScope.maxWidth - labelWidth).coerceAtLeast(0.dp)
            val startX = position * boxScope.maxWidth
            val start = startX - labelWidth / 2
            val paddedStart = start.coerceIn(0.dp, startWidthMax)
            
            renderText(
                text = label,
                style = state.defaults.valueStyle,
                modifier = with(state) {
                    // Each label gets a fixed slot width, and its text is centred inside that
                    // slot.
                    Modifier
                        .offset(
                            x = paddedStart
                        )
                        .width(
                            labelWidth
                        )
                        .wrapContentWidth(androidx.compose.ui.Alignment.CenterHorizontally)
                        .decorate(decorations)
                },
                chartState = state,
            )
        }
    }
    
}
