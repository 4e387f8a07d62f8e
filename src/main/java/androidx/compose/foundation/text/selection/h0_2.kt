/*
 * Writes into the state b, with the case picked by a. The secondary constructor uses 18, which
 * falls to the default case and stores the LayoutCoordinates itself. Every case dereferences b
 * with !!, so b must not be null.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.layout.*
import androidx.compose.runtime.MutableState

class h0_2(@JvmField val a: Int, @JvmField val b: MutableState<Any?>?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        val state = b
        when (a) {
            3 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                // Keeps only the low 32 bits of o(); for example, 0x00000064000000C8 stores 200.
                state!!.value = (coordinates.o() and 0xffffffffL).toInt()
                return Unit
            }

            5 -> {
                val value = p1 as Float
                (state!!.value as Function1<Any?, Any?>).invoke(value)
                return Unit
            }

            15 -> {
                // Modes 15 and 24 both store the Animatable's current value as a Float.
                state!!.value = ((p1 as Animatable<*, *>).value as Number).toFloat()
                return Unit
            }

            23 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                val size = coordinates.o()
                state!!.value = l3.l_2(size)
                return Unit
            }

            24 -> {
                state!!.value = ((p1 as Animatable<*, *>).value as Number).toFloat()
                return Unit
            }

            else -> {
                state!!.value = p1 as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }
        }
    }

    constructor(b: MutableState<Any?>?) : this(18, b)
}
