/*
 * Runs as a (composer, changed) function that animates an alpha from the shared transition and
 * draws its content at that alpha, so slots made with different states over one transition
 * cross-fade.
 */
package di

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * One crossfade slot (kind 4): [content] of [state], faded in while it is the transition's target
 * and out while it is not.
 */
class CrossfadeSlot(
    private val kind: Int,
    private val transition: Transition<Any?>,
    private val animationSpec: FiniteAnimationSpec<Float>?,
    private val state: Any?,
    private val content: q1.b_2?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            val alpha by transition.animateFloat(transitionSpec = { animationSpec ?: tween() }, label = "") {
                // Example: with state A and the transition moving from A to B, this slot's alpha
                // runs from 1 to 0 while B's slot runs from 0 to 1.
                if (it == state) 1f else 0f
            }
            Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                // A null content leaves the box empty, though the alpha still animates.
                content?.invoke(state, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
