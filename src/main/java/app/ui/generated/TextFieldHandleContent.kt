/*
 * Composes a text field's content. It emits one layout node measured by TextFieldMeasurePolicy,
 * then the selection handles, and a cursor handle when the field is in cursor mode. The
 * constructor values are captured once and passed through to the measure policy. Handle visibility
 * is recomputed from textState on every composition that is not skipped.
 */
package app.ui.generated

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.w2_2
import androidx.compose.runtime.Composer as ComposerEngine
import i1.*
import composition.NodeUpdates
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import v1.a_2 as ModifierMaterializer
import units.DensityScale

class TextFieldHandleContent(
    @JvmField val manager: w2_2,
    @JvmField val textState: FieldState,
    @JvmField val isStartHandle: Boolean,
    @JvmField val onTextLayout: (Any) -> Unit,
    @JvmField val visualText: androidx.compose.ui.text.input.TextFieldValue,
    @JvmField val offsetMapping: androidx.compose.ui.text.input.u_2,
    @JvmField val density: DensityScale,
    @JvmField val handleWidth: Int
) : (Any?, Any?) -> Any? {

    /**
     * The composer and the change bits arrive as the two untyped arguments, and the result is
     * always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerEngine
        val changed = (p2 as Number).toInt()
        var showHandle = true
        // The body runs only when shouldExecute accepts the change bits. Otherwise skipToGroupEnd
        // keeps the output from the previous composition.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val measurePolicy = TextFieldMeasurePolicy(
                textState, onTextLayout, visualText, offsetMapping, density, handleWidth
            )
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val modifier = ModifierMaterializer.materialize(composer, EmptyModifier.instance)
            val constructor = androidx.compose.ui.node.k.b
            composer.startReusableNode()
            // A new node is created while inserting. On recomposition the existing node is reused,
            // and only the properties set below are updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
            NodeUpdates.set(composer, locals, androidx.compose.ui.node.k.e)
            val setCompositeKeyHash = androidx.compose.ui.node.k.g
            // The composite key hash is written only on insertion or when the remembered value
            // differs, which avoids a repeated update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdates.set(composer, modifier, androidx.compose.ui.node.k.d)
            composer.end(true)

            val handleState = textState.handleState()
            val enabled = isStartHandle
            // showHandle stays true only when the handle state is not None, coordinates exist,
            // coordinates.l() is true and isStartHandle is set. Every other case turns it off.
            if (handleState != HandleState.None && textState.coordinates() != null) {
                val coordinates = textState.coordinates()!!
                if (!coordinates.l() || !enabled) {
                    showHandle = false
                }
            } else {
                showHandle = false
            }
            val manager = this.manager
            TextFieldSupport.selectionHandles(manager, showHandle, composer, 0)
            // The two replace groups carry distinct keys, so the composer can tell the cursor
            // branch from the empty branch when the condition flips.
            if (textState.handleState() == HandleState.Cursor && enabled) {
                composer.startReplaceGroup(-714666198)
                TextFieldSupport.cursorHandle(manager, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-714589318)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
