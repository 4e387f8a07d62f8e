/*
 * Wraps a composable call as a two-argument function: a constructor stores a selector and two
 * captured values, and invoke branches on that selector.
 */
package app.tortavio

import androidx.compose.ui.Modifier
import app.subscription.SubscriptionImages
import app.holder.ComposerUpdater as ComposeSupport
import androidx.compose.runtime.Composer as NodeComposer


/**
 * Two-argument lambda whose body is chosen by [kind]; [first] and [second] are the captured values.
 */
class SwitchLambda : Function2<Any?, Any?, Any?>  {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /** The Int passed before [kind] is ignored. */
    constructor(first: Any?, ignored: Int, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Only selector 6 has a body, which draws the stars image and returns Unit; any other selector
     * throws NoWhenBranchMatchedException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind) {
            6 -> {
                val content = first as SubscriptionImages
                val modifier = second as Modifier
                // The first argument must be a Composer, or the cast throws; the second argument
                // is never read.
                val composer = p1 as NodeComposer
                content.showStarsImage(modifier, composer, ComposeSupport.updateChangedFlags(7))
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
