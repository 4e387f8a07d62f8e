/*
 * Supplies two composable slots for the free sounds screen, chosen by kind: kind 0 emits a row
 * holding an outlined button, and any other kind emits a box holding a clickable element whose
 * content is the shared contentLambda. Both paths run the same steps in the same order. They
 * derive change flags for defaults and decide whether to run or skip. They then open a reusable
 * layout node and set its measure policy, locals, key hash and modifier. Finally they remember a
 * click callback bound to eventHandler, emit the child and close the node.
 */
package app.ui.freesounds

import app.compose.layout.MinimumInteractiveModifier
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.node.k

import app.holder.ComposerUpdater as ComposeNodeSetter
import androidx.compose.runtime.Composer
import i1.*
import app.foundation.Arrangement
import app.foundation.BoxMeasurePolicyProvider
import app.foundation.RowMeasurePolicyProvider

import app.compose.callbacks.ComposeFunction3
import app.screen.ButtonsKt
import app.layout.ScreenDefaults
import app.section.GradientButtonContent
import app.help.ui.ScreenActionReference
import app.theme3.ThemeColorsAdapter
import app.theme3.AppDimens
import app.theme3.ThemeUtils
import q1.g_2 as ComposeLambdaFactory
import app.ui.core.Alignment
import v1.a_2 as ModifierBox
import ui.ModifierCompanion

/**
 * kind is fixed at construction and picks the branch in invoke, while eventHandler is only used to
 * build the remembered click callbacks.
 */
class FreeSoundsContentLambda(
    val eventHandler: ComposeScreens,
    val kind: Int
) : ComposeFunction3 {

    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any
    ): Any = when (kind) {
        // The casts assume the caller passes defaults, composer and flags in this order; any other
        // types throw ClassCastException.
        0 -> ComposeLambda0(p1 as ScreenDefaults, p2 as Composer, p3 as Int)
        else -> ComposeLambda1(p1 as ScreenDefaults, p2 as Composer, p3 as Int)
    }

    private fun ComposeLambda0(
        defaults: ScreenDefaults,
        composer: Composer,
        flags: Int
    ): Unit {
        val empty = Composer.Empty
        // When neither bit of 6 is set, the caller did not say whether defaults changed, so the
        // composer is asked. Bit 8 chooses instance comparison over equality, and the answer is 4
        // for changed or 2 for same.
        val unchanged = flags and 6 == 0
        var adjustedFlags = flags
        if (unchanged) {
            adjustedFlags = if (flags and 8 == 0) {
                if (composer.changed(defaults)) 4
                else 2
            } else {
                val changed = composer.changedInstance(defaults)
                if (changed) 4
                else 2
            }
            adjustedFlags = adjustedFlags.or(flags)
        }
        // Example: flags 0 with unchanged defaults gives 2, and 2 and 0x13 is 2, not 18, so the
        // body runs; flags 16 with unchanged defaults gives 18, which lets the composer skip.
        if (composer.shouldExecute(adjustedFlags and 1, (adjustedFlags and 0x13) != 18)) {

            // Emits a Row layout node
            val modifier = androidx.compose.foundation.layout.d_2.e(ModifierCompanion.instance, 1f)
            val measurePolicy = RowMeasurePolicyProvider.rowMeasurePolicy(
                Arrangement.rowArrangement,
                Alignment.rowAlignment,
                composer,
                48
            )
            val hash = composer.compoundKeyHash.hashCode()
            val compositionLocals = composer.currentCompositionLocalMap
            val fillModifier = ModifierBox.materialize(composer, modifier)
            val root = k.b
            // A node is created only while inserting; on recomposition useNode keeps the existing
            // node and the setters below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(root)
            } else composer.useNode()
            ComposeNodeSetter.set(composer, measurePolicy, k.f)
            ComposeNodeSetter.set(composer, compositionLocals, k.e)
            val setCompositeKeyHash = k.g
            // The key hash is written only for a new node or when the remembered hash differs, so
            // steady recompositions skip that write.
            if (composer.inserting || composer.rememberedValue() != hash) {
                kotlin.collections.unsigned.a_2.u(hash, composer, hash, setCompositeKeyHash)
            }
            ComposeNodeSetter.set(composer, fillModifier, k.d)

            // The click callback is rebuilt only on first composition or when eventHandler is a
            // different instance; otherwise the remembered one is reused, which keeps the button's
            // argument stable across recompositions.
            val changed = composer.changedInstance(eventHandler)
            var res = composer.rememberedValue()
            if (changed || res === empty) {
                res = ScreenActionReference(eventHandler, 18)
                composer.updateRememberedValue(res)
            }

            val onClick = res as Function0<Unit>
            ButtonsKt.OutlinedField(
                onClick,
                ScreenDefaults.defaultModifier(),
                (composer.consume(ThemeUtils.localColors) as ThemeColorsAdapter).buttonColor,
                false,
                null,
                null,
                null,
                null,
                0L,
                ComposeLambdaFactory.rememberLambda(638749707, GradientButtonContent(defaults, 3, false), composer),
                composer,
                805306368,
                504
            )
            // Must pair with startReusableNode on every path that runs the body.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun ComposeLambda1(
        defaults: ScreenDefaults,
        composer: Composer,
        flags: Int
    ): Unit {
        val empty = Composer.Empty
        val unchanged = flags and 6 == 0
        var adjustedFlags = flags
        if (unchanged) {
            adjustedFlags = if (flags and 8 == 0) {
                if (composer.changed(defaults)) 4
                else 2
            } else {
                val changed = composer.changedInstance(defaults)
                if (changed) 4
                else 2
            }
            adjustedFlags = adjustedFlags.or(flags)
        }
        // Uses the same change-flag handling and skip rule as the kind 0 branch.
        if (composer.shouldExecute(adjustedFlags and 1, (adjustedFlags and 0x13) != 18)) {

            // Emits a Box layout node
            val modifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.d_2.e(ModifierCompanion.instance, 1f),
                defaults.contentPadding
            )
            val measurePolicy = BoxMeasurePolicyProvider.boxMeasurePolicy(
                Alignment.boxAlignment,
                false
            )
            val hash = composer.compoundKeyHash.hashCode()
            val compositionLocals = composer.currentCompositionLocalMap
            val fillModifier = ModifierBox.materialize(composer, modifier)
            val root = k.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(root)
            } else composer.useNode()
            ComposeNodeSetter.set(composer, measurePolicy, k.f)
            ComposeNodeSetter.set(composer, compositionLocals, k.e)
            val setCompositeKeyHash = k.g
            if (composer.inserting || composer.rememberedValue() != hash) {
                kotlin.collections.unsigned.a_2.u(hash, composer, hash, setCompositeKeyHash)
            }
            ComposeNodeSetter.set(composer, fillModifier, k.d)

            val changed = composer.changedInstance(eventHandler)
            var res = composer.rememberedValue()
            if (changed || res === empty) {
                res = ScreenActionReference(eventHandler, 19)
                composer.updateRememberedValue(res)
            }

            val onClick = res as Function0<Unit>
            composer.consume(ThemeUtils.localDimens) as AppDimens
            val dimens = androidx.compose.foundation.layout.a_2.n(
                ModifierCompanion.instance,
                AppDimens.iconPadding
            )
            LocalMinimumInteractiveComponentSize
            // Receives the remembered onClick, the icon-padding modifier chained with
            // MinimumInteractiveModifier.a, and the shared contentLambda from FreeSoundsScreenKt
            // as its content.
            androidx.compose.material3.r_2.e(
                onClick,
                dimens.then(MinimumInteractiveModifier.a),
                false,
                null,
                null,
                contentLambda,
                composer,
                1572864,
                60
            )


            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
