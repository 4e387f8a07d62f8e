package deferred

import androidx.compose.animation.core.Transition

/**
 * Compose's Transition as the tree's hand-written bodies use it (Kotlin callers:
 * `import deferred.*`): [c] is its current state, [d] its target state.
 */

/** The transition's current state. */
fun Transition<Any?>.c(): Any? = currentState

/** The transition's target state, read when [TargetState.getValue] is called. */
val Transition<Any?>.d: TargetState
    get() = TargetState(this)

class TargetState(private val transition: Transition<Any?>) {
    fun getValue(): Any? = transition.targetState
}
