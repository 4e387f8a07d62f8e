/*
 * Holds three composable bodies behind one ComposeFunction3: each constructor stores an id and
 * packs its arguments into first, second and index, and invoke switches on id and casts them back.
 * Id 0 draws a centred text label from a string resource, id 1 lays out one sleep picker cell as a
 * box holding a scaled icon, and id 2 renders a bottom navigation bar. The composer arrives as p2;
 * only id 1 reads p1, as its scroll effects scope, and id 2 does not read the change flags in p3.
 */
package app.screens

import app.resources.StringResources
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.ua_2
import androidx.compose.ui.text.TextStyle
import app.compose.callbacks.ComposeFunction3
import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater
import app.holder.FunctionAdapter
import app.sleep.ui.AccentDefaults
import app.sleep.ui.SleepTimePicker
import app.theme3.AppDimens
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.ui.compose.CellState
import app.ui.compose.GroupSessionsByMonthContinuation
import b2.TransformOrigins
import com.dorbenor.ui.bar.BottomNavigation
import ga.FloatArrayStats
import app.util2.ResourceImage
import j0.BoxMeasurePolicies
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import lf.BundleArgs
import app.ralvonex.EffectLambda
import ui.animation.GraphicsLayerScaleBlock
import ui.animation.ScrollEffectsScope
import v1.Alignment
import androidx.compose.ui.Modifier
import v1.ModifierBox
import ui.ModifierCompanion
import app.ui.main.BarDefaults
import yr.MathUtils

class ScreenLambda : ComposeFunction3 {

    /**
     * Selects the branch in invoke; 0, 1 and 2 are set by the modifier, cell and callback
     * constructors.
     */
    val id: Int
    /**
     * Modifier for id 0, CellState for id 1 and the select callback for id 2.
     */
    val first: Any?
    val index: Int
    /**
     * TextStyle for id 0, SleepTimePicker for id 1 and the dismiss callback for id 2.
     */
    val second: Any?

    constructor(index: Int, onSelect: Function1<*, *>, onDismiss: Function1<*, *>) {
        // Bottom bar form; index is passed straight to BottomNavigation.render.
        this.id = 2
        this.first = onSelect
        this.index = index
        this.second = onDismiss
    }

    constructor(index: Int, modifier: Modifier, textStyle: TextStyle) {
        // Label form; index here is the string resource id.
        this.id = 0
        this.index = index
        this.first = modifier
        this.second = textStyle
    }

    constructor(cellState: CellState, picker: SleepTimePicker, index: Int) {
        // Picker cell form; index picks the type icon and the scale for this cell.
        this.id = 1
        this.first = cellState
        this.second = picker
        this.index = index
    }

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val modifierCompanion = ModifierCompanion.instance

        return when (this.id) {

            0 -> {
                // Gradient button label
                val modifier = this.first as Modifier
                val textStyle = this.second as TextStyle
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips only when bit 16 is set and bit 1 is clear.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ua_2.d(
                        StringResources.stringResource(index, composer),
                        modifier,
                        0L,
                        0L,
                        null, null,
                        0L,
                        TextAlign(3),
                        0L,
                        0,
                        false, 0, 0, null,
                        textStyle,
                        composer,
                        0,
                        0,
                        130044
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                // Sleep time picker item
                val cellState = this.first as CellState
                val picker = this.second as SleepTimePicker
                val scope = p1 as ScrollEffectsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the scope's bits are unknown, bit 8 chooses between an equality check and
                // an instance check; the result sets 4 for changed or 2 for same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val alignment = Alignment.center
                    // The cell is never shorter than the minimum height: an itemHeight of 40
                    // against a minimum of 48 gives a 48 dp box.
                    val itemHeight = Dp(cellState.cellConfig.itemHeight)
                    val minHeight = GroupSessionsByMonthContinuation.minHeight(composer)
                    val boxModifier = androidx.compose.foundation.layout.d_2.f(
                        modifierCompanion,
                        (MathUtils.max(itemHeight, Dp(minHeight)) as Dp).value
                    )
                    val measurePolicy = BoxMeasurePolicies.measurePolicy(alignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierBox.materialize(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    // The box node is emitted directly: a new node is created while inserting,
                    // otherwise the existing one is reused, and the setters then update the
                    // measure policy, local map, key hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    ComposerUpdater.set(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // The compound key hash is written only on insert or when the remembered value
                    // differs from it, so an unchanged node is not updated.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUpdater.set(composer, materialized, androidx.compose.ui.node.k.d)

                    // Types repeat when the index runs past the end
                    val types = picker.types
                    // With 3 types, index 7 reads types[1]; an empty list makes the modulo divide
                    // by zero and throw ArithmeticException.
                    val iconRes = types[index % types.size].iconRes
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                    composer.consume(ThemeUtils.localDimens) as AppDimens
                    val iconModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.a_2.n(fullWidth, AppDimens.screenPadding),
                        AccentDefaults.diameter
                    )
                    // The scroll effect is applied only when the picker holds more than one item;
                    // otherwise the scaled modifier is used as is.
                    val scrollEffect = cellState.cellConfig.itemCount > 1
                    val transform = EffectLambda(19)
                    val origin = TransformOrigins.center
                    // The scale comes from the index and the current scroll position when scaling
                    // is on, else it stays at 1.
                    val scale = if (scope.scaleEnabled) BundleArgs.itemScale(index, scope.scrollState.position()) else 1.0f
                    val scaled = androidx.compose.ui.graphics.a_2.a(iconModifier, GraphicsLayerScaleBlock(scale, origin, transform))
                    ResourceImage.image(
                        iconRes,
                        if (scrollEffect) scope.applyEffect(index, EffectLambda(20), scaled) else scaled,
                        null, null, null,
                        0.0f,
                        composer,
                        0,
                        124
                    )
                    // Closes the node opened by startReusableNode; the icon is its only child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Bottom bar
                val onSelect = this.first as Function1<*, *>
                val onDismiss = this.second as Function1<*, *>
                val composer = p2 as Composer
                val barStyle = BarDefaults.style
                val barColor = (composer.consume(ThemeUtils.localColors) as ThemeColorsAdapter).barColor
                val barModifier = FloatArrayStats.styled(
                    androidx.compose.foundation.layout.a_2.h(modifierCompanion, IntrinsicSize.Min)
                )
                // The adapter around onSelect is remembered and rebuilt only when onSelect changes
                // or nothing is stored yet, so the bar keeps the same callback object across
                // recompositions.
                val selectChanged = composer.changed(onSelect)
                var callback = composer.rememberedValue()
                if (selectChanged || callback === Composer.Empty) {
                    callback = FunctionAdapter(onSelect, 3, 0.toByte())
                    composer.updateRememberedValue(callback)
                }
                // No change flags are tracked in this branch; the bar is rendered on each run with
                // flags 0.
                BottomNavigation.render(
                    callback as Function2<*, *, *>,
                    barColor,
                    barStyle,
                    index,
                    barModifier,
                    false,
                    onDismiss,
                    composer,
                    0
                )
                Unit
            }
        }
    }
}
