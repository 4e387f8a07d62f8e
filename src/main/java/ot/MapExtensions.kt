package ot

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import timeutil.shiftBySeconds

/**
 * Small helpers that the code calls on a receiver given as the first argument.
 */
object MapExtensions {
    /**
     * The modifier's content fades in over [animationSpec] while [visible] is true and out when it
     * turns false.
     */
    @JvmStatic
    fun animatedAppearance(modifier: Modifier, visible: Boolean, animationSpec: FiniteAnimationSpec<Float>): Modifier =
        modifier.composed {
            val alpha = animateFloatAsState(if (visible) 1f else 0f, animationSpec, label = "appearance")
            graphicsLayer { this.alpha = alpha.value }
        }

    /** The time [seconds] after [time] (before it when negative), in milliseconds. */
    @JvmStatic
    fun plusSeconds(seconds: Double, time: Long): Long = shiftBySeconds(seconds, time)
}
