/*
 * Builds the goals list screen and a segment picker in Compose, and adds a walker that finds
 * vertically scrollable semantics nodes. SegmentsScreen gets DailyGoalViewModel from Koin and
 * collects its uiState. It passes that state to SegmentsContent, which renders SoundsScreenContent
 * inside AppTheme. Row taps are wrapped in GoalClickEvent before they reach onItemClick, and
 * checkbox taps go to the view model. SegmentPicker keeps its own remembered copy of the
 * selection, seeded once from values, and after each change reports a new SelectionTarget through
 * submit.
 */
@file:JvmName("GoalsScreenKt")

package app.goals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.roundToIntRect
import com.dorbenor.app.R
import com.dorbenor.app.debug.model.SegmentType
import com.dorbenor.app.ui.sounds.SoundsScreenContent
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.koin.androidx.compose.koinViewModel
import app.ralvonex.RalvoNexType
import app.dailygoal.DailyGoalListUiState
import app.dailygoal.DailyGoalViewModel
import app.dailygoal.DailyGoalUiItem
import app.dailygoal.GoalClickEvent
import app.sleepstats.SleepStatsCard
import app.style.SelectionTarget
import theme.AppTheme
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalTextStyles
import app.chart.ChartUtils.formatDecimals

/** Segments screen: wires the goals view model into the segments content. */
@Composable
fun SegmentsScreen(onBackButtonClick: () -> Unit, onItemClick: (Any?) -> Unit) {
    val viewModel = koinViewModel<DailyGoalViewModel>()
    // collectAsState recomposes this screen on every new uiState emission.
    val uiState by viewModel.uiState.collectAsState()
    // The same onItemClick is used twice: wrapped in GoalClickEvent for row taps, and unwrapped
    // for the RalvoNexType callback that SegmentsContent forwards.
    SegmentsContent(
        state = uiState,
        onBack = onBackButtonClick,
        // A row's tap goes to the fragment (DailyGoalListFragment's onSelect), which opens the goal.
        onItemAction = { onItemClick(GoalClickEvent(it)) },
        onItemClick = onItemClick,
        onSelect = viewModel::onCheckboxClick,
    )
}

/** Segments content: state, back button, item and selection callbacks. */
@Composable
fun SegmentsContent(
    state: DailyGoalListUiState,
    onBack: () -> Unit,
    onItemAction: (DailyGoalUiItem) -> Unit,
    onItemClick: (RalvoNexType) -> Unit,
    onSelect: (DailyGoalUiItem) -> Unit,
) {
    AppTheme {
        // The callbacks are renamed on the way down: onItemAction becomes onItemClick, and
        // onItemClick becomes onViewSleepChart.
        SoundsScreenContent(
            state = state,
            onBackButtonClick = onBack,
            onItemClick = onItemAction,
            onViewSleepChart = onItemClick,
            onCheckboxClick = onSelect,
        )
    }
}

/** Segment picker: selection of segment types and their debug chart types. */
@Composable
fun SegmentPicker(
    values: SelectionTarget,
    onSelectionChange: (SelectionTarget) -> Unit,
    modifier: Modifier,
) {
    // Every remember here has no keys, so all of this state is built once per composition. Passing
    // a new values argument later does not reset it.
    val kinds = remember { SegmentType.values().sortedBy { it.value } }
    val selections = remember {
        // Every SegmentType gets an entry, starting as true when values.kinds contains it. That is
        // why getValue further down cannot miss a key.
        kinds.map { segment -> segment to (segment in values.kinds) }.toMutableStateMap()
    }
    // This holds the chart chosen for each segment type; a segment with no entry shows no chart as
    // selected.
    val charts = remember { values.values.toMutableStateMap() }
    var scale by remember { mutableStateOf(values.scale) }
    // Reports the current selection, chart choices and scale.
    val submit: () -> Unit = remember {
        {
            // The lambda reads the state maps and scale when it runs, so it reports current
            // values. It keeps the onSelectionChange from the first composition. filterValues { it
            // }.keys yields only the toggled-on kinds, and toMap() hands over a snapshot instead
            // of the live state map.
            onSelectionChange(SelectionTarget(selections.filterValues { it }.keys, charts.toMap(), scale))
        }
    }
    val grouped = remember {
        // associateWith keeps the sorted order of kinds, so the chart rows appear in the same
        // order as the toggle row.
        kinds.associateWith { kind ->
            kind.kinds.sortedBy { chart -> chart.value }
        }
    }
    Column(Modifier.background(LocalAppColors.current.background).then(modifier)) {
        Column(Modifier.padding(LocalAppDimens.current.contentPadding)) {
            Text("AwakeScale:${formatDecimals(2, scale)}x")
            // Five steps over 0.25 to 1.75 give seven stops 0.25 apart: 0.25, 0.5, and so on up to
            // 1.75. Dragging only updates the local scale, and submit runs once, when the drag
            // finishes.
            Slider(
                value = scale,
                onValueChange = { scale = it },
                valueRange = 0.25f..1.75f,
                steps = 5,
                onValueChangeFinished = { submit() },
            )
        }
        HorizontalDivider()
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each kind gets an equal share of the row width through weight(1f).
            kinds.forEach { kind ->
                val selected = selections.getValue(kind)
                Box(
                    Modifier
                        .weight(1f)
                        .height(LocalAppDimens.current.chipHeight)
                        .clickable {
                            // This flips the toggle and reports the change at once. Tapping twice
                            // returns the kind to its earlier state.
                            selections[kind] = !selections.getValue(kind)
                            submit()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // An unselected label is drawn at 75% alpha, and a selected one at full alpha.
                    Text(
                        text = kind.name,
                        color = kind.color.copy(alpha = if (selected) 1f else 0.75f),
                        style = LocalTextStyles.current.label,
                    )
                    // The BoxScope overload pins the bar to the bottom of this chip.
                    if (selected) ColorBar(kind.color)
                }
            }
        }
        HorizontalDivider()
        // Each segment type gets its own row of chart choices, tinted in that segment's colour.
        grouped.forEach { (segment, segmentCharts) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalAppDimens.current.chipHeight),
                horizontalArrangement = Arrangement.Center,
            ) {
                segmentCharts.forEach { chart ->
                    val selected = charts[segment] == chart
                    Box(
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                // This is a single choice per segment: a tap replaces the previous
                                // chart, and tapping the current one keeps it selected.
                                charts[segment] = chart
                                submit()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = chart.label,
                            color = segment.color.copy(alpha = if (selected) 1f else 0.75f),
                            style = LocalTextStyles.current.label,
                        )
                        if (selected) ColorBar(segment.color)
                    }
                }
            }
        }
    }
}

/** Goal item row: checkbox, title, subtitle and chevron. */
@Composable
fun GoalItem(goal: DailyGoalUiItem, onClick: () -> Unit, onCheckboxClick: () -> Unit) {
    // The whole row is clickable. SleepStatsCard gets its own onCheckboxClick, so a checkbox tap
    // is handled apart from a row tap.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = LocalAppDimens.current.itemHorizontalPadding,
                vertical = LocalAppDimens.current.itemVerticalPadding,
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SleepStatsCard(
            isChecked = goal.checked,
            onCheckboxClick = onCheckboxClick,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.textSpacing),
        ) {
            // The date is the title line, and the value is the body line below it.
            Text(text = goal.date, style = LocalTextStyles.current.title)
            Text(text = goal.value, style = LocalTextStyles.current.body)
        }
        // The chevron has a null contentDescription, so accessibility services treat it as
        // decorative.
        Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null)
    }
}

/** Colour bar drawn under a selected segment. */
@Composable
fun BoxScope.ColorBar(color: Color) {
    // align(Alignment.BottomCenter) is only available inside BoxScope, which is why this overload
    // is an extension.
    Box(
        Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(LocalAppDimens.current.indicatorHeight)
            .background(color),
    )
}

/** A colour bar in [tint] (a packed Color), as TintedIconLambda draws it. */
@Composable
fun ColorBar(tint: Long) {
    // Color(ULong) reads the packed colour bits as they are. With no BoxScope, the parent layout
    // decides where the bar goes.
    Box(
        Modifier
            .fillMaxWidth()
            .height(LocalAppDimens.current.indicatorHeight)
            .background(Color(tint.toULong())),
    )
}

/** Random RFC 4122 version 4 UUID as a string. */
@OptIn(ExperimentalUuidApi::class)
internal fun randomUuid(): String = Uuid.random().toString()

/**
 * Walks semantics nodes depth first and reports each scrollable one with non-empty bounds;
 * the nodes below a reported one are walked by a nested call with a greater depth.
 */
fun SemanticsNode.forEachScrollable(
    depth: Int,
    action: (ScrollableNode) -> Unit,
) {
    // The walk starts from the receiver's children, so the receiver itself is never reported.
    val unvisited = ArrayList<SemanticsNode>().apply { addAll(this@forEachScrollable.children) }
    while (unvisited.isNotEmpty()) {
        // Popping from the end makes this a stack. Children are pushed in order, so siblings are
        // visited last child first.
        val current = unvisited.removeAt(unvisited.lastIndex)

        // A skipped node's children are never pushed, so its whole subtree is left out.
        if (SemanticsProperties.HideFromAccessibility in current.config) continue
        if (current.config.contains(SemanticsProperties.Disabled)) continue

        // checkNotNull throws IllegalStateException when the node has no layout coordinates.
        val coordinates = checkNotNull(current.layoutInfo.coordinates) {
            "Expected semantics node to have a coordinator."
        }
        val bounds = coordinates.boundsInWindow().roundToIntRect()
        // After rounding, a node with zero width or height is dropped together with its subtree.
        if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) continue

        val scroll = current.config.getOrNull(SemanticsActions.ScrollByOffset)
        val scrollRange = current.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
        // A node counts only if it has the ScrollByOffset action and a vertical axis range with a
        // maxValue() above 0. Horizontal-only scrollers are not reported.
        if (scroll != null && scrollRange != null && scrollRange.maxValue() > 0f) {
            // For example, a call with depth 0 reports a top-level list at depth 1, and a list
            // nested inside it at depth 2.
            val nextDepth = depth + 1
            action(ScrollableNode(current, nextDepth, bounds, coordinates))
            // The reported node's children are not pushed onto this stack. The nested call walks
            // them, so each node is visited once.
            current.forEachScrollable(nextDepth, action)
        } else {
            // A node that does not scroll passes its children on at the same depth.
            unvisited += current.children
        }
    }
}
