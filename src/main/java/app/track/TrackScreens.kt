/*
 * Compose screens for browsing tracked sessions. TrackScreen stacks SessionPager, a loading
 * overlay and the debug picker, and shows a modal sheet whenever the state's bottomSheet holds
 * anything other than None. Most composables here take a TrackStateHolder and draw nothing of
 * their own unless it is a TrackScreenState, whose getSelectedSession and getSessionSummary supply
 * the session data. Clicks are forwarded to ContentRequest and are disabled while isInteractive is
 * false. The phase chart is blurred or faded and covered by LockedOverlay until isLoaded turns
 * true.
 */
package app.track

import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import chart.ChartRenderer
import chart.SleepPhaseChart
import com.dorbenor.app.R
import com.dorbenor.app.ui.track.TrackUiState.BottomSheet
import com.dorbenor.app.ui.track.TrackUiState.StatsDetailItem
import components.LockedOverlay
import components.PagerIndicator
import components.SectionHeader
import components.TintedIcon
import spacer.VerticalSpacer
import components.bottomInsetsPadding
import components.sheetInsetsPadding
import app.ralvonex.RalvoNexModels
import format.formatValue
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography
import theme.SheetStyle
import widget.DebugChartPicker

@Composable
fun SessionContent(uiState: TrackStateHolder) {
    // Returns before emitting anything when the holder is not a TrackScreenState, so a loading
    // holder leaves this slot empty.
    if (uiState !is TrackScreenState) return

    // The summary is looked up once for the selected session and handed unchanged to every page;
    // if there is no summary, nothing is drawn.
    val sessionData = uiState.getSessionSummary(uiState.getSelectedSession()) ?: return

    Box(
        modifier = Modifier
            .background(LocalColors.current.backgroundGradient.toBrush())
            .sheetInsetsPadding()
            .fillMaxWidth()
    ) {
        // The page count lambda reads sessionCount, so the pager follows that value when it
        // changes.
        val pagerState = rememberPagerState { uiState.sessionCount }
        // Keyed on Unit, so syncSessionPager starts once when this Box enters composition and does
        // not restart when uiState changes.
        LaunchedEffect(Unit) {
            uiState.syncSessionPager(pagerState)
        }
        val spacing = LocalDimens.current.screenPadding
        // The bottom content padding adds bottomBarHeight to the normal spacing, leaving a strip
        // at the bottom where the PagerIndicator below is aligned.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(
                top = spacing,
                bottom = LocalDimens.current.bottomBarHeight + spacing
            ),
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            SessionDetailsPage(uiState, sessionData, page)
        }
        // Drawn after the pager inside the same Box, so it sits on top of the pages, anchored to
        // the bottom centre and lifted by the same spacing.
        PagerIndicator(
            pagerState,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = spacing)
        )
    }
}

@Composable
fun DebugGridPicker(uiState: TrackStateHolder, eventHandler: ContentRequest) {
    val state = uiState as? TrackScreenState
    // Both a non-loaded holder and a hidden debug grid produce no output, so the picker costs
    // nothing in normal use.
    if (state == null || !state.isDebugGridVisible) return

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Reads the current selection and reports changes straight to the event handler;
        // bottomInsetsPadding keeps the picker above the system bars.
        DebugChartPicker(
            state.debugGridSelection.value,
            eventHandler::onDebugGridSelectionChanged,
            Modifier
                .bottomInsetsPadding()
                .padding(bottom = LocalDimens.current.spacingLarge)
        )
    }
}

@Composable
fun StatusPanel(model: RalvoNexModels) {
    // Keyed on model, so a new ChartRenderer is created each time a different model arrives, while
    // redraws with the same model reuse it.
    val renderer = remember(model) { ChartRenderer() }

    Canvas(modifier = Modifier.fillMaxSize()) {
        renderer.draw(this, model)
    }
}

@Composable
fun SoundsTabContent(uiState: TrackScreenState, eventHandler: ContentRequest) {
    // Collects whether the user is currently dragging the day pager in SessionBody, so the
    // selector can react while a swipe is in progress.
    val isPagerDragged = uiState.pagerState.interactionSource.collectIsDraggedAsState()

    BoxWithConstraints {
        // maxWidth comes from BoxWithConstraints and gives the selector the width available to it.
        SessionSelector(uiState, eventHandler, isPagerDragged.value, maxWidth)
    }
}

@Composable
fun SleepTipsList() {
    // Built once per composition lifetime; each Triple holds a title string resource, a body
    // string resource and an icon drawable, in that order.
    val tips = remember {
        listOf(
            Triple(2131952980, 2131952981, R.drawable.ic_nap_pillow),
            Triple(2131951786, 2131951787, R.drawable.ic_after_12),
            Triple(2131952517, 2131952519, R.drawable.ic_warning)
        )
    }

    Column(
        modifier = Modifier
            .background(LocalColors.current.backgroundGradient.toBrush())
            .fillMaxWidth()
            .padding(LocalDimens.current.screenPadding)
            .sheetInsetsPadding(),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingLarge)
    ) {
        // Destructuring follows the Triple order, so swapping the first two entries of a Triple
        // would swap the title and body text.
        for ((titleRes, bodyRes, iconRes) in tips) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TintedIcon(painterResource(iconRes), tint = LocalColors.current.textSecondary)
                Column(
                    verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingSmall)
                ) {
                    Text(stringResource(titleRes), style = LocalTypography.current.titleSmall)
                    Text(stringResource(bodyRes), color = LocalColors.current.textSecondary)
                }
            }
        }
    }
}

@Composable
fun SessionPager(
    uiState: TrackStateHolder,
    eventHandler: ContentRequest,
    onCurrentSessionChange: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        when (uiState) {
            // A loading holder renders only the empty, status-bar-padded column, with no effects
            // started.
            TrackLoading -> Unit
            is TrackScreenState -> {
                // The three effects run in parallel, and each restarts when a different
                // TrackScreenState instance arrives.
                LaunchedEffect(uiState) {
                    uiState.loadSessions()
                }
                LaunchedEffect(uiState) {
                    uiState.collectEvents(eventHandler)
                }
                // Also keyed on the callback, so passing a new lambda cancels and restarts the
                // observation with the new one.
                LaunchedEffect(uiState, onCurrentSessionChange) {
                    uiState.observeCurrentSession(eventHandler, onCurrentSessionChange)
                }
                SoundsTabContent(uiState, eventHandler)
                // SessionBody is a ColumnScope extension and takes all height left below the
                // selector through weight(1f).
                SessionBody(uiState, eventHandler)
            }
        }
    }
}

@Composable
fun ColumnScope.SessionBody(uiState: TrackScreenState, eventHandler: ContentRequest) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
    ) {
        // Created once per SessionBody and shared by every day page, so each page reads and writes
        // the same scroll target.
        val scrollTarget = remember { mutableStateOf(-1L) }
        // Uses the pager state owned by uiState, which is also the state whose drag interaction
        // SoundsTabContent observes.
        HorizontalPager(
            state = uiState.pagerState,
            modifier = Modifier
                .fillMaxSize()
                .bottomInsetsPadding()
        ) { page ->
            TrackDayPage(uiState, page, scrollTarget, eventHandler)
        }
    }
}

@Composable
fun PhaseChartSection(
    uiState: TrackScreenState,
    sessionData: SessionDayStats,
    eventHandler: ContentRequest,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingLarge)
    ) {
        SectionHeader(R.drawable.ic_sleep, 2131953256)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TrackScreenDefaults.chartHeight)
        ) {
            // The chart modifier is built step by step: clipping comes first, then the optional
            // blur, then the click handler, so both the blur and the ripple stay inside the
            // rounded corners.
            var chartModifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(LocalDimens.current.chartCornerRadius))
            // While the session is not loaded, the chart stays laid out but is obscured, and the
            // overlay added below covers it.
            if (!uiState.isLoaded.value) {
                chartModifier = chartModifier.blurOrAlpha(TrackScreenDefaults.lockedBlurRadius)
            }
            // Click, header and legend handlers are only active when isInteractive is true; the
            // overlay lambda draws PhaseChartSummary over the chart.
            SleepPhaseChart(
                data = sessionData.phasesChartData,
                modifier = chartModifier.clickable(
                    enabled = uiState.isInteractive,
                    onClick = eventHandler::onPhaseChartClicked
                ),
                onHeaderClick = eventHandler::onPhaseChartHeaderClicked,
                onLegendClick = eventHandler::onPhaseChartLegendClicked,
                interactive = uiState.isInteractive,
                overlay = { PhaseChartSummary(sessionData) }
            )

            // Drawn after the chart in the same Box with matchParentSize, so the upgrade prompt
            // sits exactly over the obscured chart.
            if (!uiState.isLoaded.value) {
                LockedOverlay(
                    onUpgradeClick = eventHandler::onUpgradeClicked,
                    title = stringResource(2131953318),
                    message = stringResource(2131953317),
                    modifier = Modifier.matchParentSize()
                )
            }
        }
    }
}

@Composable
fun StatsSection(uiState: TrackStateHolder, eventHandler: ContentRequest) {
    if (uiState !is TrackScreenState) return

    // A missing summary or missing track data both end the section with no output.
    val data = uiState.getSessionSummary(uiState.getSelectedSession())?.sessionTrackData ?: return

    val spacing = LocalDimens.current.spacingLarge
    // verticalScroll sits before padding and sheetInsetsPadding, so the padding scrolls together
    // with the content instead of staying fixed.
    Column(
        modifier = Modifier
            .background(LocalColors.current.backgroundGradient.toBrush())
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(LocalDimens.current.screenPadding)
            .sheetInsetsPadding(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(data.title, textAlign = TextAlign.Center)
        StatsCards(uiState, eventHandler, data)
    }
}

/** The session's stats: the score card, the time in bed, the other stats beside them and the rating under them (the sheet and the page). */
@Composable
fun StatsCards(uiState: TrackScreenState, eventHandler: ContentRequest, data: SessionTrackData) {
    val spacing = LocalDimens.current.spacingLarge
    Column(verticalArrangement = Arrangement.spacedBy(spacing), horizontalAlignment = Alignment.CenterHorizontally) {
        // IntrinsicSize.Max makes the row as tall as its taller column, and fillMaxHeight in both
        // columns then gives them equal height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.cardSpacing)
        ) {
            // The spacedBy arrangement with CenterVertically centres the score card and highlight
            // block when the stat column on the right is taller.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val cardRadius = LocalDimens.current.cardCornerRadius
                // clip comes before clickable so the ripple is rounded; the padding then insets
                // the card, and aspectRatio(1f) keeps the remaining area square at cardWidth.
                TrackComponents.ScoreCard(
                    data.scoreLevel,
                    data.scoreValue,
                    Modifier
                        .width(StatsDefaults.cardWidth)
                        .clip(RoundedCornerShape(cardRadius))
                        .clickable(enabled = uiState.isInteractive) { eventHandler.onScoreClicked() }
                        .padding(LocalDimens.current.spacingSmall)
                        .aspectRatio(1f)
                )
                // A second clickable block for the highlight, with its own handler; each of its
                // three texts is limited to one line and ellipsised.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(cardRadius))
                        .clickable(enabled = uiState.isInteractive) { eventHandler.onScoreDetailsClicked() }
                        .padding(
                            horizontal = LocalDimens.current.cardHorizontalPadding,
                            vertical = LocalDimens.current.spacingSmall
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val caption = LocalTypography.current.caption
                    Text(
                        stringResource(2131953538),
                        color = LocalColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = caption
                    )
                    Text(
                        data.highlightValue,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.headlineSmall
                    )
                    Text(
                        data.highlightCaption,
                        color = LocalColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = caption
                    )
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .width(IntrinsicSize.Max),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // remember has no key, so the list is computed once; subtracting the two entries
                // keeps the remaining entries in their declaration order.
                val items = remember {
                    StatsDetailItem.entries.toList() - listOf(StatsDetailItem.Sleep, StatsDetailItem.TimeInBed)
                }

                for (item in items) {
                    val label = stringResource(item.labelRes)
                    // displayValue is chosen by ordinal, so this value depends on the order in
                    // which StatsDetailItem declares its entries.
                    val value = item.displayValue(data)
                    val icon = item.iconRes to item.color(LocalColors.current)
                    // Each card sends its own item to onStatsDetailClicked, so a tap identifies
                    // which statistic was chosen.
                    TrackComponents.StatCard(
                        label = label,
                        value = value,
                        modifier = Modifier
                            .clip(RoundedCornerShape(LocalDimens.current.cardCornerRadius))
                            .clickable(enabled = uiState.isInteractive) { eventHandler.onStatsDetailClicked(item) }
                            .fillMaxWidth()
                            .padding(
                                horizontal = LocalDimens.current.cardHorizontalPadding,
                                vertical = LocalDimens.current.spacingSmall
                            ),
                        showIcon = true,
                        icon = icon
                    )
                }
            }
        }
        VerticalSpacer(LocalDimens.current.spacingLarge)
        // StatsFooter is placed inside a ConstraintLayout, so it runs in that layout's scope.
        ConstraintLayout {
            StatsFooter(uiState, eventHandler, data)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrackScreen(
    uiState: TrackStateHolder,
    eventHandler: ContentRequest,
    onCurrentSessionChange: () -> Unit
) {
    // skipPartiallyExpanded means the sheet opens straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberUpdatedState holds the latest holder, and the cast state below is refreshed on every
    // recomposition from it.
    val currentUiState = rememberUpdatedState(uiState)
    val loadedUiState = rememberUpdatedState(currentUiState.value as? TrackScreenState)

    // Restarts only when a different holder instance arrives; if that holder's sheet is None, the
    // sheet is hidden with its animation.
    LaunchedEffect(currentUiState.value) {
        if (loadedUiState.value?.bottomSheet?.value == BottomSheet.None) {
            sheetState.hide()
        }
    }

    Box {
        SessionPager(currentUiState.value, eventHandler, onCurrentSessionChange)
        val loaded = currentUiState.value as? TrackScreenState
        // The loading overlay is drawn over the pager only for a loaded holder whose isLoading is
        // true.
        if (loaded != null && loaded.isLoading.value) {
            TrackComponents.LoadingOverlay()
        }
        // Composed last in the Box, so the debug picker appears above both the pager and the
        // loading overlay.
        DebugGridPicker(currentUiState.value, eventHandler)
    }

    val sheet = loadedUiState.value?.bottomSheet?.value
    // A null sheet, from a non-loaded holder, is handled the same as None: no ModalBottomSheet is
    // composed.
    if (sheet != null && sheet != BottomSheet.None) {
        // Zero contentWindowInsets leave inset handling to the sheet content; dismissing the sheet
        // calls onBottomSheetClose.
        ModalBottomSheet(
            onDismissRequest = eventHandler::onBottomSheetClose,
            sheetState = sheetState,
            shape = SheetStyle.shape,
            scrimColor = SheetStyle.scrimColor,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            TrackBottomSheetContent(eventHandler, loadedUiState.value, currentUiState.value)
        }
    }
}

// Blur needs API 31; older versions fade the content out instead.
private fun Modifier.blurOrAlpha(radius: Dp): Modifier =
    if (Build.VERSION.SDK_INT >= 31) {
        blur(radius)
    } else {
        // An alpha of 0.05 draws the content at 5% opacity.
        alpha(0.05f)
    }

@Composable
private fun StatsDetailItem.displayValue(data: SessionTrackData): CharSequence =
    when (ordinal) {
        0 -> StatsDefaults.formatDuration(data.primaryDuration)
        1 -> StatsDefaults.formatDuration(data.primaryDuration)
        2 -> StatsDefaults.formatDuration(data.secondaryDuration)
        3 -> data.summaryText
        4 -> data.detailText
        // The score is formatted through formatValue here, while the duration rows use
        // StatsDefaults.formatDuration.
        5 -> formatValue(data.scoreValue)
        else -> throw NoWhenBranchMatchedException()
    }
