/*
 * Builds a modifier inside composition in one of two modes chosen by the constructor. Kind 0 clips
 * drawing from a ScrollShadowState, and kind 1 builds a shaped, layered and bordered modifier from
 * a CellState. invoke receives the receiver modifier and the Composer, opens a replace group for
 * its branch, and caches draw lambdas as remembered values. These lambdas are rebuilt only when
 * their inputs change. Start and end group calls must stay paired and in the same order on every
 * pass.
 */
package app.ui.shadow

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.callbacks.ComposeFunction3
import app.ui.compose.CellState
import cell.withShape
import app.sleep.ui.BorderDrawer
import lambdas.SharedLambda
import units.dpToPx

@OptIn(InternalComposeApi::class)
class ComposedEdgeEffect private constructor(
    val kind: Int,
    val state: Any,
    val modifier: Modifier,
    val offset: Float
) : ComposeFunction3 {

    /**
     * Kind 0. Note that the two constructors take offset and modifier in different orders.
     */
    constructor(state: ScrollShadowState, modifier: Modifier, offset: Float) : this(0, state, modifier, offset)

    constructor(state: CellState, offset: Float, modifier: Modifier) : this(1, state, modifier, offset)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        // p1 is used only in kind 0. Kind 1 builds from the captured modifier and ignores p1.
        if (kind == 0) {
            val scrollShadowState = state as ScrollShadowState
            val receiver = p1 as Modifier
            composer.startReplaceGroup(1593008701)
            // Without elevation the captured modifier is returned unchanged.
            var result = modifier
            // Each branch opens its own group, so the composer can tell the two paths apart when
            // elevation crosses zero.
            if (scrollShadowState.elevation <= 0.dp) {
                composer.startReplaceGroup(-2066364388)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2066272380)
                // The non-short-circuit or makes both changed calls run on every pass. The
                // composer records each compared value, so skipping one would misalign later
                // comparisons.
                val invalid = composer.changed(scrollShadowState) or composer.changed(offset)
                var rememberedValue = composer.rememberedValue()
                // EffectLambda is rebuilt when the state or offset changed, or when nothing is
                // cached yet.
                if (invalid || rememberedValue === Composer.Empty) {
                    rememberedValue =
                        EffectLambda(
                            scrollShadowState,
                            offset,
                            0
                        )
                    composer.updateRememberedValue(rememberedValue)
                }
                // With elevation, the result is built on the receiver p1, not on the captured
                // modifier.
                result = receiver.drawWithContent(rememberedValue as ContentDrawScope.() -> Unit)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            return result
        } else {
            val cellState = state as CellState
            composer.startReplaceGroup(1122294381)
            val current = composer.consume(LocalDensity)
            // offset is read as Dp, so an offset of 4 at density 2 gives 8 px.
            val toPx = dpToPx(cellState.cellConfig.value, current)
            val px = with(current) { Dp(offset).toPx() }
            val px2 = with(current) { cellState.checked.value.toPx() }
            // Fifty percent corners fully round the shorter sides.
            val borderDrawerShape = RoundedCornerShape(50)
            val shaped = modifier.withShape(borderDrawerShape)
            var layerBlock = composer.rememberedValue()
            // The layer block is created once and never invalidated, because it depends on no
            // inputs.
            if (layerBlock === Composer.Empty) {
                layerBlock = SharedLambda(29)
                composer.updateRememberedValue(layerBlock)
            }
            val layered = shaped.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
            // Again, the non-short-circuit or keeps all three changed calls running, so the
            // BorderDrawer is rebuilt whenever any of its inputs changes.
            val invalid = composer.changed(px) or composer.changed(px2) or composer.changed(toPx)
            var drawBlock = composer.rememberedValue()
            if (invalid || drawBlock === Composer.Empty) {
                drawBlock = BorderDrawer(px, px2, toPx, 0)
                composer.updateRememberedValue(drawBlock)
            }
            // The order is shape, then graphics layer, then the remembered draw block.
            val result = androidx.compose.ui.draw.a_2.b(layered, drawBlock as Function1<*, *>)
            composer.endReplaceGroup()
            return result
        }
    }
}
