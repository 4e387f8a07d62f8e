// Branches of AnimatorUpdater for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from AnimatorUpdater.kt: its else branch (only PulseDrawable creates it, with kind 0; z7.d_2 exists nowhere).
package app.wave

import android.animation.ValueAnimator

class AnimatorUpdaterUnused(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            else -> {
                val c = target as z7.d_2
                c.Q = animation.animatedValue as Float?
                c.invalidate(c.a)
            }
        }
    }
}
