/*
 * Composable body for a box-with-constraints scope that lays out a lazy column and then draws the
 * caller's content. It derives a height either from widthFactor times dpUnit or from the scope. It
 * turns half the space left around one unit into a pixel offset and builds a lazy state from
 * contentIndex and that offset. Three remembered values supply two effects and the item content
 * for ChartUtils.lazyColumn, and each is rebuilt only when its keys change.
 */
package app.ui.compose

import i1.*
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.q2_2
import androidx.compose.material3.t2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.collections.ItemCollection
import app.compose.callbacks.ComposeFunction3
import app.compose.callbacks.ComposeFunction4
import app.lambda2.DispatchingLambda
import app.math.MathUtils
import app.util.ChartUtils
import app.holder.b_2
import androidx.compose.runtime.MutableState
import l0.c0_2

class BoxWithConstraintsContent(
    val widthFactor: Int,
    val dpUnit: Float,
    val contentIndex: Int,
    val scope: ItemCollection,
    val listState: MutableState<Any?>,
    val onSelect: ComposeFunction4<Any?, Any?, Any?, Any?, Any?>,
    val content: ComposeFunction3<Any?, Any?, Any?, Any?>,
) : ComposeFunction3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxScope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Marks whether the box scope changed since the last composition
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(boxScope)) 4 else 2) else changed
        // Skips only when dirty masked with 0x13 equals 18 and the composer is skipping. For
        // example, changed = 16 with an unchanged scope gives dirty = 18 and skips, while changed
        // = 0 gives dirty = 2 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val count = widthFactor
            // A negative widthFactor selects the height read from the scope; zero still counts as
            // fixed and gives height 0.
            val hasFixedHeight = count >= 0
            val unit = dpUnit
            var height: Float
            if (hasFixedHeight) {
                height = count * unit
            } else {
                height = boxScope.b()
                if (height.isNaN()) {
                    height = boxScope.a.T(l3.a_2.i(boxScope.b))
                }
            }
            // Halves the space left beside one unit: widthFactor 5 and dpUnit 40 give height 200
            // and padding 80, which dpToPx then scales by the current density before rounding.
            val padding = (height - unit) / 2
            val offset = MathUtils.roundToInt(ChartUtils.dpToPx(padding, composer.consume(LocalDensity)))
            val index = contentIndex
            val lazyState = c0_2.a(index, offset, composer, 0)
            composer.startReplaceGroup(-1224400529)
            val scope = this.scope
            val listState = this.listState
            // The first remembered effect is rebuilt when the lazy state, index, scope instance or
            // list state changes, or when its slot is still empty.
            val effectInvalid = composer.changed(lazyState) or composer.changed(index) or
                composer.changedInstance(scope) or composer.changed(listState)
            var effect = composer.rememberedValue()
            val empty = Composer.Empty
            if (effectInvalid || effect === empty) {
                effect = t2(lazyState, contentIndex, this.scope, listState, null, 6)
                composer.updateRememberedValue(effect)
            }
            composer.p(false)
            b_2.f(composer, scope, effect as Function2<*, *, *>)
            composer.startReplaceGroup(-1633490746)
            // The second one depends only on the lazy state and index, so changes to scope or
            // listState reuse it.
            val scrollInvalid = composer.changed(lazyState) or composer.changed(index)
            var scrollEffect = composer.rememberedValue()
            if (scrollInvalid || scrollEffect === empty) {
                scrollEffect = q2_2(lazyState, index, null, 1)
                composer.updateRememberedValue(scrollEffect)
            }
            composer.p(false)
            b_2.f(composer, index, scrollEffect as Function2<*, *, *>)
            val contentPadding = a_2.a(0.0f, padding, 1)
            val flingBehavior = com.google.common.reflect.a_2Screens.J(lazyState, composer)
            var modifier: Modifier = Modifier
            // Only the fixed-height case passes the computed height to the modifier; otherwise
            // Modifier is used as is.
            if (hasFixedHeight) {
                modifier = d_2.f(modifier, count * unit)
            }
            composer.startReplaceGroup(-1633490746)
            val onSelect = this.onSelect
            // The item content lambda is rebuilt when the scope instance or onSelect changes.
            val itemsInvalid = composer.changedInstance(scope) or composer.changed(onSelect)
            var itemsContent = composer.rememberedValue()
            if (itemsInvalid || itemsContent === empty) {
                itemsContent = DispatchingLambda(29, scope, onSelect)
                composer.updateRememberedValue(itemsContent)
            }
            composer.p(false)
            ChartUtils.lazyColumn(
                modifier,
                lazyState,
                contentPadding,
                null,
                null,
                flingBehavior,
                true,
                null,
                itemsContent as Function1<*, *>,
                composer,
                0,
                312
            )
            // dirty and 0xe forwards only the box scope's change bits to the caller's content.
            content.invoke(boxScope, composer, dirty and 0xe)
        }
        return Unit
    }
}
