/*
 * Wraps a b_2 animator in a modifier node whose identity is that animator. On detach the node
 * calls the animator's d() and then sets the animator's b field to null. Its i0 calls the scope's
 * b() only when the animator's h collection is empty.
 */
package app.lazy.animation

import androidx.compose.foundation.lazy.layout.b_2
import androidx.compose.ui.node.n0_2
import androidx.compose.ui.node.t_2
import kotlin.collections.unsigned.a_2
import modifier.ModifierNodeBase

class DisappearingItemsNode(@JvmField var animator: b_2) :
    ModifierNodeBase(), t_2 {

    override fun onAttach() {
        animator.javaClass
    }

    override fun onDetach() {
        val animator = this.animator
        animator.d()
        animator.b = null
    }

    /**
     * Two nodes are equal exactly when their animators are equal, which matches hashCode, so equal
     * nodes also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisappearingItemsNode) {
            return false
        }
        if (animator != other.animator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun i0(scope: n0_2) {
        val items = animator.h
        if (items.size > 0) {
            a_2.y(items[0])
            throw NullPointerException()
        }
        scope.b()
    }

    override fun toString(): String = "DisplayingDisappearingItemsNode(animator=$animator)"
}
