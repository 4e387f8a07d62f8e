/*
 * Builds the morning detail screen in Compose. MorningDetailScreen gets a MorningViewModel through
 * Koin, renders its uiState with MorningDetailContent, and passes two one-shot event streams
 * (finish events and rating requests) on to caller callbacks. MorningDetailContent lays out a
 * scrollable column above a bottom sleep stats button, plus a close button in a separate box. The
 * scrollable column holds the title, the sleep chart with quality icons and a feedback slider, a
 * paged item card, an optional location permission banner, and one row per rated sound. The view
 * model is both the state source and the ItemActionTarget, so state flows down and every user
 * action calls back into it.
 */
@file:JvmName("MorningDetailScreenKt")

package app.chartui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.screen.AppButton
import app.sound.SoundEntry
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.DisplayTime
import com.dorbenor.app.ui.model.MorningDetailUiItem
import com.dorbenor.app.ui.track.TrackWidgetsDefaults.Thumb
import spacer.VerticalSpacer
import components.fadingEdgeVertical
import org.koin.androidx.compose.koinViewModel
import app.weather2.RequestLocationPermission as LocationPermissionBanner
import rating.RatingSlider
import app.theme3.AppDimens
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography
import trackui.TrackChartStyle
import trackui.TrackImageSize
import trackui.TrackWidgets
import trackui.formatDisplayTime

@Composable
fun MorningDetailScreen(
    requestLocationPermission: () -> Unit,
    onFinish: (Boolean) -> Unit,
    requestGooglePlayRating: () -> Unit,
    scrollState: ScrollState
) {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model instead of creating a new one.
    val viewModel: MorningViewModel = koinViewModel()

    // The same view model is passed as state and as target, so clicks anywhere in the content call
    // straight back into it.
    MorningDetailContent(
        state = viewModel.uiState,
        target = viewModel,
        requestLocationPermission = requestLocationPermission,
        scrollState = scrollState
    )

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // rememberUpdatedState lets the long-running collector below always call the latest onFinish
    // without restarting the effect when the caller passes a new lambda.
    val updatedOnFinish by rememberUpdatedState(onFinish)
    // Keyed only on viewModel and lifecycle, so the effect restarts when either changes but not
    // when onFinish changes.
    LaunchedEffect(viewModel, lifecycle) {
        // repeatOnLifecycle collects only while the lifecycle is at least STARTED, cancels when it
        // drops below, and starts a fresh collection when the screen starts again.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each emitted Boolean is forwarded unchanged to the latest onFinish.
            viewModel.finishEvents.collect { updatedOnFinish(it) }
        }
    }

    // Same pattern as the finish events: the callback is read when an event arrives, not when the
    // effect started.
    val updatedRequestGooglePlayRating by rememberUpdatedState(requestGooglePlayRating)
    LaunchedEffect(viewModel, lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The emitted value is ignored, and each emission triggers exactly one call of the
            // rating callback.
            viewModel.ratingRequests.collect { updatedRequestGooglePlayRating() }
        }
    }
}

/**
 * Takes state and target as parameters rather than a view model, so it can be rendered with any
 * ItemActionTarget implementation.
 */
@Composable
internal fun MorningDetailContent(
    state: MorningUiState,
    target: ItemActionTarget,
    requestLocationPermission: () -> Unit,
    scrollState: ScrollState
) {
    Box {
        // Pads for both vertical system bars, so the content and the bottom button stay clear of
        // the status and navigation bars; horizontally only the fixed card padding applies.
        Column(
            modifier = Modifier
                .padding(horizontal = AppDimens.cardPadding)
                .padding(WindowInsets.systemBars.only(WindowInsetsSides.Vertical).asPaddingValues()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scrollable part; the sleep stats button below stays pinned at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(vertical = AppDimens.spacingSmall)
                    .fadingEdgeVertical(AppDimens.spacingLarge)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingXLarge)
            ) {
                // Sits inside the scroll area, so this top space scrolls away with the content.
                VerticalSpacer(ChartCardDefaults.topSpacing)

                // With an empty noteText the plain titleRes string is used; otherwise noteText is
                // formatted into prompt_mornings_title, e.g. "rain" fills that string's
                // placeholder.
                val title = if (state.noteText.isEmpty()) {
                    stringResource(state.titleRes)
                } else {
                    stringResource(R.string.prompt_mornings_title, state.noteText)
                }
                Text(text = title, style = AppTypography.screenTitle)

                // Renders nothing while state.stats is null.
                MorningDetailBanner(state = state, target = target)

                // The method reference sends favorite clicks straight to the target; only
                // backend-provided items produce them.
                MorningItemList(
                    items = state.items,
                    onFavoriteClick = target::onMorningDetailFavoriteClicked
                )

                // The banner appears only when showBanner is true, and its action calls the
                // caller's requestLocationPermission.
                if (state.showBanner) {
                    LocationPermissionBanner(requestLocationPermission)
                }

                // Each pair is destructured into a sound and its current thumb; each row's lambda
                // captures its own item, so a click reports which sound was rated along with the
                // new thumb, which may be null.
                for ((item, thumb) in state.ratings) {
                    RatingItemRow(
                        item = item,
                        onRatingButtonClick = { newRating ->
                            target.onRatingButtonClick(item, newRating)
                        },
                        thumb = thumb
                    )
                }

                VerticalSpacer(AppDimens.spacingSmall)
            }

            // Lies outside the weighted scroll column, so it keeps its natural height and stays
            // visible however long the scrolled content grows.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // defaultMinSize uses ButtonDefaults.MinWidth and the app's minTouchSize height,
                // so the button keeps a touch-sized height even with short text.
                AppButton(
                    onClick = target::onViewSleepStatsClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.buttonHorizontalPadding)
                        .defaultMinSize(ButtonDefaults.MinWidth, LocalAppDimens.current.minTouchSize),
                    containerColor = LocalAppColors.current.buttonBackground,
                    content = { Text(text = stringResource(R.string.view_sleep_stats)) }
                )
            }
        }
    }

    // Padded only for the status bar, so the close button sits just below it rather than under it.
    Box(modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars)) {
        IconButton(onClick = target::onCloseClicked) {
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}

/**
 * Shows one item at a time in a chart card titled with the item's position out of the total.
 */
@Composable
fun MorningItemList(
    items: List<MorningDetailUiItem>,
    onFavoriteClick: (MorningDetailUiItem.BackendProvidedDetail) -> Unit
) {
    // Nothing is shown for an empty list.
    if (items.isEmpty()) {
        return
    }
    // remember keeps the index across recompositions and it starts at 0, so the first item shows;
    // the title is 1-based, e.g. index 0 of 3 items reads "1/3".
    val selectedIndex = remember { mutableIntStateOf(0) }
    ChartCardDefaults.ChartCard(
        title = { Text(text = "${selectedIndex.intValue + 1}/${items.size}") },
        padding = LocalAppDimens.current.screenPadding,
        content = {
            MorningSummaryItem(
                item = items[selectedIndex.intValue],
                onItemClick = onFavoriteClick
            )
        }
    )
}

/**
 * Draws the sleep chart from stats.entries starting at stats.startMillis, with the quality icons
 * and feedback prompt passed as the chart's trailing content lambda.
 */
@Composable
fun MorningDetailBanner(
    state: MorningUiState,
    target: ItemActionTarget
) {
    // Copied to a local so the null check smart-casts, which a property read from another module
    // does not allow.
    val stats = state.stats
    if (stats != null) {
        TrackWidgets.SleepChart(
            stats.entries,
            stats.startMillis,
            0,
            ChartCardDefaults.chartLabels,
            TrackChartStyle
        ) {
            // compact = false, so both times carry their text labels.
            SleepQualityIcons(fellAsleep = stats.fellAsleep, wokeUp = stats.wokeUp, compact = false)
            // The slider shows state.sleepRating and reports every change to the target.
            FeedbackPrompt(target = target, rating = state.sleepRating)
        }
    }
}

@Composable
fun MorningSummaryItem(
    item: MorningDetailUiItem,
    onItemClick: (MorningDetailUiItem.BackendProvidedDetail) -> Unit
) {
    // The title always shows; the row below may be empty when there is neither a description nor a
    // backend-provided item.
    Column(verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall)) {
        Text(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppDimens.current.screenPadding),
            overflow = TextOverflow.Ellipsis,
            style = LocalAppTypography.current.itemTitle
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            // Local copy so the null check smart-casts the description.
            val description = item.description
            if (description != null) {
                // weight(1f) gives the description the width left over after the favorite icon; at
                // most two lines are shown, then it ends with an ellipsis.
                Text(
                    text = description.asString(),
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.screenPadding)
                        .weight(1f),
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalAppTypography.current.itemDescription
                )
            }
            // Only details provided by the backend can be marked as favorite.
            if (item is MorningDetailUiItem.BackendProvidedDetail) {
                // Inside the is-check the item is smart-cast, so the callback receives the
                // BackendProvidedDetail itself; the icon is filled when isFavorite is true.
                IconButton(onClick = { onItemClick(item) }) {
                    Icon(
                        painter = painterResource(
                            if (item.isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite
                        ),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

@Composable
fun SleepQualityIcons(
    fellAsleep: DisplayTime,
    wokeUp: DisplayTime,
    compact: Boolean,
    modifier: Modifier = Modifier
) {
    // Centers the fell-asleep and woke-up entries side by side, separated by a small fixed spacer.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Labels are only shown in the non-compact layout.
        IconWithLabel(
            icon = R.drawable.ic_fell_asleep,
            time = formatDisplayTime(fellAsleep),
            label = if (!compact) 2131952314 else null
        )
        Spacer(modifier = Modifier.size(LocalAppDimens.current.spacingSmall))
        IconWithLabel(
            icon = R.drawable.ic_woke_up,
            time = formatDisplayTime(wokeUp),
            label = if (!compact) 2131953857 else null
        )
    }
}

/**
 * Stacks an icon-and-time row above an optional label; a null label skips the label text, so the
 * column is only as tall as the row.
 */
@Composable
fun IconWithLabel(
    icon: Int,
    time: AnnotatedString,
    label: Int?
) {
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingXSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(ChartCardDefaults.iconSize)
            )
            // maxLines = 1 keeps the formatted time on a single line next to its icon.
            Text(text = time, maxLines = 1, style = LocalAppTypography.current.timeValue)
        }
        if (label != null) {
            Text(text = stringResource(label), style = LocalAppTypography.current.timeLabel)
        }
    }
}

@Composable
fun ClickableLinkText(
    onClick: () -> Unit,
    text: String,
    highlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // Picks the highlighted or muted link color from the theme, based on the highlighted flag.
    val color = if (highlighted) {
        LocalAppColors.current.linkHighlight
    } else {
        LocalAppColors.current.linkMuted
    }
    // clip comes before clickable, so the press ripple is bounded by the rounded shape (corners at
    // 40 percent); wrapContentSize comes after, so the text is centered while the clickable area
    // covers the full size the caller gives.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(percent = 40))
            .clickable(onClick = onClick)
            .wrapContentSize(Alignment.Center),
        color = color,
        style = LocalAppTypography.current.link
    )
}

@Composable
fun FeedbackPrompt(
    target: ItemActionTarget,
    rating: Int
) {
    // Background is applied before padding, so the card color also fills the padded margin around
    // the title and slider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                LocalAppColors.current.cardBackground,
                RoundedCornerShape(LocalAppDimens.current.cornerRadius)
            )
            .padding(
                horizontal = LocalAppDimens.current.cardPadding,
                vertical = LocalAppDimens.current.spacingMedium
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall)
    ) {
        Text(text = stringResource(R.string.free_sound_desc), style = LocalAppTypography.current.cardTitle)
        // The Int rating is shown as a Float; each value the slider reports goes straight to
        // onSleepRatingChanged.
        RatingSlider(
            rating.toFloat(),
            Modifier.align(Alignment.CenterHorizontally),
            onValueChange = { value -> target.onSleepRatingChanged(value) }
        )
    }
}

@Composable
fun RatingItemRow(
    item: SoundEntry,
    onRatingButtonClick: (Thumb?) -> Unit,
    thumb: Thumb?,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Max gives the row the height of its tallest child, so the image's
    // fillMaxHeight has a bounded height to fill; clip comes before background, so the background
    // gets the rounded corners.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .background(LocalAppColors.current.itemBackground)
            .padding(LocalAppDimens.current.spacingXSmall)
            .defaultMinSize(minHeight = LocalAppDimens.current.minTouchSize),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.Crop fills the image bounds and cuts off whatever overflows instead of
        // leaving empty bands.
        Image(
            painter = painterResource(item.imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .width(TrackImageSize),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all the width left between the image and the rating
        // buttons; title and subtitle each show one line with an ellipsis.
        Column(
            modifier = Modifier
                .padding(vertical = LocalAppDimens.current.spacingSmall)
                .weight(1f)
        ) {
            Text(
                text = stringResource(item.titleRes),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.ratingTitle
            )
            Text(
                text = stringResource(item.subtitleRes),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.ratingSubtitle
            )
        }
        // The buttons show the current thumb, which may be null, and clicks go straight to
        // onRatingButtonClick.
        TrackWidgets.RatingButtons(onRatingButtonClick, thumb = thumb)
    }
}
