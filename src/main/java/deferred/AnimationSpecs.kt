package deferred

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

/**
 * Compose's animation specs in the compiled form that the code calls: the arguments, then the mask of
 * those left at their default (bit 0 the first). Each hands on to the library.
 */
object AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing); defaults 300 ms, no delay, FastOutSlowInEasing. */
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<T> =
        androidx.compose.animation.core.tween(
            if (defaults and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
            if (defaults and 2 != 0) 0 else delayMillis,
            if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )
}
