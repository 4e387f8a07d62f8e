/*
 * Emits two Compose UIs through direct Composer calls and adds a NaN-aware double comparison.
 * ScreenContent paints a theme gradient behind a scaffold filled with lambdas over the placement
 * state and the event handler. ActionButton draws a bordered, rounded, clickable box whose color
 * follows enabled through an animation, and it hosts an embedded view that is updated from config.
 * Both build a dirty mask from per-argument checks, then either run the body or call composer.Q().
 * Afterwards they give the scope from composer.r() a lambda that carries their original arguments.
 */
package app.ui2

import i1.*
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.node.k
import app.core.FactoryLambda
import common.Gradients
import app.logview.BelmeniaConfig
import app.modifiers.ModifierExtensions
import app.recompose.RecomposeLambda
import app.restart.RestartLambda
import dbutil.RoomTransactions
import app.sleep.ui.ContentLambda
import app.state.Placer
import app.style.DimensionConstants
import app.theme3.AppColors
import app.theme.AppDimensions
import theme.ThemeLocals
import app.ui.placement.PlacementEventHandler
import app.ui.placement.PlacementScreenContent
import app.update.UpdateLambda
import b2.m0_2
import androidx.compose.ui.graphics.Color
import app.holder.m_2
import androidx.compose.runtime.Composer
import j0.p_2
import q1.g_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import ui.scroll.v0_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border

internal object UiScreens {
    /** Main content of UI2 */
    @JvmStatic
    fun ScreenContent(
        uiState: Placer,
        eventHandler: PlacementEventHandler,
        composer: Composer,
        changed: Int
    ) {
        composer.Y(-435080588)
        // Each argument sets one of two bits: 4 or 2 from composer.f(uiState), and 32 or 16 from
        // composer.f(eventHandler). Masking with 0x13 keeps bits 1, 2 and 16. So with changed = 0
        // and both checks false, dirty is 18 and the second argument below is false.
        val dirty = (if (composer.f(uiState)) 4 else 2) or changed or
            (if (composer.f(eventHandler)) 32 else 16)
        // Skip the body when the inputs are unchanged
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // The gradient stops are spread as varargs into fromColorStops. A value under
            // ThemeLocals.colors that is not AppColors throws ClassCastException.
            val gradient = (composer.j(ThemeLocals.colors) as AppColors).backgroundGradient
            val brush = Gradients.fromColorStops(*gradient)
            val modifier = androidx.compose.foundation.a_2.a(Modifier, brush, null, 6)
            RoomTransactions.scaffold(
                g_2.d(1575034041, PlacementScreenContent(uiState, 0), composer),
                g_2.d(-1754370438, ContentLambda(eventHandler, 4), composer),
                modifier,
                0.0f, null, false, null, null,
                g_2.d(709601985, PlacementScreenContent(uiState, 1), composer),
                composer, 100663350, 248
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        // RestartLambda gets changed rather than dirty, along with uiState and eventHandler.
        if (scope != null) {
            scope.d = RestartLambda(uiState, changed, 14, eventHandler)
        }
    }

    /** Clickable button hosting an embedded view */
    internal fun ActionButton(
        onClick: () -> Unit,
        config: BelmeniaConfig,
        enabled: Boolean,
        composer: Composer,
        changed: Int
    ) {
        composer.Y(-1883229511)
        // The bits are 4 or 2 for onClick, 32 or 16 for config, and 256 or 128 for enabled. 0x93
        // keeps bits 1, 2, 16 and 128. So with all three checks false and changed = 0, the masked
        // value is 146 and the second argument is false.
        val dirty = changed or (if (composer.h(onClick)) 4 else 2) or
            (if (composer.h(config)) 32 else 16) or (if (composer.g(enabled)) 256 else 128)
        // Skip the body when the inputs are unchanged
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            // Button color 1 if enabled, else button color 2
            val buttonColor: Long
            // Enabled takes accent, while disabled passes dimOverlay and surface to m0_2.k. Each
            // branch gives composer.W its own key, and both then reach composer.p(false).
            if (enabled) {
                composer.W(-1602321698)
                buttonColor = (composer.j(ThemeLocals.colors) as AppColors).accent
            } else {
                composer.W(-1602320481)
                val colorsLocal = ThemeLocals.colors
                buttonColor = m0_2.k(
                    (composer.j(colorsLocal) as AppColors).dimOverlay,
                    (composer.j(colorsLocal) as AppColors).surface
                )
            }
            composer.p(false)

            // Animation
            val animatedColor = v0_2.a(buttonColor, null, null, composer, 0, 14)

            val buttonSize = DimensionConstants.buttonSize
            val dimensionsLocal = ThemeLocals.dimensions
            (composer.j(dimensionsLocal) as AppDimensions).javaClass
            val cornerRadius = AppDimensions.cornerRadius
            (composer.j(dimensionsLocal) as AppDimensions).javaClass
            val borderWidth = AppDimensions.borderWidth
            val color = (animatedColor.value as Color).value.toLong()
            val shape = RoundedCornerShape(cornerRadius)
            // Modifiers nest from the inside out: a border with the animated color, a clip to the
            // same radius, buttonSize, a_2.e with 1.0f, then c_2.d with enabled, Role.Button and
            // onClick.
            val modifier = androidx.compose.foundation.c_2.d(
                androidx.compose.foundation.layout.a_2.e(
                    d_2.s(
                        ModifierExtensions.clipToShape(
                            Modifier.border(borderWidth, Color(color.toULong()), shape),
                            RoundedCornerShape(cornerRadius)
                        ),
                        buttonSize
                    ),
                    1.0f
                ),
                enabled, null, Role.Button, onClick, 10
            )

            // Emit the box layout node
            val boxPolicy = p_2.d(Alignment.TopStart, false)
            val hashCode = composer.T.hashCode()
            val locals = composer.l()
            val materialized = v1.a_2.c(composer, modifier)
            val constructor = k.b
            composer.a0()
            // A node is built from k.b when composer.S is true; otherwise composer.k0() runs. The
            // hash is written only when S is true or when composer.K() differs from it.
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, boxPolicy, k.f)
            i1.b_2.z(composer, locals, k.e)
            val setHash = k.g
            if (composer.S || composer.K() != hashCode) {
                kotlin.collections.unsigned.a_2.u(hashCode, composer, hashCode, setHash)
            }
            i1.b_2.z(composer, materialized, k.d)

            val viewModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.b_2.a.b(),
                (composer.j(ThemeLocals.colors) as AppColors).surface,
                RectangleShape
            )
            // Remembered view factory
            var factory = composer.K()
            val empty = m_2.a
            // The factory is built and stored with h0 only when the value from composer.K() equals
            // m_2.a. No argument is checked, so a config change never rebuilds it, whereas update
            // below is rebuilt whenever composer.h(config) is true.
            if (factory == empty) {
                factory = FactoryLambda(27)
                composer.h0(factory)
            }
            val viewFactory = factory as Function1<*, *>
            // Remembered view update, renewed when the config changes
            val configChanged = composer.h(config)
            var update = composer.K()
            if (configChanged || update == empty) {
                update = UpdateLambda(config, 17)
                composer.h0(update)
            }
            androidx.compose.ui.viewinterop.a_2.a(
                viewFactory,
                viewModifier,
                update as Function1<*, *>,
                composer,
                6
            )
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = RecomposeLambda(onClick, config, enabled, changed, 2)
        }
    }

    /** Compares two doubles; NaN orders below every other value. */
    fun compareDoubles(left: Double, right: Double): Int {
        // When either side is NaN, all three tests fail, so the code below runs only then. -0.0
        // and 0.0 are equal here and give 0.
        if (left < right) {
            return -1
        }
        if (left > right) {
            return 1
        }
        if (left == right) {
            return 0
        }
        // If right is a number, left must be the NaN, so compareDoubles(NaN, 1.0) is -1. If only
        // right is NaN, the result is 1; two NaNs give 0.
        if (!right.isNaN()) {
            return -1
        }
        if (!left.isNaN()) {
            return 1
        }
        return 0
    }
}
