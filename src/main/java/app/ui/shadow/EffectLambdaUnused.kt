// Branches of EffectLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from EffectLambda.kt: the branch after kinds 0 and 1 (a transition's per-frame callback).
package app.ui.shadow

import androidx.compose.animation.core.Transition
import kotlin.math.roundToLong

class EffectLambdaUnused(val amount: Any, val target: Float) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val transition = amount as Transition<Any?>
        val frameTimeNanos = p1 as Long
        val seeking = transition.g()
        val startTimeNanos = transition.g
        if (!seeking) {
            // Long.MIN_VALUE means no start yet, so the first frame becomes time zero.
            if (startTimeNanos.longValue == Long.MIN_VALUE) {
                startTimeNanos.longValue = frameTimeNanos
                transition.a.a.value = true
            }
            var playTimeNanos = frameTimeNanos - startTimeNanos.longValue
            val durationScale = target
            // Elapsed time is divided by the scale. For example, 100 ns at scale 2 gives 50. A
            // zero scale skips the division and is passed to h as true.
            if (durationScale != 0.0f) {
                playTimeNanos = (playTimeNanos.toDouble() / durationScale).roundToLong()
            }
            if (transition.b == null) {
                transition.f.longValue = playTimeNanos
            }
            transition.h(playTimeNanos, durationScale == 0.0f)
        }
        return Unit
    }
}
