/*
 * Compose building blocks for a tracking screen: a rating prompt, a merge prompt, a duration
 * progress chart with trailing content, a shaded bar and a labelled value. AppRating picks a
 * layout from the rating state. The compact layout uses RatingButtons and the panel layout uses
 * DualButtons, and both report the user's choice through one Boolean callback, true for the
 * positive or up choice. RatingProgress wraps ProgressWithEndContent, which wraps
 * DurationProgress, which puts the initial item in front of the progress points before handing
 * them to ProgressChart. The only state kept here is the list DurationProgress remembers;
 * everything else is drawn from parameters and the current theme locals.
 */
package app.track

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import animation.AnimationDefaults
import app.screen.AppButton
import app.sleep.ui.CircularProgressIndicatorItem as ChartPoint
import chart.ProgressChart
import com.dorbenor.app.R
import com.dorbenor.app.ui.track.TrackUiState
import com.dorbenor.app.ui.track.TrackWidgetsDefaults
import app.ui.icons.AppIcon
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.phase.PhaseResult as MergePromptState
import text.AppText
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography

/**
 * Stateless composables that read colors, dimensions and typography from LocalColors, LocalDimens
 * and LocalTypography each time they compose.
 */
object AppRatingComponents {
    @Composable
    fun AppRating(
        appRatingState: TrackUiState.AppRatingState,
        onButtonClick: (Boolean) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
    ) {
        // Initial emits nothing, so the slot takes no space. Rating gets a single compact row, and
        // every other state falls to the else branch, which needs the state's negative and
        // positive string resources as well as its title.
        when (appRatingState) {
            TrackUiState.AppRatingState.Initial -> Unit
            TrackUiState.AppRatingState.Rating -> Row(
                modifier = modifier
                    .background(
                        color = LocalColors.current.panelBackground,
                        shape = RoundedCornerShape(LocalDimens.current.cornerRadius)
                    )
                    .padding(
                        horizontal = LocalDimens.current.spacingMedium,
                        vertical = LocalDimens.current.spacingExtraSmall
                    )
                    .defaultMinSize(minHeight = LocalDimens.current.defaultComponentHeight),
                horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative icon with a null contentDescription, so accessibility services skip
                // it and read the title instead.
                Icon(
                    painter = painterResource(R.drawable.ic_hearts_filled),
                    contentDescription = null
                )
                // weight(1f) gives the title whatever width the icon and buttons leave. A long
                // title wraps to two lines and then ellipsizes rather than pushing the buttons out
                // of the row.
                AppText(
                    text = stringResource(appRatingState.title),
                    modifier = Modifier.weight(1.0f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // RatingButtons passes true for the up button and false for the down button, and
                // the lambda forwards that value unchanged.
                RatingButtons(
                    function = { onButtonClick(it) },
                    enabled = enabled,
                )
            }
            else -> Column(
                modifier = modifier
                    .background(
                        color = LocalColors.current.panelBackground,
                        shape = RoundedCornerShape(LocalDimens.current.cornerRadius)
                    )
                    .padding(LocalDimens.current.contentPadding)
                    .defaultMinSize(minHeight = LocalDimens.current.defaultComponentHeight),
                verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_hearts_filled),
                    contentDescription = null
                )
                AppText(
                    text = stringResource(appRatingState.title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
                // DualButtons reports false for the negative button and true for the positive one.
                // This matches RatingButtons, so the caller handles the same Boolean whichever
                // layout is shown.
                DualButtons(
                    onButtonClick = onButtonClick,
                    negativeText = stringResource(appRatingState.negative),
                    positiveText = stringResource(appRatingState.positive),
                    enabled = enabled,
                )
            }
        }
    }

    /**
     * Draws the progress points as a chart labelled with the raw durationMillis number. An
     * animationDuration of 0 selects AnimationDefaults.None; any other value animates with a
     * tween.
     */
    @Composable
    fun DurationProgress(
        durationProgress: ImmutableCollection<ChartPoint>,
        durationMillis: Long,
        modifier: Modifier,
        animationDuration: Int = 0,
        valuesAlpha: ImmutableCollection<Float> = TrackProgressDefaults.ValuesAlpha,
        initialItem: ChartPoint = TrackProgressDefaults.InitialItem,
    ) {
        // The initial item is placed in front of the progress values.
        val values = remember(durationProgress, initialItem) {
            // The list is built inside remember and rebuilt whenever the progress values or the
            // initial item change. With three progress points the chart gets four values, and initialItem
            // is first.
            mutableStateListOf<ChartPoint>().apply {
                addAll(durationProgress)
                add(0, initialItem)
            }.toImmutableList()
        }
        ProgressChart(
            values = values,
            modifier = modifier,
            valuesAlpha = valuesAlpha,
            style = TrackProgressDefaults.ChartStyle,
            animationSpec = if (animationDuration != 0) {
                // The tween starts 50 ms after a change. For example, an animationDuration of 300
                // runs from 50 ms to 350 ms.
                tween(durationMillis = animationDuration, delayMillis = 50)
            } else {
                AnimationDefaults.None
            },
            label = {
                AppText(text = durationMillis.toString())
            }
        )
    }

    /**
     * The end content is pinned to the parent's end, and the chart stretches from the parent's
     * start to the end content's start. With 360dp of width and a 48dp button, the chart gets
     * 312dp.
     */
    @Composable
    fun ProgressWithEndContent(
        durationProgress: ImmutableCollection<ChartPoint>,
        durationMillis: Long,
        animationDuration: Int,
        valuesAlpha: ImmutableCollection<Float>,
        initialItem: ChartPoint,
        modifier: Modifier = Modifier,
        endContent: @Composable () -> Unit,
    ) {
        // fillMaxWidth is chained after the caller's modifier, so the layout always claims the
        // full available width.
        ConstraintLayout(modifier = modifier.fillMaxWidth()) {
            val (progressRef, endRef) = createRefs()
            DurationProgress(
                durationProgress = durationProgress,
                durationMillis = durationMillis,
                modifier = Modifier.constrainAs(progressRef) {
                    start.linkTo(parent.start)
                    end.linkTo(endRef.start)
                    centerVerticallyTo(parent)
                    // fillToConstraints makes the chart width follow its start and end links
                    // instead of its own measured size.
                    width = Dimension.fillToConstraints
                },
                animationDuration = animationDuration,
                valuesAlpha = valuesAlpha,
                initialItem = initialItem,
            )
            // The Box wraps its content, so the end content's own width decides how much room is
            // left for the chart.
            Box(
                modifier = Modifier.constrainAs(endRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
            ) {
                endContent()
            }
        }
    }

    /**
     * Fills all available space with the shading color inside horizontal content padding. A null
     * content leaves an empty shaded bar.
     */
    @Composable
    fun BarWithContent(
        content: (@Composable () -> Unit)? = null
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.rawShading)
                .padding(horizontal = LocalDimens.current.contentPadding)
        ) {
            val contentRef = createRef()
            Box(
                modifier = Modifier.constrainAs(contentRef) {
                    // Only vertical constraints are set, so the content is centred vertically and
                    // stays at the start edge horizontally.
                    centerVerticallyTo(parent)
                }
            ) {
                content?.invoke()
            }
        }
    }

    @Composable
    fun DualButtons(
        onButtonClick: (Boolean) -> Unit,
        negativeText: String,
        positiveText: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
    ) {
        // IntrinsicSize.Max combined with fillMaxHeight on each button makes both buttons as tall
        // as the taller one. If one label wraps to two lines, both buttons grow. Each button takes
        // weight 1f, so they split the width equally after spacingLarge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingLarge),
        ) {
            AppButton(
                onClick = { onButtonClick(false) },
                containerColor = LocalColors.current.buttonBackground,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1.0f),
                enabled = enabled,
            ) {
                AppText(text = negativeText)
            }
            AppButton(
                onClick = { onButtonClick(true) },
                containerColor = LocalColors.current.buttonBackground,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1.0f),
                enabled = enabled,
            ) {
                AppText(text = positiveText)
            }
        }
    }

    /**
     * Shows a fixed title, then either a spinner or the prompt's content. When the state is a
     * ProgressState, only the spinner appears, so no buttons can be pressed.
     */
    @Composable
    fun MergePrompt(
        onButtonClick: (Boolean) -> Unit,
        mergePromptState: MergePromptState,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = LocalColors.current.panelBackground,
                    shape = RoundedCornerShape(LocalDimens.current.cornerRadius)
                )
                .padding(LocalDimens.current.contentPadding),
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = stringResource(R.string.track_left_duration_is),
                style = LocalTypography.current.title,
            )
            if (mergePromptState is ProgressState) {
                CircularProgressIndicator(
                    modifier = Modifier.size(LocalDimens.current.progressIndicatorSize),
                    color = LocalColors.current.loadingIndicator.color,
                )
            } else {
                // first is shown as plain text. second and third are resolved as string resources
                // for the negative and positive button labels. DualButtons is left at its default
                // enabled = true.
                AppText(text = mergePromptState.first)
                DualButtons(
                    onButtonClick = onButtonClick,
                    negativeText = stringResource(mergePromptState.second),
                    positiveText = stringResource(mergePromptState.third),
                )
            }
        }
    }

    /**
     * Two icon buttons that send true for the up button and false for the down button. The same
     * enabled flag and the same thumb value apply to both.
     */
    @Composable
    fun RatingButtons(
        function: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        thumb: TrackWidgetsDefaults.Thumb? = null,
    ) {
        Row {
            // The active and inactive colors are read once and shared by both RatingButton calls,
            // so the two icons always use matching colors.
            val activeColor = LocalColors.current.iconActive
            val inactiveColor = LocalColors.current.iconInactive
            IconButton(
                onClick = { function(true) },
                enabled = enabled,
            ) {
                RatingButton(
                    thumb = thumb,
                    directionUp = true,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor,
                )
            }

            IconButton(
                onClick = { function(false) },
                enabled = enabled,
            ) {
                RatingButton(
                    thumb = thumb,
                    directionUp = false,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor,
                )
            }
        }
    }

    /**
     * data.values becomes the chart points and data.value the number label. The default alpha
     * values and the default initial item are always used.
     */
    @Composable
    fun RatingProgress(
        data: ChartBarEntry,
        modifier: Modifier,
        enabled: Boolean,
        animationDuration: Int,
        function: () -> Unit
    ) {
        ProgressWithEndContent(
            durationProgress = data.values,
            durationMillis = data.value,
            animationDuration = animationDuration,
            valuesAlpha = TrackProgressDefaults.ValuesAlpha,
            initialItem = TrackProgressDefaults.InitialItem,
            modifier = modifier,
            endContent = {
                IconButton(
                    onClick = function,
                    enabled = enabled,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_hearts_filled),
                        contentDescription = null
                    )
                }
            }
        )
    }

    /**
     * Draws an optional single-line label above a single-line value. When selected is true, both
     * lines switch to their selected typography.
     */
    @Composable
    @JvmName("TextWithValue")
    fun TextWithValue(
        label: CharSequence?,
        text: CharSequence,
        modifier: Modifier = Modifier,
        iconModifier: Modifier = Modifier,
        selected: Boolean = false,
        icon: Pair<Int, Color>? = null,
        textMinWidth: Dp = 0.dp,
    ) {
        Column(modifier = modifier) {
            // A null label drops the first line entirely, so the value row moves to the top of the
            // Column.
            if (label != null) {
                val labelStyle = if (selected) {
                    LocalTypography.current.labelSelected
                } else {
                    LocalTypography.current.label
                }
                AppText(
                    text = label,
                    color = LocalColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = labelStyle,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacingExtraSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    // The pair holds a drawable resource id and the tint applied to that icon.
                    val (iconRes, tint) = icon
                    AppIcon(
                        resId = iconRes,
                        modifier = iconModifier,
                        tint = tint,
                    )
                }
                val textStyle = if (selected) {
                    LocalTypography.current.bodySelected
                } else {
                    LocalTypography.current.body
                }
                // widthIn(min = textMinWidth) keeps the value at least that wide, which helps line
                // up values in neighbouring items. The default of 0.dp sets no minimum.
                AppText(
                    text = text,
                    modifier = Modifier.widthIn(min = textMinWidth),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        }
    }
}
