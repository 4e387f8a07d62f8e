/*
 * Lays out the list from an ItemSizeMap of measured sizes. Each pass that is not skipped sends the
 * measured height of the "stickyHeader" item to a remembered EventFlow. It then passes a block
 * built from that flow, the list state, the size map and the sticky state to launchedEffect, adds
 * a draw modifier built from the two states, and runs the list content through StateBridgeLambda.
 * That last step stores the count from the last items call in the StickyHeaderState. colors.value
 * must be a LayoutState and contentState.value a StickyHeaderState, or the casts fail.
 */
package app.layout

import actions.SharedFunction1
import androidx.compose.material3.b3_2
import app.compose.callbacks.ComposeFunction3
import flows.EventFlow
import flows.EventFlows
import app.gesture.FlingBehavior
import layout.PaddingValues
import layout.VerticalArrangement
import lazylayout.LayoutState
import lists.LazyLists
import androidx.compose.runtime.Composer as ComposerImpl
import i1.*
import androidx.compose.runtime.MutableState
import runtime.RuntimeFunctions
import runtime.SlotDefaults
import ui.HorizontalAlignment
import ui.ModifierCompanion

class StickyHeaderBox(
    val colors: MutableState<Any?>,
    val contentState: MutableState<Any?>,
    val activeState: PaddingValues,
    val pinnedState: VerticalArrangement,
    val fraction: HorizontalAlignment,
    val headerOffsetState: FlingBehavior,
    val paletteStyle: Boolean,
    val shadowElevation: Function1<Any?, *>
) : ComposeFunction3 {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val sizeMap = receiver as ItemSizeMap
        val composer = composerArg as ComposerImpl
        var changed = (changedArg as Number).toInt()
        if ((changed and 6) == 0) {
            // Bit 8 chooses how sizeMap is compared: by changedInstance when it is set, otherwise
            // by changed. The result then fills bits 1 and 2 with 4 or 2.
            changed = changed or (if (if ((changed and 8) == 0) composer.changed(sizeMap) else composer.changedInstance(sizeMap)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1849434622)
            var heightFlow = composer.rememberedValue()
            val empty = SlotDefaults.empty
            if (heightFlow === empty) {
                // The flow is created only on the first pass. Later passes reuse the same flow, so
                // the effect block keeps one stable stream.
                heightFlow = EventFlows.create(0, 1, null, 5)
                composer.updateRememberedValue(heightFlow)
            }
            val headerHeights = heightFlow as EventFlow
            composer.end(false)
            // Publish the measured sticky header height
            val headerSize = sizeMap.sizes["stickyHeader"]
            // IntSize keeps height in the low 32 bits, so a 300 by 56 header emits 56. A missing
            // key emits 0.
            headerHeights.emitValue(if (headerSize != null) (headerSize.packedValue and 0xffffffffL).toInt() else 0)
            composer.startReplaceGroup(-1224400529)
            val listState = colors
            // The block is rebuilt when the list state, the flow instance, the sticky state or
            // sizeMap changes. sizeMap counts as changed when its flag bits read 4, or when bit 8
            // is set and its instance differs.
            val invalid = composer.changed(listState) or composer.changed(false) or composer.changedInstance(headerHeights)
            val stickyState = contentState
            val invalidEffect = invalid or composer.changed(stickyState) or
                ((changed and 0xe) == 4 || (changed and 8) != 0 && composer.changedInstance(sizeMap))
            var effect = composer.rememberedValue()
            if (invalidEffect || effect === empty) {
                effect = b3_2(headerHeights, listState, sizeMap, stickyState, null, 12)
                composer.updateRememberedValue(effect)
            }
            val block = effect as Function2<*, *, *>
            composer.end(false)
            RuntimeFunctions.launchedEffect(composer, Unit, block)
            val layout = listState.value as LayoutState
            composer.startReplaceGroup(-1633490746)
            // The draw function is rebuilt only when one of the two states changes, so the
            // modifier otherwise keeps the same lambda.
            val invalidDraw = composer.changed(listState) or composer.changed(stickyState)
            var drawBlock = composer.rememberedValue()
            if (invalidDraw || drawBlock === empty) {
                drawBlock = SharedFunction1(13, listState, stickyState)
                composer.updateRememberedValue(drawBlock)
            }
            val drawFunction = drawBlock as Function1<*, *>
            composer.end(false)
            val listModifier = androidx.compose.ui.draw.a_2.c(ModifierCompanion.INSTANCE, drawFunction)
            composer.startReplaceGroup(-1633490746)
            val content = shadowElevation
            val invalidContent = composer.changed(content) or composer.changed(stickyState)
            var contentBlock = composer.rememberedValue()
            if (invalidContent || contentBlock === empty) {
                // Mode 0 wraps the LazyListScope in a ScopeWrapper, runs shadowElevation on it,
                // and then stores nextIndex in the StickyHeaderState's scrollOffset.
                contentBlock = StateBridgeLambda(content, stickyState, 0)
                composer.updateRememberedValue(contentBlock)
            }
            val contentFunction = contentBlock as Function1<*, *>
            composer.end(false)
            LazyLists.lazyColumn(listModifier, layout, activeState, pinnedState, fraction, headerOffsetState,
                paletteStyle, null, contentFunction, composer, 0, 256)
        }
        return Unit
    }
}
