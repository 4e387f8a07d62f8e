package app.theme

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Shrinks the element to [pressedScale] of its size while a finger is on it, and back when it
 * lifts. The touches are only watched, so the element's own click still gets them.
 */
@Composable
fun Modifier.pressScale(pressedScale: Float): Modifier = pressEffect(pressedScale, "pressScale") { scale(it) }

/** Animates a value to [pressedValue] while a finger is on the element and back to 1 when it lifts; [effect] applies it. */
@Composable
fun Modifier.pressEffect(pressedValue: Float, label: String, effect: Modifier.(Float) -> Modifier): Modifier {
    var pressed by remember { mutableStateOf(false) }
    val value by animateFloatAsState(if (pressed) pressedValue else 1f, label = label)
    return this
        .pointerInput(Unit) {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                pressed = true
                waitForUpOrCancellation()
                pressed = false
            }
        }
        .effect(value)
}
