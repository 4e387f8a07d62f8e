/*
 * Acts on the list b, with mode a picking the action. Modes 0 and 3 place every Placeable at 0,0
 * through d1.i or d1.l. Mode 1 places each placeable of every o0.f_2 item at its stored offset,
 * and mode 2 appends a String to b.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.d1
import androidx.compose.ui.layout.Placeable

class f2_2(@JvmField val a: Int, @JvmField val b: ArrayList<Any?>) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                val scope = p1 as d1
                val items = b
                val size = items.size
                for (index in 0 until size) {
                    d1.i(scope, items[index] as Placeable, 0, 0)
                }
                return Unit
            }

            1 -> {
                val scope = p1 as d1
                val items = b
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as o0.f_2
                    val placeables = item.b
                    val alternatePlacement = item.g
                    // When k still equals Int.MIN_VALUE, i0.b_2.a is called with this message
                    // before any offsets are read.
                    if (item.k == Int.MIN_VALUE) {
                        i0.b_2.a("position() should be called first")
                    }
                    val placeableCount = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex] as Placeable
                        val offsets = item.i
                        // Offsets i hold one pair per placeable, x at 2*index and y at 2*index+1;
                        // for example, placeable 1 reads i[2] and i[3]. The packed pair is then
                        // passed through l3.j_2.c together with item.c.
                        val offsetIndex = placeableIndex * 2
                        val offsetX = offsets[offsetIndex]
                        // x in the high 32 bits, y in the low 32 bits
                        val position = l3.j_2.c((offsets[offsetIndex + 1].toLong() and 0xffffffffL) or (offsetX.toLong() shl 32), item.c)
                        // Flag g chooses d1.w over d1.o for each placement in this item.
                        if (alternatePlacement) {
                            d1.w(scope, placeable, position)
                        } else {
                            d1.o(scope, placeable, position)
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val str = p1 as String
                b.add(str)
                return Unit
            }

            else -> {
                val scope = p1 as d1
                val items = b
                val size = items.size
                for (index in 0 until size) {
                    d1.l(scope, items[index] as Placeable, 0, 0)
                }
                return Unit
            }
        }
    }
}
