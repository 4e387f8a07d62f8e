// Branches of h0_2 for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from h0_2.kt.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.*
import b2.*
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Single-argument functions sharing one class, where a picks the branch and b is the state it
 * reads or writes. Most branches store the argument, or a value derived from it, in b and return
 * Unit. Every branch except 13 and the fallback dereferences b with !!, so a null b throws there.
 */
class h0_2Unused(@JvmField val a: Int, @JvmField val b: MutableState<Any?>?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        val state = b
        // Kinds 3, 5, 15, 23 and 24 have no branch, so they fall to else and do nothing.
        when (a) {
            0 -> {
                state!!.value = p1 as d0_2
                return Unit
            }

            1 -> {
                val semantics = p1 as y2.b0_2
                // The state is cast to CharSequence and then to String, so it must hold a String.
                // Empty or all-whitespace text is not passed to d; any other text is.
                if (!(state!!.value as CharSequence).isBlank()) {
                    val value = state.value as String
                    val key: y2.a0_2 = y2.x_2.K
                    (semantics as y2.k).d(key, value)
                }
                return Unit
            }

            2 -> {
                state!!.value = p1 as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }

            4 -> {
                val layoutResult = p1 as androidx.compose.ui.text.TextLayoutResult
                // The text is padded only when this field equals 1; any other value leaves the
                // state unchanged.
                if (layoutResult.b.f == 1) {
                    // Builds a run of exactly ten no-break spaces (U+00A0).
                    val padding = CharArray(10)
                    for (index in 0 until 10) {
                        padding[index] = '\u00a0'
                    }
                    val spaces = String(padding)
                    // A null state value turns into the text "null" through String? concatenation.
                    // For example, "ab" becomes "ab", a space and ten no-break spaces, 13
                    // characters in all.
                    state!!.value = (state.value as String?) + " " + spaces
                }
                return Unit
            }

            6 -> {
                val value = p1 as Float
                // The state must hold a function that accepts the Float and returns a Number; its
                // result goes back as a Float.
                return ((state!!.value as Function1<Any?, Any?>).invoke(value) as Number).toFloat()
            }

            7 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                // Keeps only the low 32 bits of the Long from o(), read as a signed Int. For
                // example, 0x0000000500000003 stores 3.
                state!!.value = (coordinates.o() and 0xffffffffL).toInt()
                return Unit
            }

            // Kinds 8, 9, 11 and 20 run the same steps.
            8 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                val size = coordinates.o()
                state!!.value = l3.l_2(size)
                return Unit
            }

            9 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                val size = coordinates.o()
                state!!.value = l3.l_2(size)
                return Unit
            }

            10 -> {
                // Shifting 0 leaves the high half zero, so x is 0 and y is the low 32 bits of h().
                // For example, h() = 7 packs to 7, which is IntOffset(0, 7).
                val packed = (0L shl 32) or ((state!!.value as rg.q_2).d.h().toLong() and 0xffffffffL)
                return androidx.compose.ui.unit.IntOffset(packed)
            }

            11 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                val size = coordinates.o()
                state!!.value = l3.l_2(size)
                return Unit
            }

            12 -> {
                val pair = p1 as c1.m_2
                // Stores b when c is true and a otherwise.
                state!!.value = if (pair.c) pair.b else pair.a
                return Unit
            }

            13 -> {
                val list = p1 as List<*>
                // This is the only branch that tolerates a null state; in that case the list is
                // dropped.
                if (state != null) {
                    state.value = list
                }
                return Unit
            }

            14 -> {
                val item = p1 as a2.b_2
                (state!!.value as Function1<Any?, Any?>).invoke(item)
                return Unit
            }

            // Kinds 16 and 19 store the Int as it is, and kind 25 does the same with a Float.
            16 -> {
                val number = p1 as Int
                state!!.value = number
                return Unit
            }

            17 -> {
                // Converting the packed ULong to Long and back keeps every bit, so the stored
                // Color equals the one read from d().
                val color = ((p1 as z.b_2).d() as Color).value.toLong()
                state!!.value = Color(color.toULong())
                return Unit
            }

            18 -> {
                // The state holds the index, and the result is built from the transitions at index
                // and index + 1.
                val index = (state!!.value as Number).toInt()
                val transitions = sq.p0_2.d
                return y.a0_2(
                    y.j0_2.k(op.g_2.g(index, transitions) as Function1<*, *>),
                    y.j0_2.m(op.g_2.g(index + 1, transitions) as Function1<*, *>),
                    androidx.compose.animation.a_2.c(2),
                    4
                )
            }

            19 -> {
                val number = p1 as Int
                state!!.value = number
                return Unit
            }

            20 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                val size = coordinates.o()
                state!!.value = l3.l_2(size)
                return Unit
            }

            21 -> {
                // Kinds 2, 21 and 22 store the coordinates as they are.
                state!!.value = p1 as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }

            22 -> {
                state!!.value = p1 as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }

            25 -> {
                val value = p1 as Float
                state!!.value = value
                return Unit
            }

            else -> return Unit
        }
    }

    /**
     * Builds kind 18 with the given state.
     */
    constructor(b: MutableState<Any?>?) : this(18, b)
}
