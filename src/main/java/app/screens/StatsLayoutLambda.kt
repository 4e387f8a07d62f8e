/*
 * Returns composable lambdas for screen layouts. screenLayoutContent stacks these in one full-size
 * column: an optional header, a weighted body, a spacer, a centered bottom bar and a spacer as
 * tall as the bottom padding. statsWidgetContent draws a StatsChart whose selection writes back to
 * a shared int state.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.range.StatsRange
import app.stats.StatsChart
import app.stats.StatsData
import app.theme.LocalAppDimens
import spacer.VerticalSpacer
import app.ui.modifiers.horizontalOnly

fun screenLayoutContent(
    header: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    padding: PaddingValues,
    bottomBar: @Composable BoxScope.() -> Unit,
    scrollable: Boolean,
    content: @Composable BoxWithConstraintsScope.() -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = scope@{
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header and content get the outer BoxWithConstraints scope, so their constraints
        // describe the whole layout, not the inner box.
        header?.invoke(this@scope)
        // weight(1f) gives the body whatever height the header and bottom bar leave, which keeps
        // the bar at the bottom.
        var bodyModifier: Modifier = Modifier.weight(1f)
        if (scrollable) {
            // Scrolling is chained after the weight, so the body keeps its bounded height and
            // scrolls inside it.
            bodyModifier = bodyModifier.verticalScroll(rememberScrollState())
        }
        // Only top and horizontal padding apply here; the bottom padding becomes the final spacer
        // below the bar.
        Box(
            modifier = bodyModifier
                .fillMaxWidth()
                .padding(top = padding.calculateTopPadding())
                .padding(padding.horizontalOnly()),
            propagateMinConstraints = true
        ) {
            content(this@scope)
        }
        VerticalSpacer(LocalAppDimens.current.sectionSpacing)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding.horizontalOnly()),
            contentAlignment = Alignment.Center
        ) {
            bottomBar()
        }
        VerticalSpacer(padding.calculateBottomPadding())
    }
}

/**
 * The index setter is remembered per state object, so no new lambda is made on each recomposition.
 */
fun statsWidgetContent(
    stats: StatsData,
    selectedIndex: MutableIntState,
    showDetails: Boolean,
    range: StatsRange,
    progress: State<Float>
): @Composable ColumnScope.() -> Unit = {
    StatsChart(
        stats,
        remember(selectedIndex) { { index: Int -> selectedIndex.intValue = index } },
        progress.value,
        showDetails,
        range
    )
}
