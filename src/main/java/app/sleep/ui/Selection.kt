/*
 * Sets a colour state either once or by animating it forever; as a suspend function it must run in
 * a coroutine, and in animate mode it returns only when that coroutine is cancelled.
 */
package app.sleep.ui

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.theme3.ThemeColorsAdapter

suspend fun Selection(
    animate: Boolean,
    color: Color,
    colors: ThemeColorsAdapter,
    state: MutableState<Color>
) {
    if (!animate) state.value = color
    else {
        // Pulses endlessly between a faint and the full highlight colour
        val animatable = Animatable(colors.highlight.copy(alpha = 0.05f))
        animatable.animateTo(
            targetValue = colors.highlight,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ),
            block = { state.value = value }
        )
    }
}
