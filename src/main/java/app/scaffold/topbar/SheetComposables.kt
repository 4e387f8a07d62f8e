/*
 * Assembles a sheet scaffold around an AlarmViewModel and the pieces that go with it.
 * SheetScaffold hands its top bar, content and handle slots to SheetMeasurePolicy and routes
 * nested scrolling through a connection built from the same state. DraggableSheet creates the drag
 * offset, size and top state and derives maxOffset and progress from them. It passes all of this
 * to DraggableSheetLambda, which writes the size, top and offset back. rememberSheetState creates
 * the AlarmViewModel once per composition position, and CurvedBottomImage follows its header
 * offset.
 */
package app.scaffold.topbar

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.scaffold.scroll.SheetNestedScrollConnection
import app.ui.modifier.sheetContainer
import app.ui.shadow.ScrollShadowState
import kotlin.math.roundToInt

/**
 * Default for the handle slot; it emits nothing.
 */
val EmptyContent: @Composable (AlarmViewModel) -> Unit = {}

@Composable
fun SheetLayout(
    modifier: Modifier,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit
) {
    // Keyed on contentPadding, so a new policy is built only when the padding changes.
    val measurePolicy = remember(contentPadding) { SheetPaddingMeasurePolicy(contentPadding) }
    Layout(
        content = { content() },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DraggableSheet(
    onDrag: (offset: Float, progress: Float) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    enabled: Boolean,
    settleOnRelease: Boolean,
    interactionSource: MutableInteractionSource,
    tint: RippleConfiguration = RippleConfiguration(
        LocalContentColor.current,
        RippleAlpha(0.2f, 0.12f, 0.04f, 0.1f)
    ),
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Owned here and written by DraggableSheetLambda: its layout callback fills sheetTop and
    // sheetSize, and its drag handling fills dragOffset.
    val sheetTop = remember { mutableFloatStateOf(0f) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val sheetSize = remember { mutableStateOf(IntSize(0, 0)) }
    // The drag range is the sheet height plus its top, so a 400 px sheet placed at y 100 may be
    // dragged down by up to 500 px.
    val maxOffset: () -> Float = remember { { sheetSize.value.height + sheetTop.floatValue } }
    val progress: () -> Float = remember {
        {
            val max = maxOffset()
            // An offset of 250 in a 500 range gives 0.5. Before the first layout the range is
            // zero, so this returns 0 instead of dividing by zero.
            if (max > 0f) dragOffset.floatValue / max else 0f
        }
    }
    // Ripples drawn inside the sheet use tint, which by default takes the current content color
    // with fixed ripple alphas.
    CompositionLocalProvider(LocalRippleConfiguration provides tint) {
        DraggableSheetLambda(
            modifier = modifier,
            density = density,
            interactionSource = interactionSource,
            onDrag = onDrag,
            enabled = enabled,
            settleOnRelease = settleOnRelease,
            contentPadding = contentPadding,
            sheetTop = sheetTop,
            sheetSize = sheetSize,
            dragOffset = dragOffset,
            maxOffset = maxOffset,
            progress = progress,
            content = content
        )
    }
}

@Composable
fun AlarmViewModel.CurvedBottomImage(
    painter: Painter,
    curvedBottomEdge: ScrollShadowState,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    val currentState by rememberUpdatedState(this)
    val state = currentState
    Box(
        modifier = modifier.offset {
            IntOffset(0, state.headerOffsetState.value.roundToInt())
        }
    ) {
        val imageModifier = Modifier.fillMaxWidth()
        // The header offset read during composition feeds curvedBottomEdge.shape, so the clip is
        // rebuilt whenever it changes.
        val progress = currentState.headerOffsetState.value
        Image(
            painter = painter,
            contentDescription = null,
            modifier = imageModifier.composed { clip(curvedBottomEdge.shape(progress)) },
            contentScale = contentScale
        )
    }
}

@Composable
fun SheetScaffold(
    state: AlarmViewModel,
    modifier: Modifier,
    nestedScrollConnection: NestedScrollConnection = remember(state) { SheetNestedScrollConnection(state) },
    topBar: @Composable (AlarmViewModel) -> Unit,
    handle: @Composable (AlarmViewModel) -> Unit = EmptyContent,
    content: @Composable () -> Unit
) {
    // Slot order matters: the measure policy receives the measurables as lists in this order, top
    // bar, content, handle.
    val contents = listOf<@Composable () -> Unit>(
        { topBar(state) },
        { content() },
        { handle(state) }
    )

    val measurePolicy = remember(SheetDefaults, state) { SheetMeasurePolicy(state) }

    Layout(
        contents = contents,
        modifier = modifier.sheetContainer().nestedScroll(nestedScrollConnection),
        measurePolicy = measurePolicy
    )
}

/**
 * Returns null when the child carries no BarState parent data.
 */
fun getSheetData(measurable: Measurable): BarState? {
    return measurable.parentData as? BarState
}

@Composable
fun rememberSheetState(): AlarmViewModel {
    val isAtLeastS = Build.VERSION.SDK_INT >= 31
    val density = LocalDensity.current
    // Created once with no keys, so later density changes do not reset the initial header height.
    return remember {
        AlarmViewModel(isAtLeastS).also { sheetState ->
            sheetState.headerHeight.floatValue = with(density) { 0.dp.toPx() }
        }
    }
}
