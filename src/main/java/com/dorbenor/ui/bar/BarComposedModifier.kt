/*
 * Builds the bar modifier chain for variant 0: it clips the incoming modifier to
 * DataManagementEventHandler.barHeight, attaches the h0_2 callback through v_2.o, adds the a_2.a
 * layer block, and then adds the draw block from BarDrawLambda, each stage wrapping the one before
 * it. The offset state, callback, layer block and draw block are kept in composer slots. Each one
 * is rebuilt only when its inputs change or its slot holds Composer.Empty. Any other variant
 * throws.
 */
package com.dorbenor.ui.bar

import i1.*
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.ui.layout.v_2
import app.util3.ChartUtils
import androidx.compose.ui.graphics.Brush
import app.renlefen.w_2
import i1.b_2
import androidx.compose.runtime.MutableState as y0_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.compose.callbacks.l_2
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composed modifier factory. Variant 0 draws the brush background with a highlight band,
 * any other variant animates a float state and applies it to the modifier.
 */
class BarComposedModifier(private val `$brush`: Any, private val `$width`: Float, private val `$variant`: Int) :
    l_2<Any?, Any?, Any?, Any?> {
    /**
     * Variant 0 needs a Brush and any other variant needs an m1_2. The wrong type fails the
     * cast. Each branch must close every group it opens.
     */
    override fun invoke(pContainer: Any?, pEtContext: Any?, pSize: Any?): Any? {
        if (`$variant` == 0) {
            val brush = `$brush` as Brush
            val modifier = pContainer as Modifier
            val composer = pEtContext as Composer
            pSize as Int
            // Opens the outer group, which the final composer.p(false) closes; the two W calls
            // below are closed by the pair of p(false) calls after the offset state is read.
            composer.W(569377504)
            // Converts the corner radius to pixels using the Density read from LocalDensity, so
            // the draw step works in px.
            val cornerRadiusPx =
                ChartUtils.toPx(DataManagementEventHandler.cornerRadius, composer.j(LocalDensity) as Density)
            // same radius on both axes, packed as two float bit patterns
            val cornerRadius = (cornerRadiusPx.toRawBits().toLong() shl 32) or
                    (cornerRadiusPx.toRawBits().toLong() and 4294967295L)
            // Starting offset for the band, used before any position has been written to the
            // state.
            val initialOffset = 0
            composer.W(1097010945)
            composer.W(5004770)
            // A new offset state is created when this check reports true or the slot is Empty;
            // otherwise the stored state is reused.
            val pDstCoordinate = composer.f(null)
            var compositeSlotTable = composer.K()
            val empty = Composer.Empty
            if (pDstCoordinate || compositeSlotTable === empty) {
                // The value from b_2.t is stored with composer.h0 and then cast to a
                // MutableState<Int>.
                compositeSlotTable = b_2.t(initialOffset)
                composer.h0(compositeSlotTable)
            }
            val offsetState = compositeSlotTable as y0_2<Int>
            composer.p(false)
            composer.p(false)
            // Clipping comes first, so the positioning, layer and draw stages all wrap the clipped
            // modifier.
            val sized = modifier.clip(DataManagementEventHandler.barHeight)
            // The callback is rebuilt whenever offsetState changes, so it never keeps a reference
            // to an old state.
            val stateChanged = composer.f(offsetState)
            var onPositioned = composer.K()
            if (stateChanged || onPositioned === empty) {
                onPositioned = h0_2(3, offsetState as MutableState<Any?>)
                composer.h0(onPositioned)
            }
            val positioned = v_2.o(sized, onPositioned as Function1<Any?, Unit>)
            var layerBlock = composer.K()
            // The layer block depends on no inputs, so it is built only once, when its slot is
            // Empty.
            if (layerBlock === empty) {
                layerBlock = w_2(3)
                composer.h0(layerBlock)
            }
            val layered = androidx.compose.ui.graphics.a_2.a(positioned, layerBlock as Function1<Any?, Unit>)
            // The non-short-circuit or makes every composer check run on each pass; the draw block
            // is rebuilt if the brush, width, offset state or packed radius changes.
            val drawChanged = composer.f(brush) or
                    composer.c(`$width`) or
                    composer.f(offsetState) or
                    composer.e(cornerRadius)
            var drawBlock = composer.K()
            if (drawChanged || drawBlock === empty) {
                // Variant 0 of BarDrawLambda takes the packed radius Long, not the raw pixel
                // value.
                val barDrawLambda = BarDrawLambda(brush, `$width`, cornerRadius, offsetState, 0)
                composer.h0(barDrawLambda)
                drawBlock = barDrawLambda
            }
            // Applies the draw block to the layered modifier; this result is what invoke returns.
            val drawn = androidx.compose.ui.draw.a_2.b(layered, drawBlock as Function1<Any?, Any?>)
            composer.p(false)
            return drawn
        }
        // Other variants: BarComposedModifierUnused.kt (no file creates them).
        throw IllegalArgumentException("BarComposedModifier variant " + `$variant`)
    }
}
