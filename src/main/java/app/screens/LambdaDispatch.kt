/*
 * Implements one two-argument function whose behaviour is fixed by the integer given at
 * construction and picked again on every invoke. Cases 1, 8, 15, 18 and 21 take a composer and an
 * int of flags, then either run their content or skip to the group end. Cases 2 and 3 look at one
 * coroutine context element at a time, passing the running result back in as p1. Cases 12 and 14
 * pair the two arguments.
 */
package app.screens

import androidx.compose.material3.ua_2

import androidx.compose.runtime.Composer as SlotComposer
import i1.*

import kotlinx.coroutines.ThreadContextElement


import kotlin.coroutines.CoroutineContext

/** One two-argument function whose body is chosen by [caseIndex]. */
class LambdaDispatch(@JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {

    /** The first argument is ignored. */
    constructor(x:Int , caseIndex: Int) : this(caseIndex)

    /**
     * An argument of the wrong type for the chosen case fails its cast with an exception instead
     * of returning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // caseIndex is read on every call. A case without a branch here (LambdaDispatchUnused holds the
        // others) throws.
        return when (caseIndex) {
            1 -> {
                // Cases 1, 8, 15, 18 and 21 expect the same arguments: a composer in p1 and an Int
                // of flags in p2.
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                // For flags = 3 the call gets 1 and true. For flags = 2 it gets 0 and false.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    ua_2.d("Null/Default", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                // Unit is returned whether the content ran or the group was skipped.
                Unit
            }
            2 -> {
                // Counts thread context elements; a count of 0 keeps the single element itself
                val element = p2 as CoroutineContext.Element
                // An element that is not a ThreadContextElement passes the previous result through
                // unchanged.
                var result = p1
                if (element is ThreadContextElement<*>) {
                    // If p1 is not an Int, such as an element kept earlier, it counts as 1. So p1
                    // = 1 or a kept element gives 2, and p1 = 0 gives the element itself.
                    val count = (p1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            3 -> {
                // Once an element has been found it is kept, so later elements never replace the
                // first ThreadContextElement seen.
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                if (found != null) {
                    found
                } else if (element is ThreadContextElement<*>) {
                    element
                } else {
                    null
                }
            }
            // Here nothing is emitted when the content should run. Only the skip path does
            // anything.
            8 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                // p1 may be null, but a null p2 fails the Int cast.
                val first = p1 as Int?
                val second = p2 as Int
                first to second
            }
            // No casts are made, so any values, nulls included, are paired as given.
            14 -> Pair(p1, p2)
            15 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $caseIndex")
        }
    }
}
