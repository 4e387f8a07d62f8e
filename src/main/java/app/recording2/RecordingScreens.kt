/*
 * Renders a sleep session's sound recordings in Compose: a volume bar chart with time labels,
 * category filter chips, an inline player with a waveform, and a sheet for editing one recording.
 * recordingsScreen reads a RecordingsViewModel kept per session and passes its state to
 * mainContent. mainContent lays out the header, chartSection and categoryTabRow, and adds
 * playerScreen once the state lists player ids. playerScreen loads that playlist into its own view
 * model and renders playerContent. When the player state carries an edit request, it opens
 * sessionDialog, whose view model lives in a store that is cleared when the dialog leaves
 * composition. State flows down as UI-state values, and every user action goes back up as a
 * callback to one of the view models.
 */
@file:JvmName("RecordingScreens")

package app.recording2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import brushes.borderBrush
import charts.chartTextStyles
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import app.date.TimeFormatter
import kotlin.time.DurationUnit
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import owners.DialogViewModelStoreOwner
import app.recording2.SoundRecordingEditDefaults.categoryColor
import app.database.SleepSession
import app.database.SoundRecording
import app.ui.sheet.AppBottomSheet as appBottomSheet
import spacers.weightSpacer
import strings.formatHeader
import theme.ColorPalette
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography
import ui.dpToPx

/**
 * A fixed 48 dp icon button with no content description, used for the card actions, the header
 * play button and the play/pause slot of playerControls.
 */
@Composable
fun iconActionButton(
    iconRes: Int,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
    }
}

@Composable
fun recordingCard(
    title: String,
    onEdit: () -> Unit,
    onFavourite: () -> Unit,
    onShare: () -> Unit,
    onBin: () -> Unit,
    isFavourited: Boolean,
) {
    val horizontalPadding = LocalDimensions.current.screenPadding
    // The title area comes first with weight 1, so the three action buttons keep their natural
    // width at the end and only the title area shrinks; the max call keeps the end padding at zero
    // rather than negative if the inset is larger than the screen padding.
    Row(
        modifier = Modifier.padding(
            start = horizontalPadding,
            // The icon buttons carry their own inset, so the end padding is reduced by it.
            end = max(horizontalPadding - PlayerIconButtonInset, 0.dp),
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // heightIn keeps this row at least PlayerTitleMinHeight tall even when the title is a
        // single short line.
        Row(
            modifier = Modifier
                .heightIn(min = PlayerTitleMinHeight)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A long title gives way, so the pen beside it keeps its room.
            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = false).padding(vertical = 16.dp),
                style = LocalTypography.current.recordingTitle,
            )
            // Only this pen icon is an edit target; tapping the title text itself does nothing.
            Icon(
                painter = painterResource(R.drawable.ic_pen_new),
                contentDescription = null,
                modifier = Modifier
                    .size(EditIconSize)
                    .clickable(onClick = onEdit),
            )
        }
        // The heart is drawn filled or outlined from isFavourited alone; this composable keeps no
        // state, so the icon changes only after the caller updates that flag in response to
        // onFavourite.
        iconActionButton(
            if (isFavourited) R.drawable.ic_favourite_filled else R.drawable.ic_favourite_outline,
            onFavourite,
        )
        iconActionButton(R.drawable.ic_share_new, onShare)
        iconActionButton(R.drawable.ic_bin, onBin)
    }
}

@Composable
fun categoryChip(
    iconRes: Int,
    label: String,
    selected: Boolean,
    count: Int,
    tint: Color,
    onClick: () -> Unit,
) {
    // The two states differ in fill and border: an unselected chip is filled with the chip
    // background and has no border, while a selected chip drops the fill and gets a border in its
    // tint colour.
    val shape = RoundedCornerShape(LocalDimensions.current.chipCornerRadius)
    val background = if (!selected) Modifier.background(LocalColors.current.chipBackground, shape) else Modifier
    val chipModifier = if (selected) background.border(CategoryBorderWidth, tint, shape) else background
    Row(
        modifier = chipModifier
            .padding(
                horizontal = LocalDimensions.current.screenPadding,
                vertical = LocalDimensions.current.verticalPaddingSmall,
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(CategoryIconSize),
            tint = tint,
        )
        // The text label appears, animated, only on the selected chip, so unselected chips show
        // just their icon and count.
        AnimatedVisibility(visible = selected) {
            Text(text = label)
        }
        Text(text = count.toString(), style = LocalTypography.current.chipCount)
    }
}

@Composable
@JvmName("categoryTabRow")
fun categoryTabRow(
    tabs: List<SoundClassificationItem>,
    category: SoundClassificationCategory?,
    onCategoryClick: (SoundClassificationCategory?) -> Unit,
    horizontalPadding: Dp,
) {
    // The row scrolls sideways when the chips are wider than the screen.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium),
    ) {
        tabs.forEach { tab ->
            when (tab) {
                is AllCategoryTab -> {
                    // The All chip is selected exactly when no category is set, and tapping it
                    // reports null, which clears the filter.
                    categoryChip(
                        iconRes = R.drawable.ic_all,
                        label = tab.label, selected = category == null,
                        count = tab.count, tint = ColorPalette.Default.allCategoryTint,
                        onClick = { onCategoryClick(null) }
                    )
                }
                is CategoryTab -> {
                    val cat = tab.type
                    // The icon is chosen by the enum's declaration position: ordinal 0 gives the
                    // animal icon, 6 the snoring icon and 10 the question mark. Any ordinal above
                    // 10 throws NoWhenBranchMatchedException, so this table has to grow along with
                    // the enum.
                    val iconRes = when (cat.ordinal) {
                        0 -> R.drawable.ic_animal
                        1 -> R.drawable.ic_bathroom
                        2 -> R.drawable.ic_body
                        3 -> R.drawable.ic_movement
                        4 -> R.drawable.ic_music
                        5 -> R.drawable.ic_noise
                        6 -> R.drawable.ic_snoring
                        7 -> R.drawable.ic_vehicle
                        8 -> R.drawable.ic_voice
                        9 -> R.drawable.ic_weather
                        10 -> R.drawable.ic_question_mark
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A category chip is selected when its type equals the current category, and
                    // tapping it reports that type.
                    categoryChip(
                        iconRes = iconRes,
                        label = tab.label, selected = category == cat,
                        count = tab.count, tint = categoryColor(cat),
                        onClick = { onCategoryClick(cat) }
                    )
                }
            }
        }
    }
}

@Composable
fun barChart(
    chartData: SessionVolumeChartData,
    labels: List<Pair<String, Long>>,
    sessionLength: Long,
    category: SoundClassificationCategory?,
    onChartTap: (Float) -> Unit,
) {
    val horizontalPadding = LocalDimensions.current.screenPadding
    val density = LocalDensity.current
    val segments = chartData.segments
    // An empty segment list draws nothing; this return also keeps maxOf below from throwing
    // NoSuchElementException on an empty list.
    if (segments.isEmpty()) return
    // Bars are scaled against the loudest segment, which always reaches the full chart height; for
    // example, volume 0.3 against a maximum of 0.6 gives a bar half of chartHeight.
    val maxVolume = segments.maxOf { it.volume }
    val labelSpacingPx = dpToPx(ChartLabelSpacing, density)
    val paddingPx = with(density) { horizontalPadding.toPx() }
    // With no category filter the bars are fully opaque; with a filter they are drawn at half
    // alpha.
    val showAll = category == null
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(ChartHeight),
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // A tap becomes a fraction of the width inside the padding: with width 1000 px
                    // and padding 40 px, a tap at x 500 gives (500 − 40) / 920 = 0.5. Taps inside
                    // the side padding give values below 0 or above 1, and these are passed on
                    // unclamped.
                    detectTapGestures { offset ->
                        onChartTap((offset.x - paddingPx) / (size.width - 2 * paddingPx))
                    }
                },
        ) {
            // Bars share the width inside the padding equally; for example, 920 px over 20
            // segments gives 46 px per bar, with bar i starting at padding + i × 46.
            val barWidth = (size.width - 2 * paddingPx) / segments.size
            // Bars stand on chartHeight rather than the canvas bottom, so a strip of
            // ChartLabelSpacing at the bottom stays empty.
            val chartHeight = size.height - labelSpacingPx
            segments.forEachIndexed { index, segment ->
                val barHeight = chartHeight * segment.volume / maxVolume
                drawRect(
                    color = ColorPalette.Default.allCategoryTint.copy(alpha = if (showAll) 1f else 0.5f),
                    topLeft = Offset(paddingPx + index * barWidth, chartHeight - barHeight),
                    size = Size(barWidth, barHeight),
                )
            }
        }
    }
}

@Composable
fun BoxWithConstraintsScope.playbackMarker(
    bars: List<ChartBar>,
    marker: ChartMarker,
    barWidth: Float,
    offsetX: Float,
) {
    val density = LocalDensity.current
    // The marker attaches to the first bar whose entries contain a pair whose first value equals
    // the marked recording id.
    val bar = bars.firstOrNull { candidate -> candidate.entries.any { it.first == marker.recordingId } }
    val maxHeightPx = dpToPx(maxHeight, density)
    // Without a bar holding the marked recording, the marker sits at its fraction of the width, vertically centred.
    val (x, y) = if (bar != null) {
        bar.x to bar.y
    } else {
        (marker.fraction * barWidth) to (maxHeightPx / 2)
    }
    // The chosen y is turned into a canvas coordinate measured from the top; for example, with
    // maxHeight 300 px, a 24 px label spacing and y 100, the point sits at 224 px.
    val bottom = with(density) { ChartLabelSpacing.toPx() } + maxHeightPx - y
    val position = Offset(x + offsetX, bottom)
    // The alpha fades from 1 to 0.25 over one second, reverses, and repeats forever. It is read
    // inside graphicsLayer, so the line and the dot fade together while only the draw layer
    // updates.
    val transition = rememberInfiniteTransition(label = "infinite")
    val markerAlpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.25f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "color",
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = markerAlpha.value },
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The line runs from the top edge down to the marker point, and the 4 dp dot below
            // marks its lower end.
            drawLine(Color.White, Offset(position.x, 0f), position, strokeWidth = 2.dp.toPx())
        }
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(Color.White, radius = 4.dp.toPx(), center = position)
        }
    }
}

@Composable
fun recordingFooter(
    onClick: () -> Unit,
) {
    val palette = ColorPalette.Default
    Row(
        modifier = Modifier
            .background(palette.footerBackground)
            .fillMaxWidth()
            .padding(
                horizontal = LocalDimensions.current.footerHorizontalPadding,
                vertical = LocalDimensions.current.footerVerticalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text takes all the width left over, which pushes the bordered button to the end of
        // the row.
        Text(
            text = stringResource(2131951862),
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.footerText,
        )
        Box(
            modifier = Modifier
                .border(
                    FooterButtonBorderWidth,
                    borderBrush(palette.buttonBorder),
                    RoundedCornerShape(FooterButtonCornerRadius),
                )
                .clickable(onClick = onClick),
        ) {
            Text(
                text = stringResource(2131953207),
                modifier = Modifier.padding(
                    horizontal = LocalDimensions.current.buttonHorizontalPadding,
                    vertical = LocalDimensions.current.verticalPaddingSmall,
                ),
                style = LocalTypography.current.buttonText,
            )
        }
    }
}

@Composable
fun RowScope.playerIconButton(
    iconRes: Int,
    onClick: () -> Unit,
) {
    // Each of these buttons takes weight 1 at a fixed height, so sibling buttons in the row share
    // the width equally.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .height(PlayerButtonHeight)
            .weight(1f),
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
    }
}

@Composable
fun playerControls(
    isPlaying: Boolean,
    onStop: () -> Unit,
    onPause: () -> Unit,
    onPlay: () -> Unit,
    onRewind: () -> Unit,
    onForward: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        playerIconButton(R.drawable.ic_stop_player, onStop)
        // The play/pause slot also has weight 1, so the four controls each get a quarter of the
        // width, and the icon animates between pause and play whenever isPlaying changes.
        AnimatedContent(
            targetState = isPlaying,
            modifier = Modifier.weight(1f),
        ) { playing ->
            if (playing) {
                iconActionButton(R.drawable.ic_pause_player, onPause)
            } else {
                iconActionButton(R.drawable.ic_play_player, onPlay)
            }
        }
        // These slots invoke onRewind and onForward, which playerContent wires to the previous and
        // next handlers.
        playerIconButton(R.drawable.ic_rewind_player, onRewind)
        playerIconButton(R.drawable.ic_fast_forward_player, onForward)
    }
}

@Composable
fun chartSection(
    chart: SessionVolumeChartData,
    category: SoundClassificationCategory?,
    onChartTap: (Float) -> Unit,
) {
    val horizontalPadding = LocalDimensions.current.screenPadding
    // The session length is cut to whole seconds and serves as the denominator for every label
    // position.
    val durationSeconds = chart.sessionDuration.toLong(DurationUnit.SECONDS)
    val labels = chart.xaxisDivisions
    Column(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingSmall)) {
        barChart(chart, labels, durationSeconds, category, onChartTap)
        // The labels use the same horizontal padding as the bars, so a label's x lines up with the
        // bar at the same time.
        Box(modifier = Modifier.padding(horizontal = horizontalPadding)) {
            measuredLabels(labels, durationSeconds)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sessionDialog(
    recordingId: Long,
    onDismissRequest: () -> Unit,
    session: SleepSession,
) {
    // The key tells view model instances in the store apart by recording id.
    val key = recordingId.toString()
    // The lambda hands recordingId and session to Koin when it creates the view model.
    val parameters: () -> ParametersHolder = { parametersOf(recordingId, session) }
    // A store owned by the dialog, so its view model goes away together with the dialog.
    val viewModelStoreOwner = remember { DialogViewModelStoreOwner() }
    // Clearing the store when the dialog leaves composition clears the view models it holds, so
    // edit state does not outlive the dialog.
    DisposableEffect(Unit) {
        onDispose { viewModelStoreOwner.viewModelStore.clear() }
    }
    val viewModel = koinViewModel<SoundRecordingEditViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        parameters = parameters,
    )
    val uiState by viewModel.uiState.collectAsState()
    // Save is requested before dismissing, because dismissing removes the dialog and clears the
    // store that owns the view model.
    recordingBottomSheet(
        onSave = {
            viewModel.onSaveClick()
            onDismissRequest()
        },
        onLabelChange = { viewModel.onLabelChange(it) },
        onCategorySelected = { viewModel.onCategorySelect(it) },
        state = uiState,
        onDismiss = { onDismissRequest() },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun recordingBottomSheet(
    state: SoundRecordingEditUiState,
    onSave: () -> Unit,
    onCategorySelected: (SoundClassificationCategory) -> Unit,
    onLabelChange: (String) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    appBottomSheet(null, onDismiss, sheetState, ColorPalette.Default.sheetBackground) {
        // Text and icons inside the sheet default to the primary text colour.
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Column {
            // The content builder returns a lambda on the column's scope, and calling it with this
            // makes its items stack above the OK button.
            dorbenorModalBottomSheetContent(state, onDismiss, onCategorySelected, onLabelChange)(this)
            Button(onClick = onSave, modifier = Modifier.padding(horizontal = LocalDimensions.current.screenPadding)) { Text(text = stringResource(android.R.string.ok)) }
        } }
    }
}

@Composable
fun playerScreen(
    session: SleepSession,
    playerIds: List<Long>,
) {
    val viewModel = koinViewModel<SoundRecordingsViewModel>()
    // The effect is keyed on playerIds and session, so the playlist reloads only when one of them
    // changes, not on every recomposition.
    LaunchedEffect(playerIds, session) {
        viewModel.loadPlaylist(playerIds, session)
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    playerContent(
        onLabelEditClick = viewModel::onLabelEditClick,
        onFavouriteClick = viewModel::onFavouriteClick,
        onShareClick = viewModel::onShareClick,
        onBinClick = viewModel::onBinClick,
        onStopClick = viewModel::onStopClick,
        onPauseClick = viewModel::onPauseClick,
        onPlayClick = viewModel::onPlayClick,
        onPreviousClick = viewModel::onPreviousClick,
        onNextClick = viewModel::onNextClick,
        state = uiState,
        onPositionSelect = viewModel::onPositionSelect,
    )
    android.support.v4.media.session.a_2.b(viewModel as app.ui.common.DialogListener<Any?>, uiState.dialog)
    val editRequest = uiState.editSheet
    // The edit sheet shows while editSheet is non-null, and dismissing it asks the view model to
    // clear that request.
    if (editRequest != null) {
        sessionDialog(editRequest.recordingId, { viewModel.onEditDismiss() }, session)
    }
}

@Composable
fun playerContent(
    onLabelEditClick: () -> Unit,
    onFavouriteClick: () -> Unit,
    onShareClick: () -> Unit,
    onBinClick: () -> Unit,
    onStopClick: () -> Unit,
    onPauseClick: () -> Unit,
    onPlayClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    state: PlayerUiState,
    onPositionSelect: (Float) -> Unit,
) {
    Column(modifier = Modifier.background(PlayerBackground)) {
        // The title joins label and time, so for example "Snoring" and "02:14" become "Snoring -
        // 02:14".
        recordingCard(
            "${state.label.asString()} - ${state.timeText}",
            onLabelEditClick,
            onFavouriteClick,
            onShareClick,
            onBinClick,
            state.isFavourited,
        )
        waveform(state, onPositionSelect)
        // The previous and next handlers go into the rewind and forward slots of playerControls.
        playerControls(state.isPlaying, onStopClick, onPauseClick, onPlayClick, onPreviousClick, onNextClick)
    }
}

@Composable
fun mainContent(
    state: SoundRecordingUiState,
    onCategorySelect: (SoundClassificationCategory?) -> Unit,
    session: SleepSession,
    onShowPlayer: () -> Unit,
    onChartTap: (Float) -> Unit,
    onSummaryClick: (() -> Unit)?,
) {
    val horizontalPadding = LocalDimensions.current.screenPadding
    Column(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium)) {
        iconLabel(
            R.drawable.ic_microphone,
            2131953381,
            Modifier.padding(horizontal = horizontalPadding),
        ) {
            // The header play button shows only while no player is open; once ids are present, the
            // button disappears and the player appears below the tabs.
            if (state.showPlayerWithIds.isEmpty()) {
                iconActionButton(R.drawable.ic_play_player, onShowPlayer)
            }
        }
        chartSection(state.chartData, state.selectedCategory, onChartTap)
        categoryTabRow(state.categoryTabs, state.selectedCategory, onCategorySelect, horizontalPadding)
        if (state.showPlayerWithIds.isNotEmpty()) {
            playerScreen(session, state.showPlayerWithIds)
        }
        // The footer appears only when a summary callback exists.
        if (onSummaryClick != null) {
            recordingFooter(onSummaryClick)
        }
    }
}

@Composable
fun recordingsScreen(
    session: SleepSession,
    viewModel: RecordingsViewModel = koinViewModel(key = session.sleepSessionId.toString()) {
        parametersOf(session)
    },
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Nothing is drawn until the chart has at least one segment.
    if (uiState.chartData.segments.isEmpty()) return
    mainContent(
        state = uiState,
        onCategorySelect = viewModel::onCategorySelect,
        session = session,
        onShowPlayer = viewModel::onShowPlayerClick,
        onChartTap = { viewModel.onChartTap(it) },
        onSummaryClick = uiState.feedback?.let { summary ->
            val context = LocalContext.current
            val onClick: () -> Unit = { viewModel.onSummaryClick(context, summary) }
            onClick
        },
    )
}

@Composable
fun measuredLabels(
    labels: List<Pair<String, Long>>,
    durationSeconds: Long,
) {
    val density = LocalDensity.current.density
    val textMeasurer = rememberTextMeasurer()
    val labelStyle = chartTextStyles().label
    // Labels are measured once for each combination of labels and style, not on every
    // recomposition.
    val measured = remember(labels, labelStyle) {
        labels.map { (label, _) -> textMeasurer.measure(AnnotatedString(label), labelStyle) }
    }
    // The row is as tall as the first measured label.
    val labelHeight = measured.firstOrNull()?.let { (it.size.height / density).dp }
    Canvas(
        modifier = (if (labelHeight != null) Modifier.height(labelHeight) else Modifier).fillMaxWidth(),
    ) {
        // Each label is centred on its time; for example, 3600 s of a 28800 s session on an 800 px
        // row gives x 100, so a 40 px wide label starts at 80.
        labels.forEachIndexed { index, (_, seconds) ->
            val layout = measured[index]
            drawText(
                layout,
                topLeft = Offset(size.width * seconds / durationSeconds - layout.size.width / 2f, 0f),
            )
        }
    }
}

@Composable
fun iconLabel(
    iconRes: Int,
    labelRes: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium),
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
        Text(
            text = formatHeader(stringResource(labelRes)),
            style = LocalTypography.current.sectionHeader,
        )
        // The spacer pushes the optional content to the end of the row.
        weightSpacer()
        content()
    }
}

@Composable
fun waveform(
    state: PlayerUiState,
    onPositionSelect: (Float) -> Unit,
) {
    val horizontalPadding = LocalDimensions.current.screenPadding
    // Without a waveform nothing is drawn.
    val waveform = state.waveform ?: return
    val peaks = waveform.amplitudes
    val progress = state.currentPosition.toFloat() / state.duration
    val samples = waveform.rms
    // Progress sets how many samples count as played; for example, 200 samples at position 30000
    // of 120000 give progress 0.25 and 50 played samples, indices 0 to 49.
    val playedCount = (samples.size * progress).toInt()
    // Both lists share one scale, so the tallest value of either fills the height; an empty list
    // counts as 1.
    val maxValue = maxOf(samples.maxOrNull() ?: 1f, peaks.maxOrNull() ?: 1f)
    val baseColor = Color.White
    val baseDimmed = baseColor.copy(alpha = 0.25f)
    val playedColor = categoryColor(state.category)
    val playedDimmed = playedColor.copy(alpha = 0.25f)
    val markerColor = Color.White.copy(alpha = 0.75f)
    Canvas(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .height(WaveformHeight)
            .fillMaxWidth()
            .pointerInput(Unit) {
                detectTapGestures { offset -> onPositionSelect(offset.x / size.width) }
            },
    ) {
        // Each sample gets an equal step of the width, and a stroke of half a step leaves a gap
        // between lines.
        val step = size.width / samples.size
        samples.forEachIndexed { index, sample ->
            val played = index < playedCount
            val x = index * step
            // Each sample draws a dimmed peak line behind a solid rms line, both centred
            // vertically; a missing peak falls back to the rms value.
            val peakHeight = size.height * peaks.getOrElse(index) { sample } / maxValue
            val sampleHeight = size.height * sample / maxValue
            drawLine(
                if (played) playedDimmed else baseDimmed,
                Offset(x, (size.height - peakHeight) / 2),
                Offset(x, (size.height + peakHeight) / 2),
                step / 2,
            )
            drawLine(
                if (played) playedColor else baseColor,
                Offset(x, (size.height - sampleHeight) / 2),
                Offset(x, (size.height + sampleHeight) / 2),
                step / 2,
            )
        }
        // The marker sits at the first unplayed sample, so it moves in whole steps rather than
        // continuously.
        val markerX = playedCount * step
        drawLine(markerColor, Offset(markerX, 0f), Offset(markerX, size.height), 2.dp.toPx())
    }
}
