/*
 * Lays out a screen as a column: a weighted area that stacks a header panel over a scrolling body,
 * then a footer below it. The header's measured size goes into panelSize, and PanelSizeFunction
 * turns it into the body's top padding, so the body starts where the header ends.
 */
package app.layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isFinite
import insets.horizontalOnly
import modifiers.edgeInsets
import spacer.VerticalSpacer
import ui.verticalScrolling

internal class ScreenContentLayout(
    private val content: @Composable (ScreenDefaults) -> Unit,
    private val style: ScreenDefaults,
    private val weight: Dp,
    private val fill: Boolean,
    private val insets: PaddingValues,
    private val typography: ScrollState,
    private val header: @Composable (ScreenDefaults) -> Unit, private val body: @Composable (ScreenDefaults) -> Unit, private val footer: @Composable (ScreenDefaults) -> Unit,
) {
    /**
     * Fails with IllegalArgumentException when maxHeight is infinite, before anything is composed.
     */
    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        // An unbounded height means a scrolling parent, which this layout does not support.
        require(scope.maxHeight.isFinite) {
            "BasicScreenLayout is not designed to be used in vertically scrolling container as it's already scrolling the content!"
        }
        Column {
            // Starts at zero, so until onSizeChanged reports the header's size, the body is padded
            // by the lower clamp bound plus weight.
            val panelSize = remember { mutableStateOf(IntSize.Zero) }
            val density = LocalDensity.current
            // Keyed on density and scope, so a new scope recomputes the header height as the upper
            // fraction of maxHeight; for example, 0.45 of 800dp is 360dp.
            val sheetHeight = remember(density, scope) {
                derivedStateOf { scope.maxHeight * style.offsetFraction.endInclusive }
            }
            val layoutDensity = LocalDensity.current
            val inspectionMode = LocalInspectionMode.current
            // In inspection mode, fixed is true, so the padding is the upper fraction of maxHeight
            // without waiting for a measurement.
            val panelHeight = remember(layoutDensity, weight, inspectionMode, scope) {
                derivedStateOf(PanelSizeFunction(scope, layoutDensity, weight, style, panelSize, inspectionMode))
            }
            // The weight takes the height left after the spacer and footer, and
            // propagateMinConstraints passes the minimum size to both children.
            Box(
                modifier = Modifier.weight(1f, fill).fillMaxSize(),
                propagateMinConstraints = true,
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The size reported here is the one set by the height modifier that follows.
                    Box(modifier = Modifier.onSizeChanged { panelSize.value = it }.height(sheetHeight.value)) {
                        header(style)
                    }
                }
                // The 16dp spacing serves for the edge insets and the bottom padding. The two top
                // paddings add up, so the body starts panelHeight plus the top inset down.
                val spacing = 16.dp
                // The scrolling body starts below the header panel.
                Box(
                    modifier = Modifier
                        .edgeInsets(spacing, spacing)
                        .verticalScrolling(typography, true)
                        .fillMaxWidth()
                        .padding(top = panelHeight.value)
                        .padding(top = insets.calculateTopPadding())
                        .padding(insets.horizontalOnly())
                        .padding(bottom = spacing),
                    propagateMinConstraints = true,
                ) {
                    body(style)
                }
            }
            // The footer follows half the bottom inset and is padded by the full bottom inset plus
            // style.gap.
            VerticalSpacer(insets.calculateBottomPadding() / 2)
            Box(
                modifier = Modifier
                    .padding(insets.horizontalOnly())
                    .padding(bottom = insets.calculateBottomPadding())
                    .padding(bottom = style.gap),
            ) {
                footer(style)
            }
        }
        // This content is emitted after the Column rather than inside it.
        content(style)
    }
}
