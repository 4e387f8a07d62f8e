/*
 * Draws part of the placement screen inside an h_2 layout scope. The image follows the Placement
 * held in state.b. The picker reads its selected index from state.a and sends choices back through
 * a CallbackDispatcher built on state. Both variants skip their work when the change bits mark the
 * inputs unchanged.
 */
package app.ui.placement

import i1.*
import kotlinx.collections.immutable.toImmutableList
import android.content.Context
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.layout.k
import androidx.compose.ui.platform.LocalContext
import app.callbacks2.CallbackDispatcher
import app.theme3.AppDimens
import theme.AppTypography
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import com.dorbenor.app.ui.placement.PlacementUiState
import app.chart.u0_2
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import app.holder.m_2
import androidx.compose.runtime.Composer
import app.util2.i_2
import j0.u_2
import app.layout.h_2
import app.compose.callbacks.l_2
import app.state.Placer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.CircleShape
import app.ui.compose.WheelPickerWithItems
import app.ui.compose.rememberWheelBorder

// Content of the placement screen: variant 0 draws the placement image, any other variant
// draws the title, the placement picker and the two hint texts.
class PlacementScreenContent(
    val state: Placer,
    val variant: Int,
) : l_2<Any?, Any?, Any?, Any?> {

    /**
     * In both variants p1 must be an h_2, p2 a Composer and p3 an Int. Any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = Modifier
        when (variant) {
            0 -> {
                val scope = p1 as h_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips the image when changed masked with 0x11 equals 16; for example 16 skips
                // and 17 runs.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the image of the Placement that state.b currently holds; reading value
                    // makes this content recompose when it changes.
                    i_2.f(
                        yc.b_2.F(((state.b as State<Any?>).value as PlacementUiState.Placement).imageRes, 0, composer),
                        d_2.e(modifierCompanion, 1.0f), null, null, k.a, 0.0f, composer, 24624, 108
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                val scope = p1 as h_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the scope's change bits are unknown, it compares scope, by instance if bit
                // 8 is set, and records 4 if it changed and 2 if not. For example changed 0 with
                // an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2
                }
                // Skips the column when the masked bits equal 18; for example 2 or 16 gives 18 and
                // skips, while 4 or 16 gives 20 and runs.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val verticalAlignment = Alignment.CenterHorizontally
                    val spacing = (composer.j(ThemeUtils.LocalAppDimens) as AppDimens).spacing
                    val rowPolicy = u_2.a(j0.k.g(spacing), verticalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, modifierCompanion)
                    val nodeConstructor = androidx.compose.ui.node.k.b
                    // Opens a reusable layout node: a new one is created only while inserting,
                    // otherwise the existing node is reused. Policy, locals, key hash and modifier
                    // are then set on it, the hash only when the node is new or the stored hash
                    // differs.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, rowPolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)

                    val title = a.a_2.P(2131952956, composer)
                    val headerStyle = (composer.j(theme.LocalAppTypography) as AppTypography).header
                    // Moves the scope's three change bits up 21 places into the 0x1c00000 field
                    // passed with each text; for example 4 becomes 0x800000.
                    val scopeChanged = changed shl 21 and 0x1c00000
                    scope.a(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 0, scopeChanged, 65534)

                    val context = composer.j(LocalContext) as Context
                    // The label list has no key, so it is built once from every Placement entry's
                    // string with the first pass's context and reused after that.
                    var options = composer.K()
                    val empty = m_2.a
                    if (options === empty) {
                        val labels = PlacementUiState.Placement.entries.map { context.getString(it.res) }
                        options = labels.toImmutableList()
                        composer.h0(options)
                    }
                    val stringOptions = options as kotlinx.collections.immutable.ImmutableList<String>

                    // The picker's selected index; reading it here recomposes this content when
                    // state.a changes.
                    val selected = (state.a as IntState).intValue
                    val shape = CircleShape
                    val pickerStyle = rememberWheelBorder(shape, 0.0f, composer, 0, 6)
                    val pickerModifier = androidx.compose.foundation.a_2.b(
                        d_2.e(modifierCompanion, 1.0f),
                        (composer.j(ThemeUtils.LocalAppColors) as ThemeColorsAdapter).cardBackground,
                        shape
                    )
                    // The select callback is remembered and rebuilt only when state differs, so
                    // the picker keeps one instance across passes.
                    val stateChanged = composer.f(state)
                    var onClickSelect = composer.K()
                    if (stateChanged || onClickSelect === empty) {
                        onClickSelect = CallbackDispatcher(state, 26)
                        composer.h0(onClickSelect)
                    }
                    WheelPickerWithItems(
                        onClickSelect as (Int) -> Unit, selected, stringOptions, pickerModifier, false, null, pickerStyle,
                        q1.g_2.d(-110621099, u0_2(25, state, scope), composer), composer, 12583296
                    )

                    // Both texts reuse the title's scope bits, taking body and caption styles from
                    // theme.LocalAppTypography.
                    val adjustText = a.a_2.P(2131952087, composer)
                    val typographyLocal = theme.LocalAppTypography
                    val bodyStyle = (composer.j(typographyLocal) as AppTypography).body
                    scope.a(adjustText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, scopeChanged, 65534)
                    val hintText = a.a_2.P(2131952573, composer)
                    val captionStyle = (composer.j(typographyLocal) as AppTypography).caption
                    scope.a(hintText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, scopeChanged, 65534)
                    // Closes the node group opened by a0 above, balancing the slot table.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
