/*
 * Picks one of two closures by switchIndex. Index 22 renders FreeSoundsScreen with the captured
 * selector and event handler on the Composer passed as p1. Every other index is a fold step: it
 * stores the incoming coroutine-context element into a captured array at the slot held by a shared
 * counter, then advances that counter.
 */
package app.ui.screens

import app.selection.ItemSelector
import app.ui.freesounds.ComposeScreens
import app.ui.freesounds.FreeSoundsScreen
import app.holder.ComposerUpdater as ChangedFlags
import androidx.compose.runtime.Composer as UiComposer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ComposeSwitchLambda(
    val switchIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Function2<Any?, Any?, Any?> {

    constructor(capturedFirst: Any?, unusedArg: Int, switchIndex: Int, capturedSecond: Any?) :
        this(switchIndex, capturedFirst, capturedSecond)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val EMPTY = UiComposer.Empty
        when (switchIndex) {
            22 -> {
                val uiState = capturedFirst as ItemSelector
                val eventHandler = capturedSecond as ComposeScreens
                val composer = p1 as UiComposer
                p2 as Int
                // The changed-flags argument comes from ChangedFlags.update(1), not from p2. p2 is
                // only cast, so a non-Int second argument throws ClassCastException.
                FreeSoundsScreen(uiState, eventHandler, composer, ChangedFlags.update(1))
                return Unit
            }
            else -> { // copies each context element into the next array slot
                @Suppress("UNCHECKED_CAST")
                val contexts = capturedFirst as Array<CoroutineContext>
                val ref = capturedSecond as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                // The counter is read before it is incremented, so successive calls fill slots 0,
                // 1 and 2 in turn, and three elements leave ref.element at 3. The array must hold
                // at least as many slots as there are elements, or the store throws.
                val i = ref.element
                ref.element = i + 1
                contexts[i] = element
                return Unit
            }
        }
    }
}
