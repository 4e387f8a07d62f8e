package app.ui.compose

import i1.*
import androidx.compose.material3.o7_2
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.indication
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.platform.LocalDensity
import app.layout.HorizontalChainStyle
import app.layout.LayoutHelperBase
import app.layout.VerticalChainStyle
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Composable content of a constrained item: a box whose size along one axis comes from
 * [spacing] and along the other from [sizeState], offset by a lambda over [offsetState],
 * padded, filled and clipped with the [paddings] style and given a ripple indication.
 */
class ConstrainedContentLambda(
    @JvmField val constraintScope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    @JvmField val sizeMode: LayoutHelperBase,
    @JvmField val offsetState: MutableState<Any?>,
    @JvmField val paddings: ThumbConfig,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val constraintRef: ConstrainedLayoutReference,
    @JvmField val spacing: State<Any?>,
    @JvmField val sizeState: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of p2 equal 2 and composer.z() holds, only composer.Q() runs and
        // nothing below is emitted. Any other value rebuilds the whole box.
        if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
            composer.Q()
        } else {
            val spacingDp = readFloatState(spacing)
            val packedSize = (sizeState.value as l3.l_2).a
            val density = composer.j(LocalDensity) as Density
            val sizeMode = this.sizeMode
            val dpSize: Long

            // The packed size keeps two 32-bit halves. For 0x0000006400000032 the upper half is
            // 100 and the lower half is 50. A horizontal chain fixes the width from spacing, and a
            // vertical chain fixes the height.
            if (sizeMode is HorizontalChainStyle) {
                // fixed width, height taken from the lower half of the packed size
                dpSize = yc.b_2.a(with(density) { spacingDp.toDp().value }, with(density) { (packedSize and 0xffffffffL).toInt().toDp().value })
            } else {
                // Only the two chain styles are handled. Any other LayoutHelperBase subtype throws
                // here instead of producing a size.
                if (sizeMode !is VerticalChainStyle) {
                    throw NoWhenBranchMatchedException()
                }
                // width taken from the upper half of the packed size, fixed height
                dpSize = yc.b_2.a(with(density) { (packedSize shr 32).toInt().toDp().value }, with(density) { spacingDp.toDp().value })
            }

            val width = l3.h_2.b(dpSize)
            val height = l3.h_2.a(dpSize)
            val sized = androidx.compose.foundation.layout.d_2.p(Modifier, width, height)
            composer.W(-1633490746)
            // The offset lambda is rebuilt only when sizeMode or offsetState changes, or when
            // the slot is still empty. Otherwise the stored instance is reused.
            val changed = composer.f(sizeMode) or composer.f(offsetState)
            var cachedOffset = composer.K()
            val empty = Composer.Empty
            if (changed || cachedOffset === empty) {
                cachedOffset = androidx.compose.material3.internal.z_2(10, sizeMode, offsetState)
                composer.h0(cachedOffset)
            }
            val offsetFn = cachedOffset as Function1<Density, IntOffset>
            composer.p(false)
            val offset = androidx.compose.foundation.layout.a_2.j(sized, offsetFn)
            val style = paddings
            val padding = style.padding
            val styleShape = style.shape
            // Padding is applied first, then the background, then the clip. Background and clip
            // share styleShape, so the fill never spills past the clipped outline.
            val styled = (
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.n(offset, padding),
                    style.color,
                    styleShape
                )
            ).clip(styleShape)
            val ripple: IndicationNodeFactory = o7_2.b(0.0f, 7, 0L, false)
            val withIndication = styled.indication(interactionSource, ripple)
            composer.W(1849434622)
            var cachedConstraints = composer.K()
            // The constraint block depends on no input, so it is stored once and never rebuilt.
            // Each composer.W above is closed by a matching composer.p(false).
            if (cachedConstraints === empty) {
                cachedConstraints = ConstrainAsLambda.ConstrainAsAlt
                composer.h0(cachedConstraints)
            }
            val constrainBlock = cachedConstraints as Function1<ConstrainScope, Unit>
            composer.p(false)
            j0.p_2.a(with(constraintScope) { withIndication.constrainAs(constraintRef, constrainBlock) }, composer, 0)
        }
        return Unit
    }
}
