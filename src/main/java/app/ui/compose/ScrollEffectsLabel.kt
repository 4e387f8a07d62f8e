/*
 * Draws one wheel label. It builds a modifier for scroll effects, emits a layout node aligned to
 * TopStart that carries that modifier, and places WheelItemText with the formatted label inside.
 * The picker state and item index are fixed in the constructor, so each instance belongs to one
 * item.
 */
package app.ui.compose

import i1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

class ScrollEffectsLabel(
    private val pickerState: WheelColumnState,
    private val itemIndex: Int,
    private val labelFormatter: (Int) -> androidx.compose.ui.text.AnnotatedString
) : (pg.b_2, Composer, Int) -> Unit {
    override fun invoke(
        scope: pg.b_2,
        composer: Composer,
        changed: Int,
    ) {
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        if ((dirty and 19) == 18 && composer.z()) {
            composer.Q()
        } else {
            var effectsModifier: Modifier = Modifier
            // A single item gets no effects. With two or more items, the index and wh.a_2.a are
            // passed to the scope to extend the modifier.
            if (pickerState.itemCount > 1) {
                effectsModifier = scope.a(itemIndex, wh.a_2.a, effectsModifier)
            }

            // Box layout node holding the label.
            val measurePolicy = j0.p_2.d(Alignment.TopStart, false)
            val compositeKeyHash = i1.b_2.r(composer)
            val localMap = composer.l()
            val materializedModifier = v1.a_2.c(composer, effectsModifier)
            val constructor = androidx.compose.ui.node.k.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
            i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
            val setCompositeKeyHash = androidx.compose.ui.node.k.g
            // The composite key hash is passed on only when the S flag is set or when the hash
            // differs from the value read back from the composer.
            if (composer.S || composer.K() != compositeKeyHash) {
                kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.z(composer, materializedModifier, androidx.compose.ui.node.k.d)

            WheelItemText(labelFormatter(itemIndex), pickerState, null, composer, 0)
            composer.p(true)
        }
    }
}
