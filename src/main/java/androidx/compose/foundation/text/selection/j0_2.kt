/*
 * Dispatches on a to one of nine callbacks that all act on the shared s1_2 instance b. Kinds 1, 2
 * and the default take a Long id and act only when b.a.a().a(id) is true. Kinds 3 and 4 take
 * layout coordinates, kind 5 takes a focus state, kinds 6 and 7 forward to b.l and b.m, and kind 0
 * returns a new p0_2.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.*
import androidx.compose.ui.focus.FocusStateImpl
import kotlin.KotlinNothingValueException

/** Callbacks on a selection state that share one class; [a] selects the callback. */
class j0_2(@JvmField val b: s1_2, @JvmField val a: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (a) {
            0 -> return p0_2(b, 0)
            1 -> {
                val id = input as Long
                if (b.a.a().a(id)) {
                    b.j()
                    b.m(null)
                }
                return Unit
            }
            2 -> {
                val id = input as Long
                val selection = b.g()
                if (selection != null) {
                    val start = selection.a
                    // Clears p when the id matches the start's c. b.g() is read again before the
                    // end check, and that check clears q in the same way.
                    if (start != null && id == start.c) {
                        b.p.value = null
                    }
                }
                val currentSelection = b.g()
                if (currentSelection != null) {
                    val end = currentSelection.b
                    if (end != null && id == end.c) {
                        b.q.value = null
                    }
                }
                if (b.a.a().a(id)) {
                    b.p()
                }
                return Unit
            }
            3 -> {
                val coordinates = input as androidx.compose.ui.layout.LayoutCoordinates
                val bounds = b.j.value as a2.c_2?
                if (bounds == null) {
                    return null
                }
                val containerCoordinates = b.l
                // b.l must already be set before this kind runs, as kind 4 does; otherwise the
                // message is reported through i0.b_2.d and the call throws.
                if (containerCoordinates == null) {
                    i0.b_2.d("Required value was null.")
                    throw KotlinNothingValueException()
                }
                return androidx.compose.foundation.text.contextmenu.modifier.a_2.d(bounds, containerCoordinates, coordinates)
            }
            4 -> {
                val coordinates = input as androidx.compose.ui.layout.LayoutCoordinates?
                b.l = coordinates
                if ((b.i.value as Boolean) && b.g() != null) {
                    val position = if (coordinates != null) a2.b_2(coordinates.d(0L)) else null
                    // n and p run only when the position from coordinates.d(0L) changes, and only
                    // while b.i is true and b.g() is non-null.
                    if (b.k != position) {
                        b.k = position
                        b.n()
                        b.p()
                    }
                }
                return Unit
            }
            5 -> {
                val focused = b.i
                val focusState = input as FocusStateImpl
                // b.j runs only when focus goes from true to false, so the old value must be read
                // before it is overwritten below.
                if (!focusState.a() && (focused.value as Boolean)) {
                    b.j()
                }
                focused.value = focusState.a()
                return Unit
            }
            6 -> {
                b.l(input as Boolean)
                return Unit
            }
            7 -> {
                b.m(input as d0_2?)
                return Unit
            }
            else -> {
                val id = input as Long
                // For a matching id, sets b.m to Unit and then runs n and p in the same order as
                // kind 4.
                if (b.a.a().a(id)) {
                    b.m.value = Unit
                    b.n()
                    b.p()
                }
                return Unit
            }
        }
    }
}
