/*
 * Dispatches a two-argument composable callback on the integer kind in a. Kind 11 forwards the
 * scope in c to the lambda in b, and kind 3 passes the vector in b and the string in c to m4_2.b;
 * any other kind throws.
 */
package androidx.compose.foundation.text.selection

import i1.*
import androidx.compose.material3.m4_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

class n0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(a1: Any?, a2: Any?): Any? {
        when (a) {
            11 -> {
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                // The changed bits are split into bit 0 and whether the low two bits differ from
                // 2, so changed 2 gives (0, false) and changed 3 gives (1, true).
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    (b as q1.b_2).invoke(c as androidx.compose.foundation.layout.BoxWithConstraintsScope, composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            3 -> {
                val painter = b as ImageVector
                val text = c as String
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    m4_2.b(painter, text, null, 0L, composer, 0, 12)
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $a")
        }
    }

    /**
     * Takes its arguments in reverse field order, so n0_2(scope, lambda, 11) builds a = 11, b =
     * lambda, c = scope.
     */
    constructor(c: Any?, b: q1.b_2, a: Int) : this(a, b, c)
}
