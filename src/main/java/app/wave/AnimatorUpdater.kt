package app.wave

import android.animation.ValueAnimator

/**
 * kind 0 drives a PulseDrawable's progress; any other kind casts target to z7.d_2, so a mismatched
 * target throws.
 */
class AnimatorUpdater(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as PulseDrawable).progress = animation.animatedValue as Float
            else -> {
                val c = target as z7.d_2
                c.Q = animation.animatedValue as Float?
                c.invalidate(c.a)
            }
        }
    }
}
