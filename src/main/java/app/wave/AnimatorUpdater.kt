package app.wave

import android.animation.ValueAnimator

/**
 * kind 0 drives a PulseDrawable's progress (the z7.d_2 kind is in AnimatorUpdaterUnused), so a mismatched
 * target throws.
 */
class AnimatorUpdater(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as PulseDrawable).progress = animation.animatedValue as Float
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
