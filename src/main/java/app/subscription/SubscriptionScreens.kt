/*
 * Draws the subscription screens with Compose: a centred title-and-body text column, a full-screen
 * dialog, and a gradient-backed header scaffold. The dialog has a background image, a close
 * button, centred title and subtitle, and two filled buttons whose labels come from the two shared
 * content fields. Each composable starts from its `changed` argument and builds a `dirty` bit set
 * from its own parameters. That set decides whether the body is emitted or the else branch runs.
 * Afterwards, if `composer.r()` returns a scope, the composable stores a restart object in it with
 * the same parameters and the original `changed`.
 */
package app.subscription

import i1.*
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.i8_2
import androidx.compose.material3.ua_2


import buttons.ButtonComponents

import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.RestartLambda

import content.ContentLambda

import dimens.ButtonSpacing

import androidx.compose.runtime.State

import j0.p_2
import j0.u_2

import androidx.compose.ui.platform.NoInspectorInfo

import restart.StateRestartLambda

import scaffold.ScaffoldComponents

import app.theme3.AppColors
import theme.AppTypography
import theme.ButtonModifierFactory
import theme.Dimens
import theme.ThemeLocals

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

import widgets.TextDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape

/**
 * Has no state of its own beyond the two content fields. The fields are built once when the object
 * initialises, so every composition of the dialog passes the same two instances to its buttons.
 */
object SubscriptionScreens {

    // Content of the resubscribe button.
    @JvmField
    val headerContent: q1.b_2 = q1.b_2(-1936981085, ContentLambda(7), false)

    // Content of the cancel button.
    @JvmField
    val footerContent: q1.b_2 = q1.b_2(390794380, ContentLambda(8), false)

    /**
     * Emits a full-width column, centred horizontally, holding a spacer, the title text, another
     * spacer and the body text. Both texts are drawn through the `defaults` receiver, using the
     * theme's title and body styles.
     */
    @JvmStatic
    fun ColumnOfTexts(defaults: TextDefaults, composer: Composer, changed: Int) {
        composer.Y(348848851)
        // Bits 1–2 (mask 6) describe `defaults`. Only when the caller left them at zero does the
        // code compare `defaults` itself, using `f` or `h` depending on bit 3. It then adds 4 if
        // that call returns true and 2 if it returns false. For example, changed = 0 and a true
        // result give dirty = 4.
        val dirty = if ((changed and 6) == 0) {
            val defaultsChanged = if ((changed and 8) == 0) composer.f(defaults) else composer.h(defaults)
            changed or (if (defaultsChanged) 4 else 2)
        } else {
            changed
        }
        // The second argument is false only when the low two bits of `dirty` equal 2. With dirty =
        // 4 it is true (4 and 3 = 0) and the column is built. With dirty = 2 it is false and `Q()`
        // runs instead.
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // column content.
            val centerHorizontally = Alignment.CenterHorizontally
            val columnModifier = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f)
            val measurePolicy = u_2.a(j0.k.c, centerHorizontally, composer, 48)
            // The key taken here is compared again below. It is written to the node only when `S`
            // is set or `K()` returns a different value, so an unchanged key is not written on
            // every pass.
            val compoundKey = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = v1.a_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.k.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
            i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
            val setCompoundKey = androidx.compose.ui.node.k.g
            if (composer.S || composer.K() != compoundKey) {
                kotlin.collections.unsigned.a_2.u(compoundKey, composer, compoundKey, setCompoundKey)
            }
            i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)

            // primary text.
            val dimensLocal = ThemeLocals.LocalDimens
            l8.v_2.p((composer.j(dimensLocal) as Dimens).spacingBeforeTitle, composer, 0)
            val title = a.a_2.P(2131953451, composer)
            val typographyLocal = ThemeLocals.LocalTypography
            val titleStyle = (composer.j(typographyLocal) as AppTypography).title
            val sharedDefaults = TextDefaults.Default
            // Moves bits 1–3 of `dirty` up to bits 22–24 (mask 0x1c00000) so the same information
            // reaches both `Text` calls. For example, dirty = 4 gives 4 shl 21 = 0x800000.
            val passthroughFlags = (dirty shl 21) and 0x1c00000
            defaults.Text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0,
                passthroughFlags, 65534)

            // secondary text.
            l8.v_2.p((composer.j(dimensLocal) as Dimens).spacingBeforeBody, composer, 0)
            val body = a.a_2.P(2131953626, composer)
            defaults.Text(body, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                (composer.j(typographyLocal) as AppTypography).body, composer, 0, passthroughFlags, 65534)
            // Pairs with the single `a0()` call above.
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The restart keeps the caller's `changed` rather than `dirty`, so a re-run recomputes
            // the flags from scratch.
            scope.d = RestartLambda(defaults, changed, 2)
        }
    }

    /**
     * Builds four nested layouts: a full-screen box, a content column, a padded inner column and a
     * centred button column. The box is filled with the dialog background colour and the
     * background image. All three click handlers are method references on `eventHandler`.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun SubscriptionDialog(eventHandler: SubscriptionDialogEventHandler, composer: Composer, changed: Int) {
        composer.Y(2084812235)
        // Unlike the other two composables, this one always compares `eventHandler`, adding 4 or 2
        // whatever `changed` already holds.
        val dirty = changed or (if (composer.f(eventHandler)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifierCompanion = Modifier

            // box filling the screen with the dialog background.
            val fillSize = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            val colorsLocal = ThemeLocals.LocalColors
            val boxModifier = androidx.compose.foundation.a_2.b(fillSize,
                (composer.j(colorsLocal) as AppColors).dialogBackground, RectangleShape)
            // This policy is built directly, without a composer call, because the box's alignment
            // never changes.
            val boxPolicy = p_2.d(Alignment.TopStart, false)
            val boxKey = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = v1.a_2.c(composer, boxModifier)
            val nodeFactory = androidx.compose.ui.node.k.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.k.f
            i1.b_2.z(composer, boxPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.k.e
            i1.b_2.z(composer, boxLocals, setLocals)
            val setCompoundKey = androidx.compose.ui.node.k.g
            if (composer.S || composer.K() != boxKey) {
                kotlin.collections.unsigned.a_2.u(boxKey, composer, boxKey, setCompoundKey)
            }
            val setModifier = androidx.compose.ui.node.k.d
            i1.b_2.z(composer, boxMaterialized, setModifier)

            // background image.
            l8.v_2.n(yc.b_2.F(R.drawable.bg_floating_lady, 0, composer), null,
                androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), Alignment.TopCenter,
                androidx.compose.ui.layout.k.d, 0.0f, null, composer, 28080, 96)

            // scrollable content column.
            val scrollModifier = j0.e_2.j(androidx.compose.foundation.layout.a_2.h(la.l_2.e0(
                androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), la.l_2.T(composer), true),
                IntrinsicSize.Max))
            val dimensLocal = ThemeLocals.LocalDimens
            val screenPadding = (composer.j(dimensLocal) as Dimens).screenPadding
            val contentModifier = androidx.compose.foundation.layout.a_2.r(scrollModifier, 0.0f, 0.0f, 0.0f,
                screenPadding, 7)
            val top = j0.k.c
            val start = Alignment.Start
            val contentPolicy = u_2.a(top, start, composer, 0)
            val contentKey = composer.T.hashCode()
            val contentLocals = composer.l()
            val contentMaterialized = v1.a_2.c(composer, contentModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, contentPolicy, setMeasurePolicy)
            i1.b_2.z(composer, contentLocals, setLocals)
            if (composer.S || composer.K() != contentKey) {
                kotlin.collections.unsigned.a_2.u(contentKey, composer, contentKey, setCompoundKey)
            }
            i1.b_2.z(composer, contentMaterialized, setModifier)

            // close button.
            val handlerBits = dirty and 0xe
            var onClose = composer.K()
            val empty = Composer.Empty
            // The callback is read back from the composer and replaced only when bits 1–3 of
            // `dirty` equal exactly 4 or nothing has been stored yet (`Composer.Empty`). In every
            // other case the stored reference is reused, so the button receives the same lambda
            // instance.
            if (handlerBits == 4 || onClose === empty) {
                val reference = eventHandler::onCancelClicked
                composer.h0(reference)
                onClose = reference
            }
            // Closing goes through `onCancelClicked`, the same handler as the cancel button below.
            ButtonComponents.CloseButton(onClose as () -> Unit, composer, 0)

            // texts, buttons and spacing with horizontal padding.
            val fullWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
            val horizontalPadding = (composer.j(dimensLocal) as Dimens).screenPadding
            val innerModifier = androidx.compose.foundation.layout.a_2.p(fullWidth, horizontalPadding, 0.0f, 2)
            val innerPolicy = u_2.a(top, start, composer, 0)
            val innerKey = composer.T.hashCode()
            val innerLocals = composer.l()
            val innerMaterialized = v1.a_2.c(composer, innerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, innerPolicy, setMeasurePolicy)
            i1.b_2.z(composer, innerLocals, setLocals)
            if (composer.S || composer.K() != innerKey) {
                kotlin.collections.unsigned.a_2.u(innerKey, composer, innerKey, setCompoundKey)
            }
            i1.b_2.z(composer, innerMaterialized, setModifier)

            // header.
            val title = a.a_2.P(2131953894, composer)
            val typographyLocal = ThemeLocals.LocalTypography
            val titleStyle = (composer.j(typographyLocal) as AppTypography).dialogTitle
            // Both dialog texts are centred, and each takes its style from the theme typography.
            ua_2.d(title, null, 0L, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, titleStyle, composer,
                0, 0, 130046)
            l8.v_2.q(1.0f, composer, 54, 0)
            l8.v_2.p(SubscriptionSpacing.beforeSubtitle, composer, 6)

            // body.
            val subtitle = a.a_2.P(2131952973, composer)
            val subtitleStyle = (composer.j(typographyLocal) as AppTypography).dialogBody
            ua_2.d(subtitle, null, 0L, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, subtitleStyle,
                composer, 0, 0, 130046)
            l8.v_2.q(0.2f, composer, 54, 0)
            l8.v_2.p(SubscriptionSpacing.beforeButtons, composer, 6)

            // buttons.
            val buttonArrangement = j0.k.g(ButtonSpacing.gap)
            val centerHorizontally = Alignment.CenterHorizontally
            val buttonsModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
            val buttonsPolicy = u_2.a(buttonArrangement, centerHorizontally, composer, 54)
            val buttonsKey = composer.T.hashCode()
            val buttonsLocals = composer.l()
            val buttonsMaterialized = v1.a_2.c(composer, buttonsModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, buttonsPolicy, setMeasurePolicy)
            i1.b_2.z(composer, buttonsLocals, setLocals)
            if (composer.S || composer.K() != buttonsKey) {
                kotlin.collections.unsigned.a_2.u(buttonsKey, composer, buttonsKey, setCompoundKey)
            }
            i1.b_2.z(composer, buttonsMaterialized, setModifier)

            // resubscribe.
            var onResubscribe = composer.K()
            // Follows the same caching rule as the close button, using its own stored slot.
            if (handlerBits == 4 || onResubscribe === empty) {
                val reference = eventHandler::onResubscribeClicked
                composer.h0(reference)
                onResubscribe = reference
            }
            val resubscribeClick = onResubscribe as () -> Unit
            // Only the resubscribe button gets this extra modifier. The cancel button uses the
            // theme's shared `buttonModifier()` instead.
            val pressModifier = ButtonModifierFactory(0.5f)
            ButtonComponents.FilledButton(resubscribeClick, v1.a_2.a(modifierCompanion, NoInspectorInfo, pressModifier),
                (composer.j(colorsLocal) as AppColors).primaryButton, false, null, null, null, null, 0L,
                headerContent, composer, 805306368, 504)

            // cancel.
            var onCancel = composer.K()
            if (handlerBits == 4 || onCancel === empty) {
                // Creates a second reference to `onCancelClicked`, stored separately from the
                // close button's reference.
                onCancel = eventHandler::onCancelClicked
                composer.h0(onCancel)
            }
            ButtonComponents.FilledButton(onCancel as () -> Unit, ThemeLocals.buttonModifier(),
                (composer.j(colorsLocal) as AppColors).secondaryButton, false, null, null, null, null, 0L,
                footerContent, composer, 805306368, 504)
            // The four closing calls match the four `a0()` openings above: buttons, inner, content
            // and box. They close from innermost to outermost, so removing or reordering a layout
            // means changing this count.
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // As in the other composables, the restarter keeps `changed`, not `dirty`.
            scope.d = SubscriptionDialogRestarter(eventHandler, changed, 0)
        }
    }

    /**
     * Fills the full screen with a vertical gradient and passes three composable slots to
     * `HeaderScaffold`. One slot takes no parameters, one captures `eventHandler` and one captures
     * `uiState`. The fixed header height comes from `SubscriptionDefaults`.
     */
    @JvmStatic
    fun SubscriptionContent(uiState: State<*>, eventHandler: SubscriptionContentEventHandler, composer: Composer, changed: Int) {
        composer.Y(-685543990)
        // `uiState` adds 4 or 2 and `eventHandler` adds 32 or 16, each depending on its own
        // comparison. Both are OR-ed with `changed`.
        val dirty = (if (composer.f(uiState)) 4 else 2) or changed or (if (composer.f(eventHandler)) 32 else 16)
        // The mask 0x13 checks bit 0 and the two "unchanged" bits. With changed = 0 and both
        // comparisons false, dirty = 18 and the else branch runs. If `uiState` compares true,
        // dirty = 20, 20 and 0x13 = 16, and the scaffold is emitted.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val headerHeight = SubscriptionDefaults.headerHeight
            // gradient background built from the theme's color stops.
            val gradientStops = (composer.j(ThemeLocals.LocalColors) as AppColors).backgroundGradient
            // The spread operator passes every theme stop as its own vararg entry, so the gradient
            // runs top to bottom through them in array order.
            val gradient = Brush.verticalGradient(*gradientStops)
            // `fillMaxSize` is applied after the background modifier, and the combined modifier is
            // handed to the scaffold.
            val background = androidx.compose.foundation.a_2.a(Modifier, gradient, null, 6).fillMaxSize()
            ScaffoldComponents.HeaderScaffold(
                q1.g_2.d(-1144980128, ContentLambda(9), composer),
                q1.g_2.d(914942369, i8_2(eventHandler, 17), composer),
                background, headerHeight, null, false, null, null,
                q1.g_2.d(-1845469336, i8_2(uiState, 18), composer),
                composer, 100663350, 240)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The state, the `changed` value and the handler are all captured so a re-run receives
            // the same arguments.
            scope.d = StateRestartLambda(uiState, changed, 7, eventHandler)
        }
    }

}
