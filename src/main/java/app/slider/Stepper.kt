package app.slider

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.toSize
import app.compose.callbacks.ComposeFunction3
import kotlin.jvm.internal.Ref

/*
 * The five-step stepper, in the compiled form (composer and flags last) that its restart lambdas call:
 * a press or tap picks the step under it (StepDragCoroutine), a horizontal drag moves through the steps
 * (DragGestureCoroutine); onStepChanged hears each step passed, onValueChanged the step chosen.
 */

/** Stepper with the gestures; [defaults] bit 2 stands for the default modifier. */
@Suppress("UNCHECKED_CAST")
fun Stepper(
    stepWidth: Float, modifier: Modifier, spacing: Float, height: Float, content: ComposeFunction3, stepPainter: Painter,
    trackPainter: Painter, onStepChanged: (Float) -> Unit, onValueChanged: (Float) -> Unit, composer: Composer, changed: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        val layoutDirection = LocalLayoutDirection.current
        val sizeState = remember { mutableStateOf(Size.Zero) }
        val dragState = remember { mutableStateOf(0f) }
        val stepRef = remember { Ref.FloatRef() }
        Box(
            (if (defaults and 2 != 0) Modifier else modifier)
                .onSizeChanged { sizeState.value = it.toSize() }
                .semantics(properties = SetStepSizeSemantics(2 * stepWidth + spacing))
                .pointerInput(layoutDirection, onStepChanged, onValueChanged) {
                    StepDragCoroutine(stepWidth, spacing, layoutDirection, onStepChanged, stepRef, sizeState, onValueChanged)
                        .invoke(this)
                }
                .pointerInput(layoutDirection, onStepChanged, onValueChanged) {
                    DragGestureCoroutine(onValueChanged, dragState, stepWidth, spacing, layoutDirection, onStepChanged, sizeState)
                        .invoke(this)
                },
        ) {
            StepperContent(stepWidth, spacing, height, content, stepPainter, trackPainter, currentComposer, 0)
        }
    }
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** [Stepper] with square steps and nothing drawn over them. */
fun StepperWrapper(
    stepWidth: Float, modifier: Modifier, spacing: Float, stepPainter: Painter, trackPainter: Painter,
    onStepChanged: (Float) -> Unit, onValueChanged: (Float) -> Unit, composer: Composer, changed: Int, defaults: Int,
) {
    Stepper(
        stepWidth, modifier, spacing, 2 * stepWidth, { _, _, _ -> Unit }, stepPainter, trackPainter, onStepChanged,
        onValueChanged, composer, changed, defaults,
    )
}

/**
 * The track ([trackPainter] across the whole row) and the five steps ([stepPainter], 2 * [stepWidth] wide and
 * [height] high, [spacing] apart, all in pixels); [content] draws over each step, given its number 1 to 5.
 */
@Suppress("UNCHECKED_CAST")
fun StepperContent(
    stepWidth: Float, spacing: Float, height: Float, content: ComposeFunction3, stepPainter: Painter, trackPainter: Painter,
    composer: Composer, changed: Int,
) {
    val body: @Composable () -> Unit = {
        val density = LocalDensity.current
        val stepModifier = with(density) { Modifier.size((2 * stepWidth).toDp(), height.toDp()) }
        Box(with(density) { Modifier.height(height.toDp()) }) {
            Image(trackPainter, null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
            Row(horizontalArrangement = Arrangement.spacedBy(with(density) { spacing.toDp() })) {
                for (step in 1..5) {
                    Box(stepModifier) {
                        Image(stepPainter, null, Modifier.fillMaxSize())
                        content.invoke(step.toFloat(), currentComposer, 0)
                    }
                }
            }
        }
    }
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}
