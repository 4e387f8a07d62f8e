/*
 * Holds five Compose content bodies for a BasicScreenLayoutScope receiver, and invoke picks one by
 * kind. Kinds 0 and 1 emit nothing. Kind 2 lays out a full-width box around one element built with
 * a remembered callback and scope-aware content. Kind 3 draws an email vector icon that is built
 * once and cached. Any other kind shows a long repeated text through the scope. Each body first
 * reads its changed flags and skips to the group end when the composer allows it.
 */
package app.layout

import actions.SharedFunction0
import androidx.compose.foundation.text.selection.z1_2
import androidx.compose.material3.m4_2
import app.compose.callbacks.ComposeFunction3
import q1.g_2 as ComposableLambdas
import drawing.IconPathBuilder
import graphics.Colors
import graphics.SolidFill
import layout.BoxMeasurePolicies
import androidx.compose.runtime.Composer as ComposerImpl
import i1.*
import runtime.RuntimeFunctions
import runtime.SlotDefaults
import style.TextAlignValue
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import vector.ImageVectorBuilder
import vector.VectorPaths

class ScreenLayoutLambda(val kind: Int) : ComposeFunction3 {

    companion object {
        /**
         * There is one shared instance for each kind from 0 to 4, so callers reuse these rather
         * than allocating new ones.
         */
        val LayoutLambdaZero = ScreenLayoutLambda(0)
        val LayoutLambdaOne = ScreenLayoutLambda(1)
        val LayoutLambdaTwo = ScreenLayoutLambda(2)
        val LayoutLambdaThree = ScreenLayoutLambda(3)
        val LayoutLambdaFour = ScreenLayoutLambda(4)
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val modifier = ModifierCompanion.INSTANCE
        when (kind) {
            0 -> {
                // The casts throw ClassCastException for a receiver or composer of another type,
                // even in branches that never use the receiver.
                receiver as BasicScreenLayoutScope
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                // With changed 16, changed and 0x11 is 16, so a skipping composer jumps to the
                // group end. With bit 0 set the body runs, and here it adds nothing.
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                receiver as BasicScreenLayoutScope
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val scope = receiver as BasicScreenLayoutScope
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                // When bits 1 and 2 are both clear, composer.changed(scope) decides: it sets 4 if
                // scope differs from the last pass and 2 if it is the same.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Example: changed 16 with an unchanged scope gives dirty 18, and 18 and 0x13 is
                // 18, so the body is skipped. A changed scope gives 20, so the body recomposes.
                if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Box filling the width, holding a single button
                    val alignment = Alignments.center
                    val boxModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val measurePolicy = BoxMeasurePolicies.measurePolicy(alignment, false)
                    val keyHash = RuntimeFunctions.currentCompositeKeyHash(composer)
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    val constructor = androidx.compose.ui.node.k.b
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused and only its measure policy, locals, key hash and modifier are
                    // applied again.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.applyToNode(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    RuntimeFunctions.applyToNode(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // The key-hash call runs only on first insertion or when the remembered hash
                    // differs, so an unchanged position skips the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.applyToNode(composer, materialized, androidx.compose.ui.node.k.d)
                    composer.startReplaceGroup(1849434622)
                    // On the first pass the slot holds SlotDefaults.empty, so a new
                    // SharedFunction0 is stored. Later passes get the same instance back, which
                    // keeps the callback identity stable.
                    var onClick = composer.rememberedValue()
                    if (onClick === SlotDefaults.empty) {
                        onClick = SharedFunction0(23)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<*>
                    // This end(false) closes the replace group opened above. The end(true) at the
                    // close of this branch pairs with startReusableNode, so the two must stay in
                    // this order.
                    composer.end(false)
                    // The content lambda is remembered under a fixed key and captures scope, so
                    // the inner content can draw through the layout scope.
                    androidx.compose.material3.r_2.b(function, null, false, null, null, null, null, null,
                        ComposableLambdas.remember(-1763709330, z1_2(scope, 8), composer), composer, 805306374, 510)
                    composer.end(true)
                }
            }
            3 -> {
                receiver as BasicScreenLayoutScope
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Email icon, built once and cached
                    var icon = android.support.v4.media.session.a_2.a_3
                    if (icon == null) {
                        val builder = ImageVectorBuilder("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorPaths.emptyPath
                        val fill = SolidFill(Colors.black)
                        val path = IconPathBuilder(3)
                        // Two closed subpaths, one starting at 20,4 and one at 20,8, go into a
                        // single path with a solid black fill.
                        path.moveTo(20.0f, 4.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.lineTo(2.0f, 18.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(20.0f, 8.0f)
                        path.lineToRelative(-8.0f, 5.0f)
                        path.lineToRelative(-8.0f, -5.0f)
                        path.lineTo(4.0f, 6.0f)
                        path.lineToRelative(8.0f, 5.0f)
                        path.lineToRelative(8.0f, -5.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        android.support.v4.media.session.a_2.a_3 = icon
                    }
                    m4_2.b(icon, null,
                        androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 120),
                        0L, composer, 432, 8)
                }
            }
            else -> {
                val scope = receiver as BasicScreenLayoutScope
                val composer = composerArg as ComposerImpl
                var changed = (changedArg as Number).toInt()
                // This is the same rule as in kind 2: composer.changed(scope) chooses 4 or 2 only
                // when the caller left bits 1 and 2 clear.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // 92 copies of the 12-character phrase make 1104 characters. The shift moves
                    // bits 1 to 3 of changed, which hold the scope's state, to bits 22 to 24; for
                    // example, changed 4 becomes 0x800000.
                    scope.text("Lorem ipsum ".repeat(92), null, 0L, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0,
                        null, composer, 0, (changed shl 21) and 0x1c00000, 130558)
                }
            }
        }
        return Unit
    }
}
