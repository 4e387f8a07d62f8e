package app.ui.night

import android.support.v4.media.session.a_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.AppButton
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.ui.night.NightScreenUiState.Warning
import app.ui.night.NightScreenState as NightScreenUiState
import debugtools.LocalCrashTrigger
import effects.fadeBrush
import icons.ResourceIcon
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import panels.DragPanel
import panels.PanelHandle
import spacer.VerticalSpacer
import theme.AppTypography
import theme.Dimens
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography
import util.toAlpha
import widgets.LiveClock
import widgets.SleepAidsPlayer

object NightScreen {

    /**
     * Layout constants for the composables below. chevronTopMargin (90.dp) sets the clock row's
     * height, chevronSpacing (15.dp) sets each chevron's height, chevronStart pads the drag panel,
     * and warningSpacing (20.dp) is the warning icon's square size.
     */
    val arcOffset = (-24).dp
    val arcHeight = 96.dp
    val startPadding = 48.sp
    val endPadding = (-2).sp
    val chevronSpacing = 15.dp
    val chevronTopMargin = 90.dp
    val sectionSpacing = Dimens.spacingExtraLarge
    val maxWidth = 128.dp
    val chevronStart = Dimens.panelPadding
    val cardPadding = 56.sp
    val warningWidth = 180.dp
    val warningSpacing = 20.dp
    /**
     * Sixteen entries starting at 24 and rising by 2: index 0 gives 24, index 1 gives 26, and
     * index 15 gives 15 * 2 + 24 = 54.
     */
    val stepSizes = IntArray(16) { index -> (index * 2) + 24 }

    @JvmStatic
    fun Modifier.withScrim(): Modifier = composed {
        drawBehind {
            drawRect(Color.Black.copy(alpha = 0.2f))
        }
    }

    /**
     * Supplies onBackground as the default content colour to everything inside it. Inside that, it
     * stacks the clock, the optional warning and the chevron panel from top to bottom in one
     * column.
     */
    @Composable
    fun renderSurface(
        uiState: NightScreenUiState,
        handler: NightScreenParams,
    ) {
        CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.onBackground) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    renderTimeLabel(uiState)
                    renderWarning(uiState, handler)
                    renderChevronPanel(uiState, handler)
                }
                // Called after the column inside the same Box, so the sleep aids bar is drawn
                // above the column's content and anchored to the bottom edge.
                renderLorsaZo(uiState, handler)
            }
        }
    }

    @Composable
    fun renderTimeLabel(
        uiState: NightScreenUiState
    ) {
        // Formats the fixed time 22:45 with the current formatter. It is remembered per formatter
        // instance, so it is rebuilt only when uiState.timeFormatter changes, not on every
        // recomposition.
        val sampleText = remember(uiState.timeFormatter.value) {
            AnnotatedString(LocalTime.of(22, 45).format(uiState.timeFormatter.value))
        }
        a_2.o(
            sampleText,
            Modifier
                .fillMaxWidth()
                .height(chevronTopMargin)
                .padding(horizontal = Dimens.screenPadding),
            maxLines = 1,
            style = LocalAppTypography.current.clock,
        ) {
            // Uses the same formatter and clock style as the sample text, so both follow a change
            // of uiState.timeFormatter together.
            LiveClock(
                formatter = uiState.timeFormatter.value,
                style = LocalAppTypography.current.clock,
            )
        }
    }

    @Composable
    fun renderChevronPanel(
        uiState: NightScreenUiState,
        handler: NightScreenParams,
    ) {
        // With IntrinsicSize.Min, the Box takes its height from its children's minimum intrinsic
        // heights. The fillMaxSize background box below then stretches only to that height, not to
        // the whole screen.
        Box(
            modifier = Modifier.height(IntrinsicSize.Min),
        ) {
            // Declared first, so it draws beneath the chevrons and the drag panel. The clip rounds
            // the RectangleShape background, and the border uses the same corner radius so its
            // outline matches the clipped fill.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(Dimens.cornerMedium))
                    .background(LocalAppColors.current.panelBackground, RectangleShape)
                    .border(
                        Dimens.borderWidth,
                        LocalAppColors.current.panelBorder,
                        RoundedCornerShape(Dimens.cornerMedium),
                    ),
            ) {}

            // Two stacked up-chevrons whose opacities follow two separate progress values, so each
            // one can fade in on its own.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = Dimens.paddingLarge),
            ) {
                // The cast requires sceneProgress to hold a Float at runtime. warningProgress in
                // the second chevron has the same requirement.
                ResourceIcon(
                    R.drawable.ic_chevron_up,
                    Modifier
                        .alpha(uiState.sceneProgress.value as Float)
                        .height(chevronSpacing),
                    contentScale = ContentScale.FillWidth,
                )
                ResourceIcon(
                    R.drawable.ic_chevron_up,
                    Modifier
                        .alpha(uiState.warningProgress.value as Float)
                        .height(chevronSpacing),
                    contentScale = ContentScale.FillWidth,
                )
            }

            // Remembered so the same source survives recomposition. It is passed to both DragPanel
            // and PanelHandle, so the handle sees the interactions the panel emits.
            val interactionSource = remember { MutableInteractionSource() }
            DragPanel(
                onDrag = { _, dragAmount ->
                    if (!uiState.isPanelLocked()) {
                        handler.onChevronPanelDragged(dragAmount)
                    }
                },
                modifier = Modifier.align(Alignment.BottomCenter),
                contentPadding = PaddingValues(chevronStart),
                enabled = !uiState.isPanelLocked(),
                draggable = !uiState.isPanelLocked(),
                interactionSource = interactionSource,
            ) {
                PanelHandle(interactionSource)
            }
        }
    }

    /**
     * A debug column pinned to the centre-right of the enclosing Box. It shows diagnostics and
     * offers buttons that change uiState directly or call the handler's debug callbacks.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun BoxScope.renderDebugControls(
        uiState: NightScreenUiState,
        handler: NightScreenParams,
    ) {
        Column(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.paddingMedium),
            horizontalAlignment = Alignment.End,
        ) {
            // Remembered so the pattern is not re-parsed on each recomposition.
            val dateFormatter = remember { DateTimeFormatter.ofPattern("HH:mm:ss") }
            // Starts at zero seconds each time this column enters composition, and is lost when it
            // leaves.
            val elapsed = remember { mutableStateOf(0.toDuration(DurationUnit.SECONDS)) }
            // Counts up the time spent on the screen
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect starts once per entry into composition and is
                // cancelled when the column leaves. The delay is the cancellation point that ends
                // this otherwise endless loop.
                while (true) {
                    delay(1.toDuration(DurationUnit.SECONDS))
                    elapsed.value += 1.toDuration(DurationUnit.SECONDS)
                }
            }

            // Reading longValue subscribes this Text to timestampMillis, so the label recomposes
            // whenever that value changes.
            Text(
                text = "sId:${uiState.timestampMillis.longValue}",
                style = LocalAppTypography.current.debug,
            )
            LiveClock(
                formatter = dateFormatter,
                style = LocalAppTypography.current.debug,
            )
            Text(
                text = elapsed.value.toString(),
                style = LocalAppTypography.current.debug,
            )

            // The first three buttons, other than Next screen, change uiState itself rather than
            // going through the handler. Their labels read the same state, so each press is
            // reflected in its button's text after recomposition.
            AppButton(onClick = { uiState.debugCycleWarning() }) {
                Text("Warning: ${uiState.warning.value}")
            }
            AppButton(onClick = { uiState.debugTogglePanelLock() }) {
                Text("Locked: ${uiState.isPanelLocked()}")
            }
            AppButton(onClick = handler::debugOnNextScreenClicked) {
                Text("Next screen")
            }
            AppButton(onClick = { uiState.debugCycleAlarmType() }) {
                Text("Alarm type")
            }
            AppButton(onClick = handler::debugLorsaZo5Secs) {
                Text("Sleep aids 5s")
            }

            // The alarm controls exist only when an alarm type other than NO_ALARM is set. Cycling
            // the type to NO_ALARM removes all four buttons.
            if (uiState.alarmType.value != AlarmType.NO_ALARM) {
                AppButton(onClick = handler::debugStartSmartAlarm) {
                    Text("Start smart alarm")
                }
                AppButton(onClick = handler::debugStartAlarm) {
                    Text("Start alarm")
                }
                // Snooze is clickable only for STANDARD_ALARM. For any other alarm type it stays
                // visible but disabled, and its label is drawn at half opacity.
                val isStandard = uiState.alarmType.value == AlarmType.STANDARD_ALARM
                AppButton(onClick = handler::debugSnooze, enabled = isStandard) {
                    Text(
                        text = "Snooze",
                        modifier = Modifier.alpha(if (isStandard) 1f else 0.5f),
                    )
                }
                AppButton(onClick = handler::debugReset) {
                    Text("Reset")
                }
            }

            // CompositionLocal values can only be read during composition, so the trigger is
            // captured here and then used inside the long-click lambda.
            val crashTrigger = LocalCrashTrigger.current
            VerticalSpacer(LocalAppDimens.current.spacingLarge)
            // A plain tap does nothing, and only a long press calls crash(). The default minimum
            // size gives this text the same tap area as the buttons above.
            Text(
                text = "\ud83d\udca5",
                modifier = Modifier
                    .defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
                    .clip(RoundedCornerShape(Dimens.cornerSmall))
                    .background(LocalAppColors.current.debugButtonBackground, RectangleShape)
                    .combinedClickable(
                        onClick = {},
                        onLongClick = { crashTrigger.crash() },
                    )
                    .wrapContentSize(Alignment.Center),
            )
        }
    }

    @Composable
    fun BoxScope.renderLorsaZo(
        uiState: NightScreenUiState,
        handler: NightScreenParams,
    ) {
        // Both values are read once here. Only their .value reads below subscribe this composable
        // to changes.
        val lorsaZo = uiState.lorsaZo
        val isVisible = uiState.sleepTimerActive
        // Animates between the toAlpha() values for the sleep timer being off and on, so the bar
        // fades rather than popping. The cast requires sleepTimerActive to hold a Boolean.
        val alpha = animateFloatAsState(
            targetValue = (isVisible.value as Boolean).toAlpha(),
            label = "audioPlayer"
        )
        // Modifier order matters here. Alpha is applied before the background, so the rounded
        // background fades along with the player. The bottom navigation-bar inset is added after
        // the medium padding, so the player sits above the system bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha.value)
                .align(Alignment.BottomCenter)
                .background(
                    color = LocalAppColors.current.lorsaZoBackground,
                    shape = RoundedCornerShape(topStart = Dimens.cornerLarge, topEnd = Dimens.cornerLarge)
                )
                .padding(Dimens.paddingMedium)
                .padding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues()),
        ) {
            // With nothing selected, the title falls back to an empty string and the player is
            // disabled. The same visibility flag that drives the fade is also passed in as
            // isVisible.
            SleepAidsPlayer(
                onTitleClicked = handler::onLorsaZoTitleClicked,
                onTimerClicked = handler::onLorsaZoTimerClicked,
                onPlayPauseClicked = handler::onLorsaZoPlayPauseClicked,
                title = lorsaZo.selected.value?.title.orEmpty(),
                timerText = lorsaZo.timerText.value,
                isPlaying = lorsaZo.isPlaying.value,
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.cornerLarge))
                    .fillMaxWidth(),
                isVisible = isVisible.value as Boolean,
                enabled = lorsaZo.selected.value != null,
            )
        }
    }

    @Composable
    fun renderWarning(
        uiState: NightScreenUiState,
        handler: NightScreenParams,
    ) {
        // Warning.None renders nothing at all, so the chevron panel moves up to sit directly below
        // the clock.
        val warning = uiState.warning.value
        if (warning != Warning.None) {
            // The outer padding acts as a margin outside the clipped, faded card, and the inner
            // padding insets the content. Every warning except BatteryCharger is clickable and
            // routes to onPermissionWarningClicked.
            Column(
                modifier = Modifier
                    .padding(Dimens.screenPadding)
                    .clip(RoundedCornerShape(Dimens.cornerSmall))
                    .background(fadeBrush(LocalAppColors.current.warning))
                    .clickable(
                        enabled = warning != Warning.BatteryCharger,
                        onClick = handler::onPermissionWarningClicked,
                    )
                    .padding(Dimens.paddingLarge),
                verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Without a tint the icon is drawn with its own colours
                    if (warning.tint == Color.Unspecified) {
                        Image(
                            painter = painterResource(warning.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(warningSpacing),
                        )
                    } else {
                        // With a tint set, the icon is recoloured through ResourceIcon at the same
                        // 20.dp size as the untinted Image.
                        ResourceIcon(
                            warning.iconRes,
                            Modifier.size(warningSpacing),
                            tint = warning.tint,
                        )
                    }
                    Text(
                        text = stringResource(warning.titleRes),
                        textAlign = TextAlign.Center,
                        style = AppTypography.warningTitle
                    )
                }
                // A messageRes of 0 means the warning has only a title, so the body text is
                // skipped and no string lookup is made for it.
                if (warning.messageRes != 0) {
                    Text(
                        text = stringResource(warning.messageRes),
                        textAlign = TextAlign.Center,
                        style = AppTypography.warningBody
                    )
                }
            }
        }
    }
}
