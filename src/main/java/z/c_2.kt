package z

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec

/** The animation spec that the tree's hand-written bodies pass on, as a type. */
typealias w_2 = FiniteAnimationSpec<Float>

/** AnimationSpec's builders under the short names that the hand-written bodies call. */
object c_2 {
    /**
     * tween(durationMillis, delayMillis, easing); bit 1 of [defaults] gives the default duration
     * (300 ms), bit 2 no delay, bit 4 FastOutSlowInEasing.
     */
    @JvmStatic
    fun k(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<Float> = TweenSpec(
        if (defaults and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
        if (defaults and 2 != 0) 0 else delayMillis,
        if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
}
