/*
 * Composes a bar inside a BoxWithConstraints scope. It first emits an ActionBar wired to onClick
 * and enabled, then a centered box node that holds a second ActionBar with no click handler and
 * enabled false, and then content. padded decides how both the outer and the inner modifiers are
 * built, from BarDimens.outerSpacing and BarDimens.innerSpacing. When the bit test on changed
 * fails, the whole body is skipped through composer.Q.
 */
package app.screen

import i1.*
import androidx.compose.runtime.Composer
import com.google.protobuf.e1
import j0.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

class BoxWithConstraintsLambda(
    @JvmField val padded: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val content: q1.b_2
) : tr.l_2<androidx.compose.foundation.layout.BoxWithConstraintsScope, Composer, Int, Unit> {

    init {
        BarDimens.outerSpacing
    }

    override fun invoke(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope, composer: Composer, changed: Int) {
        BarDimens.outerSpacing
        // The test passes bit 0 of changed, and whether changed and 0x11 differs from 16. For
        // changed = 16 the second value is false, and for changed = 17 it is true.
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
            val isPadded = padded
            val base = Modifier
            val outerModifier: Modifier
            if (isPadded) {
                val spacing = BarDimens.outerSpacing
                outerModifier = androidx.compose.foundation.layout.d_2.r(base, spacing, spacing, 0.0f, 12)
            } else {
                outerModifier = base
            }
            // Each path applies exactly one of d_2.r (padded, spacing on two sides, 0.0f and 12)
            // or d_2.o (not padded, outerSpacing), and both then go through a_2.e with 1.0f.
            val barModifier = androidx.compose.foundation.layout.a_2.e(
                if (!isPadded) androidx.compose.foundation.layout.d_2.o(outerModifier, BarDimens.outerSpacing)
                else outerModifier,
                1.0f
            )
            ButtonsKt.ActionBar(0, 8, composer, onClick, barModifier, enabled)
            val alignment = Alignment.Center
            val innerModifier: Modifier
            if (isPadded) {
                val spacing = BarDimens.innerSpacing
                val paddedBase = androidx.compose.foundation.layout.d_2.r(base, spacing, spacing, 0.0f, 12)
                // The padded inner path adds d_2.d with the ratio of inner to outer spacing. For
                // example, 8 over 16 gives 0.5.
                innerModifier = androidx.compose.foundation.layout.d_2.d(paddedBase, spacing / BarDimens.outerSpacing)
            } else {
                innerModifier = base
            }
            val boxModifier = androidx.compose.foundation.layout.a_2.e(
                if (!isPadded) androidx.compose.foundation.layout.d_2.o(innerModifier, BarDimens.innerSpacing)
                else innerModifier,
                1.0f
            )
            // Emits the centered box node in a fixed order: measure policy, locals, key hash (set
            // only on the S branch or when K differs), then the materialized modifier. The other
            // lambdas here use the same order.
            val measurePolicy = p_2.d(alignment, false)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = v1.a_2.c(composer, boxModifier)
            val nodeFactory = androidx.compose.ui.node.k.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
            i1.b_2.z(composer, locals, androidx.compose.ui.node.k.e)
            val setKeyHash = androidx.compose.ui.node.k.g
            if (composer.S || composer.K() != keyHash) {
                kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
            // Placed inside the box node, this ActionBar gets null for the click, false for
            // enabled and d_2.d(base, 1.0f) as its modifier.
            ButtonsKt.ActionBar(6, 14, composer, null, androidx.compose.foundation.layout.d_2.d(base, 1.0f), false)
            // content is emitted last, after the inner ActionBar, inside the same box node.
            e1.z(0, content, composer, true)
        } else {
            composer.Q()
        }
    }
}
