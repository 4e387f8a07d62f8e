/*
 * Passes the end of an animation to one of two targets chosen by kind: kind 0 clears a
 * PulseDrawable's running flag and kind 1 invokes a no-argument lambda. Start, cancel and repeat
 * do nothing for either kind, and an unknown kind throws on end and start but is ignored on cancel
 * and repeat.
 */
package app.wave

import android.animation.Animator

/**
 * kind fixes the target type: 0 PulseDrawable, 1 a no-arg lambda (ViewPager2 kinds: AnimatorCallbacksUnused). A
 * mismatched target throws ClassCastException.
 */
class AnimatorCallbacks(
    val target: Any,
    val kind: Int,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // Clearing running here is what lets PulseDrawable.start begin a new pulse later,
            // since start returns early while running is true.
            0 -> (target as PulseDrawable).running = false
            1 -> (target as () -> Unit).invoke()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }
}
