package a5

import androidx.compose.animation.core.Transition

/** The crossfade's filter: true for a state that is not the transition's target (kind 26). */
class h0_2(private val transition: Transition<Any?>, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(state: Any?): Boolean = state != transition.targetState
}
