/*
 * Composes one circular clickable item made of two nested box nodes. The outer node combines
 * shape, a background brush built from the background list, a ripple from colors.a, Role.Button
 * and onClick. It is sized from sizeState, weighted with 1.0f, and finally takes the caller's
 * modifier. When trackSize is true, a listener remembered per density is attached to the inner box
 * so its measured size goes back into sizeState. The inner box adds padding, aligns TopStart and
 * runs content. The two nodes are closed in reverse order.
 */
package app.screen

import androidx.compose.material3.a
import i1.*
import androidx.compose.foundation.text.selection.x1_2
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.o7_2
import androidx.compose.ui.layout.v_2
import androidx.compose.runtime.MutableState
import j0.p_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.core.i1_2
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.shape.CircleShape

class ItemLambda(
    @JvmField val background: ImmutableList<Any?>,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val colors: RippleConfiguration,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val sizeState: MutableState<Any?>,
    @JvmField val trackSize: Boolean,
    padding: PaddingValues,
    @JvmField val content: q1.b_2
) : (Composer, Int) -> Unit {
    /**
     * Applied only to the inner box, so the padding sits inside the clickable area and does not
     * change the outer size.
     */
    @JvmField val padding: PaddingValues = padding

    override fun invoke(composer: Composer, changed: Int) {
        // Same skip test as the other lambdas: bit 0 of changed, plus whether the low two bits
        // differ from 2.
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val shape = CircleShape
            var base: Modifier = Modifier
            // Shape and background start from Modifier rather than modifier; the caller's modifier
            // is appended last, after the size and weight.
            val backgroundModifier = androidx.compose.foundation.a_2.a(
                xg.r_2.d(base, shape), i1_2.H(background, 0.0f, 0.0f, 14), null, 6
            )
            // The ripple takes only colors.a from the RippleConfiguration, together with 0.0f, 3
            // and false.
            val indication = o7_2.b(0.0f, 3, colors.a, false)
            val role = Role.Button
            val clickableModifier = androidx.compose.foundation.c_2.a(
                backgroundModifier, interactionSource, indication, true, null, role, onClick
            )
            // sizeState.value must be an l3.f_2, because its field a is read as the size passed to
            // d_2.s. Any other value fails the cast during composition.
            val state = sizeState
            // Modifier order is shape and background, then clickable, then d_2.s with the stored
            // size, then a_2.e with 1.0f, and only then the caller's modifier via s.
            val itemModifier = androidx.compose.foundation.layout.a_2.e(
                androidx.compose.foundation.layout.d_2.s(clickableModifier, (state.value as l3.f_2).a), 1.0f
            ).s(modifier)
            val measurePolicy = p_2.d(Alignment.Center, false)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = v1.a_2.c(composer, itemModifier)
            val nodeFactory = androidx.compose.ui.node.k.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.k.f
            i1.b_2.z(composer, measurePolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.k.e
            i1.b_2.z(composer, locals, setLocals)
            val setKeyHash = androidx.compose.ui.node.k.g
            if (composer.S || composer.K() != keyHash) {
                kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.k.d
            i1.b_2.z(composer, materialized, setModifier)
            // Density is read before the group opens, so it can key the remembered listener.
            val density = composer.j(LocalDensity) as Density
            // Opens a group with this fixed key. composer.p(false) after the trackSize branch
            // closes it whether or not trackSize is true.
            composer.W(1818554932)
            if (trackSize) {
                // Remembered per density: writes the measured size back into the size state.
                val densityChanged = composer.f(density)
                var sizeListener = composer.K()
                // The listener is rebuilt only when density changes or the slot holds Composer.Empty;
                // otherwise the stored listener is reused.
                if (densityChanged || sizeListener === Composer.Empty) {
                    // A new x1_2 is built from density, the size state and 5, then stored with h0
                    // so a later pass finds it through K.
                    sizeListener = x1_2(density, state, 5)
                    composer.h0(sizeListener)
                }
                // The listener is chained onto base, not itemModifier, so it measures the inner
                // padded box.
                base = v_2.o(base, sizeListener as Function1<Any?, Unit>)
            }
            composer.p(false)
            // When trackSize is false, base is still Modifier at this point.
            val innerModifier = androidx.compose.foundation.layout.a_2.m(base, padding)
            // The inner node reuses nodeFactory and the setters taken for the outer node, and
            // follows the same emit order.
            val innerMeasurePolicy = p_2.d(Alignment.TopStart, false)
            val innerKeyHash = composer.T.hashCode()
            val innerLocals = composer.l()
            val innerMaterialized = v1.a_2.c(composer, innerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, innerMeasurePolicy, setMeasurePolicy)
            i1.b_2.z(composer, innerLocals, setLocals)
            if (composer.S || composer.K() != innerKeyHash) {
                kotlin.collections.unsigned.a_2.u(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            i1.b_2.z(composer, innerMaterialized, setModifier)
            // Content is called with 0 as its changed flags.
            content.invoke(composer, 0)
            // Closes the inner box node. The next call closes the outer one.
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
    }
}
