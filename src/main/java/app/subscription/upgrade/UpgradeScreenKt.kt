/*
 * Composable UI for a subscription upgrade flow: plan cards with an optional badge and a radio
 * indicator, a call-to-action card with a checkbox-style toggle, a subscribe bottom sheet, a
 * sad-state panel with proceed and close buttons, and a rating card with five stars and an
 * animated counter. upgradeScreen obtains an UpgradeViewModel, reads its state as
 * UpgradeScreenNewState and caches a method reference to its onPlanSelected. It passes both to
 * upgradeContent, which wraps the screen in AppTheme.ProvideAppTheme. Each function folds a
 * per-argument bit slot into a dirty mask from its changed value, gates its body on composer.N
 * with a test of that mask, and ends by storing a restart object built from its original
 * arguments. Child calls receive bits shifted out of the parent's mask, so each argument's slot
 * lines up with its parameter position in the callee.
 */
@file:JvmName("UpgradeScreenKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinInternalApi::class)

package app.subscription.upgrade

import i1.*
import app.compose.layout.LayoutElements.HorizontalAlignElement
import app.compose.layout.LayoutElements.LayoutWeightElement
import androidx.compose.foundation.text.selection.z_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.PlanCardRestart
import androidx.compose.material3.q7_2
import androidx.compose.material3.ua_2
import androidx.compose.material3.z5_2
import app.screen.Buttons
import com.dorbenor.app.R
import androidx.compose.runtime.MutableState
import j0.g1_2
import j0.k
import j0.p_2
import j0.u_2
import paywall.UpgradeEventHandler
import paywall.m_2
import selection.IndicatorStyle
import selection.Indicators
import sheet.BottomSheets
import sheet.SheetShapes
import app.theme3.AppColors
import app.theme3.AppDimens
import theme.AppTheme
import theme.AppTypography
import uitext.UiText
import app.core.i1_2
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import org.koin.viewmodel.resolveViewModel
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp

/**
 * Content lambda for the PrimaryButton in sadStateContent; footerLambda below is the
 * SecondaryButton's content there.
 */
val headerLambda = q1.b_2(1894227695, sm.UpgradeButtonLabel(27), false)

val footerLambda = q1.b_2(1417306501, sm.UpgradeButtonLabel(28), false)

val cardLambda = q1.b_2(-1835382745, sm.UpgradeButtonLabel(29), false)

/**
 * Content lambda handed to the animated counter in ratingStars, which renders the label state's
 * integer value.
 */
val counterLambda = q1.b_2(210596652, z_2(9), false)

/**
 * Draws a bordered, rounded, clickable card: an optional full-width badge strip on top, then a
 * padded row holding a weighted text column, a subtitle text and a radio indicator that reflects
 * enabled. Each parameter owns a 3-bit slot in changed and dirty: title bits 1–3, subtitle 4–6,
 * enabled 7–9, badge 10–12, onClick 13–15. Bit 0 is passed separately to composer.N.
 */
fun planCard(
    title: String,
    subtitle: String,
    enabled: Boolean,
    badge: UiText?,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    composer.Y(1726406915)

    // Each check ORs the slot's high value (4, 32, 256, 2048, 16384) when the composer call
    // returns true, else the low value (2, 16, 128, 1024, 8192). Because both values are ORed into
    // changed, any bits the caller already set stay in place.
    var dirty = changed
    dirty = dirty or (if (composer.f(title)) 4 else 2)
    dirty = dirty or (if (composer.f(subtitle)) 32 else 16)
    dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    dirty = dirty or (if (composer.h(badge)) 2048 else 1024)
    dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)

    // 0x2492 is the sum of the five low values (2+16+128+1024+8192), and 0x2493 adds bit 0. The
    // test is false only when every slot holds just its low value and bit 0 is clear; a single
    // high bit, such as 4 for title, makes it true.
    if (composer.N(dirty and 1, (dirty and 0x2493) != 0x2492)) {
        val base = Modifier
        // A disabled card is only drawn at half opacity; onClick still goes into the same
        // clickable modifier chain below, whatever enabled is.
        val cardModifier = androidx.compose.foundation.layout.d_2.e(base, 1f).alpha(if (enabled) 1f else 0.5f)
        val colorsLocal = AppTheme.LocalColors
        val borderBrush = i1_2.H((composer.j(colorsLocal) as AppColors).border, 0f, 0f, 14)
        val cornerRadius = AppDimens.cornerRadius
        // The border and the clip use the same RoundedCornerShape(cornerRadius), so the outline
        // and the clipped content share their corners.
        val clickableModifier = androidx.compose.foundation.c_2.d(
            cardModifier.border(1.dp, borderBrush, RoundedCornerShape(cornerRadius))
                .clip(RoundedCornerShape(cornerRadius)),
            false, null, null, onClick, 15
        )

        val columnArrangement = k.c
        val columnAlignment = Alignment.Start
        val columnPolicy = u_2.a(columnArrangement, columnAlignment, composer, 0)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val columnModifier = v1.a_2.c(composer, clickableModifier)
        val nodeConstructor = androidx.compose.ui.node.k.b
        // Outer card column node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.k.f
        i1.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.k.e
        i1.b_2.z(composer, localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.k.g
        // The key hash is written on the composer.S path, or when composer.K() returns a value
        // other than the current hash.
        if (composer.S || composer.K() != keyHash) {
            kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.k.d
        i1.b_2.z(composer, columnModifier, setModifier)

        // Each branch opens its own W group with a distinct key. The p(false) after the if ends
        // whichever group was opened, so both paths stay balanced.
        if (badge != null) {
            composer.W(-2104032383)
            // The badge box background uses the same theme border color as the card's outline.
            val badgeModifier = androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.a_2.a(
                        base,
                        i1_2.H((composer.j(colorsLocal) as AppColors).border, 0f, 0f, 14),
                        null,
                        6
                    ),
                    1f
                ),
                26f, 0f, 2
            )
            val badgePolicy = p_2.d(Alignment.Center, false)
            val badgeKeyHash = composer.T.hashCode()
            val badgeLocalMap = composer.l()
            val badgeBoxModifier = v1.a_2.c(composer, badgeModifier)
            // Badge box node
            composer.a0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, badgePolicy, setMeasurePolicy)
            i1.b_2.z(composer, badgeLocalMap, setLocalMap)
            if (composer.S || composer.K() != badgeKeyHash) {
                kotlin.collections.unsigned.a_2.u(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
            }
            i1.b_2.z(composer, badgeBoxModifier, setModifier)
            // The badge slot sits in bits 10–12. Shifting right by 9 and masking with 0xe moves it
            // to bits 1–3: 1024 becomes 2 and 2048 becomes 4.
            ua_2.d(
                badge.asString(dirty shr 9 and 0xe, composer), null, 0L, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
                null, AppTypography.badge, composer, 0, 0, 130046
            )
            composer.p(true)
        } else {
            composer.W(-2115600715)
        }
        composer.p(false)

        // The row takes cardPadding and spacingSmall gaps, and vertically centers its children.
        val rowModifier = androidx.compose.foundation.layout.a_2.n(base, AppDimens.cardPadding)
        val rowAlignment = Alignment.CenterVertically
        val rowPolicy = g1_2.a(k.g(AppDimens.spacingSmall), rowAlignment, composer, 48)
        val rowKeyHash = composer.T.hashCode()
        val rowLocalMap = composer.l()
        val rowNodeModifier = v1.a_2.c(composer, rowModifier)
        // Row node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, rowPolicy, setMeasurePolicy)
        i1.b_2.z(composer, rowLocalMap, setLocalMap)
        if (composer.S || composer.K() != rowKeyHash) {
            kotlin.collections.unsigned.a_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        i1.b_2.z(composer, rowNodeModifier, setModifier)

        if (!(1f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true lets the text column take the row's leftover width, so the later
        // children keep their own size.
        val weightElement = LayoutWeightElement(1f, true)
        val textColumnPolicy = u_2.a(columnArrangement, columnAlignment, composer, 0)
        val textKeyHash = composer.T.hashCode()
        val textLocalMap = composer.l()
        val textColumnModifier = v1.a_2.c(composer, weightElement)
        // Weighted text column node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, textColumnPolicy, setMeasurePolicy)
        i1.b_2.z(composer, textLocalMap, setLocalMap)
        if (composer.S || composer.K() != textKeyHash) {
            kotlin.collections.unsigned.a_2.u(textKeyHash, composer, textKeyHash, setKeyHash)
        }
        i1.b_2.z(composer, textColumnModifier, setModifier)

        // The heading comes from a string resource and gets LineBreak.Heading layered onto the
        // planTitle style.
        ua_2.d(
            a.a_2.P(2131951713, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.a(AppTypography.planTitle, 0L, 0L, null, null, null, 0L, 0, 0L, null, null, LineBreak.Heading, 10485759),
            composer, 0, 0, 131070
        )
        // The title argument is inserted into a formatted string resource rather than shown raw.
        ua_2.d(
            a.a_2.Q(2131953933, arrayOf<Any>(title), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            null, AppTypography.bodyBold, composer, 0, 0, 131070
        )
        // This p(true) matches the weighted text column's a0, so the subtitle and the indicator
        // below are emitted at the row's level.
        composer.p(true)

        ua_2.d(
            a.a_2.Q(2131953010, arrayOf<Any>(subtitle), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            null, AppTypography.bodyRegular, composer, 0, 0, 131070
        )
        // The enabled slot sits in bits 7–9. Shifting right by 6 and masking with 0xe gives 128→2
        // and 256→4, the first-parameter slot of RadioIndicator.
        Indicators.RadioIndicator(enabled, null, null, 0f, null, composer, dirty shr 6 and 0xe, 30)
        // These two p(true) calls match the row's a0 and the outer column's a0, in that order.
        composer.p(true)
        composer.p(true)
    } else {
        composer.Q()
    }

    // When composer.r() returns a scope, its d gets a PlanCardRestart built from every argument
    // and the original changed, not dirty.
    val scope = composer.r()
    if (scope != null) {
        scope.d = PlanCardRestart(title, subtitle, enabled, badge, onClick, changed)
    }
}

/**
 * Checkbox-styled indicator used by ctaCard. Its mask comes first in the parameter list, and
 * enabled owns bits 1–3.
 */
fun toggleSwitch(flags: Int, composer: Composer, enabled: Boolean) {
    composer.Y(1354637681)

    // The slot is computed only when the caller left bits 1–2 empty; otherwise the caller's bits
    // are trusted as they are.
    val dirty = if ((flags and 6) == 0) {
        (if (composer.g(enabled)) 4 else 2) or flags
    } else {
        flags
    }

    // With bits 1–3 only, the test is false just when the low two bits equal 2, meaning enabled
    // got the low value and bit 0 is clear.
    if (composer.N(dirty and 1, (dirty and 3) != 2)) {
        // dirty and 0xe forwards enabled's slot unchanged, because enabled is also
        // RadioIndicator's first parameter.
        Indicators.RadioIndicator(enabled, null, IndicatorStyle.checkbox, 0f, null, composer, dirty and 0xe, 26)
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        scope.d = d_2(enabled, flags)
    }
}

/**
 * Same bordered, dimmed, clickable card as planCard, but with a single row: a weighted label from
 * a resource, the formatted title text, then toggleSwitch. The slots are title 1–3, enabled 4–6
 * and onClick 7–9.
 */
fun ctaCard(title: String, enabled: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    composer.Y(-182623392)

    var dirty = changed
    dirty = dirty or (if (composer.f(title)) 4 else 2)
    dirty = dirty or (if (composer.g(enabled)) 32 else 16)
    dirty = dirty or (if (composer.h(onClick)) 256 else 128)

    // 0x92 = 2+16+128, the low values of the three slots; any high bit or bit 0 makes the test
    // true.
    if (composer.N(dirty and 1, (dirty and 0x93) != 0x92)) {
        val base = Modifier
        val cardModifier = androidx.compose.foundation.layout.d_2.e(base, 1f).alpha(if (enabled) 1f else 0.5f)
        val borderBrush = i1_2.H((composer.j(AppTheme.LocalColors) as AppColors).border, 0f, 0f, 14)
        val cornerRadius = AppDimens.cornerRadius
        val clickableModifier = androidx.compose.foundation.c_2.d(
            cardModifier.border(1.dp, borderBrush, RoundedCornerShape(cornerRadius))
                .clip(RoundedCornerShape(cornerRadius)),
            false, null, null, onClick, 15
        )

        val columnPolicy = u_2.a(k.c, Alignment.Start, composer, 0)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val columnModifier = v1.a_2.c(composer, clickableModifier)
        val nodeConstructor = androidx.compose.ui.node.k.b
        // Outer card column node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.k.f
        i1.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.k.e
        i1.b_2.z(composer, localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.k.g
        if (composer.S || composer.K() != keyHash) {
            kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.k.d
        i1.b_2.z(composer, columnModifier, setModifier)

        val rowModifier = androidx.compose.foundation.layout.a_2.n(base, AppDimens.cardPadding)
        val rowAlignment = Alignment.CenterVertically
        val rowPolicy = g1_2.a(k.g(AppDimens.spacingSmall), rowAlignment, composer, 48)
        val rowKeyHash = composer.T.hashCode()
        val rowLocalMap = composer.l()
        val rowNodeModifier = v1.a_2.c(composer, rowModifier)
        // Row node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, rowPolicy, setMeasurePolicy)
        i1.b_2.z(composer, rowLocalMap, setLocalMap)
        if (composer.S || composer.K() != rowKeyHash) {
            kotlin.collections.unsigned.a_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        i1.b_2.z(composer, rowNodeModifier, setModifier)

        val label = a.a_2.P(2131952735, composer)
        val titleStyle = AppTypography.bodyBold
        if (!(1f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // The fixed resource label is the one given the weight, so the formatted title and the
        // toggle keep their natural widths at the row's end.
        ua_2.d(
            label, LayoutWeightElement(1f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
            composer, 0, 0, 131068
        )

        ua_2.d(
            a.a_2.Q(2131953010, arrayOf<Any>(title), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            null, AppTypography.bodyRegular, composer, 0, 0, 131070
        )

        // enabled's bits 4–6 move to 1–3 for toggleSwitch: 32 shr 3 = 4 and 16 shr 3 = 2.
        toggleSwitch(dirty shr 3 and 0xe, composer, enabled)

        composer.p(true)
        composer.p(true)
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        // The restart object keeps the original changed mask alongside the three arguments.
        scope.d = fo.CtaCardRestart(title, enabled, onClick, changed)
    }
}

/**
 * Shows AppBottomSheet using the theme background, with content built from SubscribeSheetContent
 * over both callbacks. The sheetState argument is replaced by a freshly created one unless the
 * early branch keeps it.
 */
fun subscribeSheet(
    onSubscribeClick: Function0<Unit>,
    onCloseClick: Function0<Unit>,
    sheetState: SheetState?,
    composer: Composer,
    changed: Int
) {
    composer.Y(1078347722)

    var dirty = changed or (if (composer.h(onSubscribeClick)) 4 else 2)
    dirty = dirty or (if (composer.h(onCloseClick)) 32 else 16)
    // 0x80 is always ORed in, so the sheetState slot (bits 7–9) never contributes a high bit to
    // the test below.
    dirty = dirty or 0x80

    val defaultSheetState: SheetState?
    if (composer.N(dirty and 1, (dirty and 0x93) != 0x92)) {
        composer.S()
        val flags: Int
        // When bit 0 of changed is set and composer.x() returns false, the passed sheetState is
        // kept; on every other path z5_2.f creates a new one.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            // Clearing 0x380 drops the sheetState slot, so only the two callback slots can reach
            // AppBottomSheet.
            flags = dirty and 0x380.inv()
            defaultSheetState = sheetState
        } else {
            defaultSheetState = z5_2.f(6, 2, composer)
            flags = dirty and 0x380.inv()
        }
        composer.q()

        // flags and 0x70 keeps onCloseClick's slot in bits 4–6, which matches its position as
        // AppBottomSheet's second argument.
        BottomSheets.AppBottomSheet(
            null, onCloseClick, defaultSheetState, (composer.j(AppTheme.LocalColors) as AppColors).background,
            q1.g_2.d(-632573550, ln.SubscribeSheetContent(onSubscribeClick, onCloseClick, 1), composer),
            composer, (flags and 0x70) or 0x6000
        )
    } else {
        composer.Q()
        defaultSheetState = sheetState
    }

    val scope = composer.r()
    if (scope != null) {
        // The restart stores defaultSheetState rather than the parameter, so a re-run receives the
        // sheet state picked on this pass.
        scope.d = m_2(changed, 3, onSubscribeClick, onCloseClick, defaultSheetState)
    }
}

/**
 * Builds a box holding a surface-colored panel and an image. The panel is a centered column with a
 * title, a subtitle, spacers and a primary and secondary button. The slots are onProceedClick 1–3
 * and onCloseClick 4–6.
 */
fun sadStateContent(onProceedClick: Function0<Unit>, onCloseClick: Function0<Unit>, composer: Composer, changed: Int) {
    composer.Y(-1964581205)

    // A slot is filled only when the caller left it zero (mask 6 for the first, 0x30 for the
    // second).
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composer.h(onProceedClick)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onCloseClick)) 32 else 16)
    }

    // 0x12 = 2+16; the body runs unless both callbacks got their low value and bit 0 is clear.
    if (composer.N(dirty and 1, (dirty and 0x13) != 0x12)) {
        val boxPolicy = p_2.d(Alignment.TopStart, false)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val base = Modifier
        val boxModifier = v1.a_2.c(composer, base)
        val nodeConstructor = androidx.compose.ui.node.k.b
        // Outer box node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.k.f
        i1.b_2.z(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.k.e
        i1.b_2.z(composer, localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.k.g
        if (composer.S || composer.K() != keyHash) {
            kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.k.d
        i1.b_2.z(composer, boxModifier, setModifier)

        // The panel is pushed down by SadStateDimens.topPadding, clipped to SheetShapes.top and
        // filled with the surface color; the background is applied after the clip, so it follows
        // the shaped corners.
        val backgroundModifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.r(base, 0f, SadStateDimens.topPadding, 0f, 0f, 13)
                    .clip(SheetShapes.top),
                (composer.j(AppTheme.LocalColors) as AppColors).surface,
                RectangleShape
            ),
            1f
        )
        val dimensLocal = AppTheme.LocalDimens
        // contentPadding is applied on both axes before the column's spacing.
        val paddingModifier = j0.e_2.i(
            androidx.compose.foundation.layout.a_2.o(
                backgroundModifier,
                (composer.j(dimensLocal) as AppDimens).contentPadding,
                (composer.j(dimensLocal) as AppDimens).contentPadding
            )
        )
        val columnAlignment = Alignment.CenterHorizontally
        val topArrangement = k.a
        val columnPolicy = u_2.a(k.g((composer.j(dimensLocal) as AppDimens).spacingMedium), columnAlignment, composer, 48)
        val columnKeyHash = composer.T.hashCode()
        val columnLocalMap = composer.l()
        val columnModifier = v1.a_2.c(composer, paddingModifier)
        // Content column node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, columnPolicy, setMeasurePolicy)
        i1.b_2.z(composer, columnLocalMap, setLocalMap)
        if (composer.S || composer.K() != columnKeyHash) {
            kotlin.collections.unsigned.a_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        i1.b_2.z(composer, columnModifier, setModifier)

        l8.v_2.p((composer.j(dimensLocal) as AppDimens).spacingLarge, composer, 0)

        val errorTitle = a.a_2.P(2131951741, composer)
        val typographyLocal = AppTheme.LocalTypography
        val errorTitleStyle = (composer.j(typographyLocal) as AppTypography).headline
        // HorizontalAlignElement centers the title within the column; the subtitle below also uses
        // TextAlign.Center, so wrapped lines stay centered.
        ua_2.d(
            errorTitle, HorizontalAlignElement(columnAlignment), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            errorTitleStyle, composer, 0, 0, 131068
        )

        val errorSubtitle = a.a_2.P(2131952392, composer)
        val errorSubtitleStyle = (composer.j(typographyLocal) as AppTypography).body
        ua_2.d(
            errorSubtitle, HorizontalAlignElement(columnAlignment), 0L, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
            null, errorSubtitleStyle, composer, 0, 0, 130044
        )

        l8.v_2.p((composer.j(dimensLocal) as AppDimens).spacingSmall, composer, 0)

        // dirty and 0xe forwards onProceedClick's slot as the button's first-argument slot.
        Buttons.PrimaryButton(
            onProceedClick, null, null, false, null, null, null, null, 0L, headerLambda, composer,
            (dirty and 0xe) or 0x30000000, 510
        )
        // onCloseClick's bits 4–6 shift down to 1–3: 32 becomes 4 and 16 becomes 2.
        Buttons.SecondaryButton(
            onCloseClick, AppTheme.secondaryButtonColors(), false, null, null, null, null, footerLambda, composer,
            (dirty shr 3 and 0xe) or 0xc00000, 124
        )
        // This ends the content column, so the image below becomes a later child of the outer box
        // rather than part of the column.
        composer.p(true)

        val errorImage = yc.b_2.F(R.drawable.im_sonari_sad, 0, composer)
        val imageAlignment = Alignment.TopCenter
        // The image is aligned TopCenter in the box and sized by SadStateDimens.imageSize.
        l8.v_2.n(
            errorImage, null,
            androidx.compose.foundation.layout.d_2.o(
                androidx.compose.foundation.layout.d_2.w(
                    androidx.compose.foundation.layout.b_2.a.a(base, imageAlignment),
                    imageAlignment,
                    true
                ),
                SadStateDimens.imageSize
            ),
            null, null, 0f, null, composer, 48, 120
        )

        composer.p(true)
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        // The restart object stores both callbacks and the original changed value.
        scope.d = s0.SadStateContentRestart(onProceedClick, changed, 8, onCloseClick)
    }
}

/**
 * Rating card: a box containing a rounded, padded column with a row of five identical star images,
 * followed by an animated counter whose value comes from a remembered state.
 */
fun ratingStars(changed: Int, composer: Composer) {
    composer.Y(-208671822)

    if (composer.N(changed and 1, changed != 0)) {
        val base = Modifier
        val containerModifier = androidx.compose.foundation.layout.d_2.h(base, 340f, 0f, 2)
        val boxPolicy = p_2.d(Alignment.TopStart, false)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val boxModifier = v1.a_2.c(composer, containerModifier)
        val nodeConstructor = androidx.compose.ui.node.k.b
        // Outer box node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.k.f
        i1.b_2.z(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.k.e
        i1.b_2.z(composer, localMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.k.g
        if (composer.S || composer.K() != keyHash) {
            kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.k.d
        i1.b_2.z(composer, boxModifier, setModifier)

        // The rounded background uses RatingCardStyle.background and is applied before the
        // padding, so the padding sits inside the colored area.
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            base, RatingCardStyle.background, RoundedCornerShape(AppDimens.cornerRadius)
        )
        val verticalPadding = AppDimens.paddingVertical
        val horizontalPadding = AppDimens.paddingHorizontal
        val contentModifier = androidx.compose.foundation.layout.a_2.q(
            backgroundModifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
        )
        val columnAlignment = Alignment.CenterHorizontally
        val topArrangement = k.a
        val columnPolicy = u_2.a(k.g(AppDimens.spacingMedium), columnAlignment, composer, 48)
        val columnKeyHash = composer.T.hashCode()
        val columnLocalMap = composer.l()
        val columnModifier = v1.a_2.c(composer, contentModifier)
        // Content column node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, columnPolicy, setMeasurePolicy)
        i1.b_2.z(composer, columnLocalMap, setLocalMap)
        if (composer.S || composer.K() != columnKeyHash) {
            kotlin.collections.unsigned.a_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        i1.b_2.z(composer, columnModifier, setModifier)

        val rowPolicy = g1_2.a(k.a, Alignment.Top, composer, 0)
        val rowKeyHash = composer.T.hashCode()
        val rowLocalMap = composer.l()
        val rowModifier = v1.a_2.c(composer, base)
        // Star row node
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, rowPolicy, setMeasurePolicy)
        i1.b_2.z(composer, rowLocalMap, setLocalMap)
        if (composer.S || composer.K() != rowKeyHash) {
            kotlin.collections.unsigned.a_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        i1.b_2.z(composer, rowModifier, setModifier)

        composer.W(-1908341125)

        // repeat(5) emits the same star drawable five times inside one W group, which p(false)
        // closes.
        repeat(5) {
            l8.v_2.n(
                yc.b_2.F(R.drawable.ic_star_yellow, 0, composer),
                null, null, null, null, 0f, null, composer, 48, 124
            )
        }

        composer.p(false)
        composer.p(true)

        val labelRes = RatingCardStyle.labelRes
        val empty = Composer.Empty
        // Created only on the first composition, when the slot still holds the Composer.Empty sentinel.
        // Later passes read the same state object back.
        var labelState = composer.K()
        if (labelState == empty) {
            labelState = i1.b_2.t(2131953668)
            composer.h0(labelState)
        }
        val label = labelState as MutableState<Any?>

        // The effect is cached the same way, so it keeps its reference to the first-pass label
        // state for as long as the slot lives.
        var labelEffect = composer.K()
        if (labelEffect == empty) {
            labelEffect = q7_2(label, null)
            composer.h0(labelEffect)
        }
        // Unit is the key argument passed along with the cached effect.
        i1.b_2.f(composer, Unit, labelEffect as Function2<*, *, *>)

        // label.value is read as a Number and converted with toInt(); a non-numeric value would
        // throw ClassCastException.
        androidx.compose.animation.a_2.a(
            (label.value as Number).toInt(), null, null, null, null, null, counterLambda, composer, 1572864, 62
        )

        composer.p(true)
        composer.p(true)
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        // Only changed goes into the restart object, since this function has no other inputs.
        scope.d = rp.RatingStarsRestart(changed, 25)
    }
}

/**
 * Entry point: resolves an UpgradeViewModel from the local ViewModelStoreOwner, collects its
 * state, caches an onPlanSelected reference and calls upgradeContent. The slots are eventHandler
 * 1–3 and viewModel 4–6.
 */
fun upgradeScreen(
    eventHandler: UpgradeEventHandler,
    viewModel: UpgradeViewModel?,
    composer: Composer,
    changed: Int
) {
    composer.Y(-759670511)

    // 0x10 is always ORed in, so the viewModel slot always reads as its low value in the test
    // below.
    val dirty = (if (composer.f(eventHandler)) 4 else 2) or changed or 0x10
    var vm = viewModel

    if (composer.N(dirty and 1, (dirty and 0x13) != 0x12)) {
        composer.S()

        // When bit 0 of changed is set and composer.x() returns false, the passed viewModel stays;
        // otherwise the branch resolves one and overwrites it.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
        } else {
            composer.W(-1614864554)

            // Resolution needs a ViewModelStoreOwner; without one, composition fails with
            // IllegalStateException.
            val storeOwner = q5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = oa.e_2.x(storeOwner)
            val diScope = ht.a_2.a(composer)
            // Resolution is by class against the owner's viewModelStore, with the owner's extras
            // and the DI scope from ht.a_2.a.
            val resolved = resolveViewModel(
                UpgradeViewModel::class,
                storeOwner.viewModelStore,
                null,
                extras,
                null,
                diScope,
                null
            )

            composer.p(false)

            vm = resolved as UpgradeViewModel
        }

        // Clearing 0x70 removes the viewModel slot before the mask is forwarded.
        val flags = dirty and 0x70.inv()
        val currentViewModel = vm
        composer.q()
        // The state holder's value is cast to UpgradeScreenNewState; any other type throws
        // ClassCastException.
        val state = a.a_2.p(currentViewModel!!.state, composer).value as UpgradeScreenNewState

        val viewModelChanged = composer.h(currentViewModel)
        var onPlanSelected = composer.K()
        // The method reference is rebuilt when composer.h(currentViewModel) is true or the slot is
        // still Composer.Empty, so it always targets the current view model.
        if (viewModelChanged || onPlanSelected == Composer.Empty) {
            val reference = rn.ViewModelMethodReference(
                1, currentViewModel, UpgradeViewModel::class.java, "onPlanSelected",
                "onPlanSelected(Lcom/dorbenor/app/ui/settings/upgrade/newUi/UpgradeScreenNewState\$Plan;)V",
                0, 18
            )
            composer.h0(reference)
            onPlanSelected = reference
        }

        // eventHandler's bits 1–3 move to 4–6, its slot in upgradeContent: 4 shl 3 = 32 and 2 shl
        // 3 = 16, kept by the 0x70 mask.
        upgradeContent(state, eventHandler, onPlanSelected as Function1<*, Unit>, composer, (flags shl 3) and 0x70)
        // vm is updated so the restart below captures the resolved instance, not the original
        // argument.
        vm = currentViewModel
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        scope.d = vj.UpgradeScreenRestart(eventHandler, changed, 15, vm)
    }
}

/**
 * Wraps the screen content lambda built from state, eventHandler and onPlanSelect in
 * AppTheme.ProvideAppTheme. The slots are state 1–3, eventHandler 4–6 and onPlanSelect 7–9.
 */
fun upgradeContent(
    state: UpgradeScreenNewState,
    eventHandler: UpgradeEventHandler,
    onPlanSelect: Function1<*, Unit>,
    composer: Composer,
    changed: Int
) {
    composer.Y(1564662507)

    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed selects which comparison is used: composer.f when it is clear,
        // composer.h when it is set.
        val handlerChanged = if ((changed and 0x40) == 0) composer.f(eventHandler) else composer.h(eventHandler)
        dirty = dirty or (if (handlerChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onPlanSelect)) 256 else 128)
    }

    // 0x92 = 2+16+128; any high bit in the three slots, or bit 0, lets the body run.
    if (composer.N(dirty and 1, (dirty and 0x93) != 0x92)) {
        val scaffoldLambda = q1.g_2.d(828191025, m_2(state, eventHandler, onPlanSelect), composer)
        AppTheme.ProvideAppTheme(scaffoldLambda, composer, 6)
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        // The restart object keeps the original changed mask with all three arguments.
        scope.d = s1.UpgradeContentRestart(changed, 5, state, eventHandler, onPlanSelect)
    }
}
