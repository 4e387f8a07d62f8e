/*
 * Composable body driven by a packed position a, a start flag b, a modifier c and a state d. When
 * a position is present, it emits a layout node offset by the position's x and y, aligned by b,
 * and renders ia.i_2.k inside it. Without a position, it renders ia.i_2.k directly on c. In both
 * branches, an e_2 lambda built from d is cached in the composer slot and rebuilt only when d
 * changes.
 */
package androidx.compose.foundation.text.selection

import i1.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

class f_2(
    @JvmField val a: Long,
    @JvmField val b: Boolean,
    @JvmField val c: Modifier,
    @JvmField val d: q_2
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // N decides from the low two bits of changed whether to run the body; otherwise Q() is
        // called.
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val position = a
            val empty = Composer.Empty
            val handleState = d
            val isStart = b
            // Both packed coordinates are NaN when there is no position
            if (position != 9205357640488583168L) {
                // Each branch opens a group with its own key through W and closes it with
                // p(false).
                composer.W(3458246)
                val alignment: j0.t1_2 = if (isStart) j0.e_2.b else j0.e_2.a
                val offsetX = l3.h_2.b(position)
                val offsetY = l3.h_2.a(position)
                // Offsets modifier c by the x and y unpacked from the position by l3.h_2.
                val handleModifier = androidx.compose.foundation.layout.d_2.m(c, offsetX, offsetY, 0.0f, 0.0f, 12)
                val measurePolicy = j0.g1_2.a(alignment, Alignment.Top, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = v1.a_2.c(composer, handleModifier)
                val factory = androidx.compose.ui.node.k.b
                // S selects between creating the node with factory k.b and reusing the current one
                // through k0().
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                val setCompositeKeyHash = androidx.compose.ui.node.k.g
                // The key hash is written when inserting or when the stored value differs from it.
                if (composer.S || composer.K() != compositeKeyHash) {
                    kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                val stateChanged = composer.h(handleState)
                var onClick = composer.K()
                // The lambda is reused from the slot unless d changed or the slot is still Empty;
                // this branch uses e_2 mode 0 and the other uses mode 1.
                if (stateChanged || onClick === empty) {
                    onClick = e_2(handleState, 0)
                    composer.h0(onClick)
                }
                ia.i_2.k(6, composer, onClick as Function0<*>, Modifier, isStart)
                composer.p(true)
                composer.p(false)
            } else {
                composer.W(4389176)
                val stateChanged = composer.h(handleState)
                var onClick = composer.K()
                if (stateChanged || onClick === empty) {
                    onClick = e_2(handleState, 1)
                    composer.h0(onClick)
                }
                ia.i_2.k(0, composer, onClick as Function0<*>, c, isStart)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        return Unit
    }
}
