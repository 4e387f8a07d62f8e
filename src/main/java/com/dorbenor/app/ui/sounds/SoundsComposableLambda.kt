/*
 * Picks one of four composable bodies by the integer kind fixed at construction: kind 0 emits a
 * layout node holding a bottom-centred button, kind 1 returns a modifier that slides content
 * horizontally, kind 2 shows a settings switch, and every other kind emits a row with a centred
 * title and, when flag is set, an extra indicator. The fields captured and flag carry each kind's
 * data, and invoke casts them without checks, so the constructor used must match the kind. Only
 * kind 1 reads the receiver and returns a Modifier; every other kind returns Unit.
 */
package com.dorbenor.app.ui.sounds

import b2.*
import i1.*
import androidx.compose.material3.i4_2
import androidx.compose.material3.m7_2
import androidx.compose.material3.ua_2
import androidx.compose.material3.v5_2
import components.SwitchComponents
import display.DisplayInfo
import display.DisplayLocals
import androidx.compose.runtime.MutableState
import j0.g1_2
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import settings.SettingsItems
import sizes.ComponentSizes
import slide.SlideAnimation
import slide.SlideEffect
import app.theme3.AppColors
import theme.AppTypography
import theme.Dimens
import theme.ThemeLocals
import units.UnitConversions
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class SoundsComposableLambda : tr.l_2 {
    /**
     * Per-kind payload: a Function0 click handler for kind 0, a z.h_2 animation spec for kind 1, a
     * Function1 change handler for kind 2, and the title String for any other kind.
     */
    @JvmField
    val captured: Any
    /**
     * Per-kind switch: kind 0 chooses the base modifier, kind 1 is the target visibility, kind 2
     * is the checked value, and any other kind decides whether the indicator is shown.
     */
    @JvmField
    val flag: Boolean
    /**
     * Any value other than 0, 1 or 2 selects the title-row branch, so the value 3 set by the title
     * constructor lands there.
     */
    @JvmField
    val kind: Int

    /**
     * Title-row form. isLoading becomes flag, so true adds the indicator after the text.
     */
    constructor(title: String, isLoading: Boolean) {
        kind = 3
        captured = title
        flag = isLoading
    }

    /**
     * General form for kinds 0 and 1. The type of captured is not checked here, and a wrong type
     * fails with a ClassCastException only when invoke runs.
     */
    constructor(kind: Int, captured: Any, flag: Boolean) {
        this.kind = kind
        this.flag = flag
        this.captured = captured
    }

    /**
     * Switch form: kind 2, with checked stored in flag and passed to the switch on every call.
     */
    constructor(onCheckedChange: Function1<*, *>, checked: Boolean) {
        kind = 2
        val settingsItems = SettingsItems.INSTANCE
        flag = checked
        captured = onCheckedChange
    }

    /**
     * The three arguments are the receiver, the Composer and the changed bitmask. Their meaning
     * differs by kind: kind 0 ignores the receiver and the bitmask, and kind 1 ignores the
     * bitmask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = Modifier
        val defaultFlag = false
        when (kind) {
            0 -> {
                val onClick = captured as Function0<Unit>
                val composer = composerArg as Composer
                // With flag true, the base modifier is y9.a_2.I applied to Modifier; with flag
                // false it is the bare Modifier.
                val base: Modifier = if (flag) {
                    y9.a_2.I(modifierCompanion)
                } else {
                    modifierCompanion
                }
                val measurePolicy = j0.p_2.d(Alignment.TopStart, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = v1.a_2.c(composer, base)
                val nodeConstructor = androidx.compose.ui.node.k.b
                // Emits the layout node and applies its measure policy, locals and modifier.
                composer.a0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.k0()
                }
                i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                val setCompositeKeyHash = androidx.compose.ui.node.k.g
                // The key hash is written when composer.S is true or when the value from
                // composer.K() differs from the current hash, so an unchanged hash is not written
                // again.
                if (composer.S || composer.K() != compositeKeyHash) {
                    kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                // The button's container colour comes from the theme's AppColors, so a change of
                // theme colours changes the button.
                val containerColor = (composer.j(ThemeLocals.LocalColors) as AppColors).button.containerColor()
                val alignment = Alignment.BottomCenter
                // Bottom-centre alignment places the button at the bottom of the layout, which is
                // aligned TopStart, and Dimens.buttonPadding then insets it.
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, alignment)
                val soundsComposables = SoundsComposables.INSTANCE
                composer.j(ThemeLocals.LocalDimens) as Dimens
                i4_2.a(
                    onClick,
                    androidx.compose.foundation.layout.a_2.n(alignedModifier, Dimens.buttonPadding),
                    null,
                    containerColor,
                    0L,
                    null,
                    SoundsComposableSingletons.buttonContent,
                    composer,
                    12582912
                )
                composer.p(true)
                return Unit
            }
            1 -> {
                val animationSpec = captured as z.h_2
                var modifier = receiver as Modifier
                val composer = composerArg as Composer
                composer.W(-749772230)
                // In inspection mode the slide is skipped and the receiver modifier comes back
                // unchanged.
                if (composer.j(LocalInspectionMode) as Boolean) {
                    composer.p(false)
                } else {
                    val display = composer.j(DisplayLocals.LocalDisplay)
                    val density = composer.j(LocalDensity)
                    composer.W(795364469)
                    composer.W(-1633490746)
                    val displayChanged = composer.f(display) or composer.f(density)
                    var offset = composer.K()
                    val empty = Composer.Empty
                    // Horizontal slide distance: the display width converted to pixels.
                    if (displayChanged || offset === empty) {
                        val densityValue = density as Density
                        val displayInfo = display as DisplayInfo
                        offset = UnitConversions.dpToPx(
                            if (Float.NaN.isNaN()) l3.h_2.b(displayInfo.width) else Float.NaN,
                            densityValue
                        )
                        composer.h0(offset)
                    }
                    composer.p(false)
                    composer.p(false)
                    val offsetPx = (offset as Number).toFloat()
                    val visible = flag
                    val visibleKey: Boolean = visible
                    composer.W(1097010945)
                    composer.W(5004770)
                    val keyChanged = composer.f(null)
                    var stateSlot = composer.K()
                    // composer.f(null) is the only key, so after the first composition the state
                    // keeps whatever value it was given then, which is the visibility at that
                    // time.
                    if (keyChanged || stateSlot === empty) {
                        stateSlot = i1.b_2.t(visibleKey)
                        composer.h0(stateSlot)
                    }
                    val visibleState = stateSlot as MutableState<Any?>
                    composer.p(false)
                    composer.p(false)
                    var animatableSlot = composer.K()
                    // The start offset is chosen only once, while the slot is empty. Take offsetPx
                    // = 1080. Hidden and earlier visible gives -1080, hidden and earlier hidden
                    // gives +1080, and visible gives 0. On the first pass visibleState starts
                    // equal to visible, so content that starts hidden begins at +1080.
                    if (animatableSlot === empty) {
                        val wasVisible = visibleState.value as Boolean
                        animatableSlot = z.c_2.a(
                            if (!visible && wasVisible) -offsetPx else if (!visible && !wasVisible) offsetPx else 0.0f
                        )
                        composer.h0(animatableSlot)
                    }
                    val animatable = animatableSlot as z.b_2
                    val effectKey: Boolean = visible
                    // A new SlideEffect is built when any input differs, including a new offset
                    // after a display change. It holds the offset, target, animatable, spec and
                    // state together.
                    val effectChanged = composer.f(SlideAnimation.INSTANCE) or composer.c(offsetPx) or
                        composer.g(visible) or composer.f(visibleState) or composer.h(animatable) or
                        composer.h(animationSpec)
                    var effect = composer.K()
                    if (effectChanged || effect === empty) {
                        effect = SlideEffect(offsetPx, visible, animatable, animationSpec, visibleState, null)
                        composer.h0(effect)
                    }
                    // visible is passed as the key with the effect, so a change of visibility
                    // passes a new key even when the effect object is reused.
                    i1.b_2.f(composer, effectKey, effect as Function2<Any?, Any?, Any?>)
                    val animatableChanged = composer.h(animatable)
                    var offsetBlock = composer.K()
                    // The offset block depends only on the animatable, so it is rebuilt only when
                    // a different animatable instance arrives.
                    if (animatableChanged || offsetBlock === empty) {
                        offsetBlock = v5_2(animatable, 1)
                        composer.h0(offsetBlock)
                    }
                    modifier = androidx.compose.foundation.layout.a_2.j(modifier, offsetBlock as Function1<Any?, Any?>)
                    composer.p(false)
                }
                return modifier
            }
            2 -> {
                val onCheckedChange = captured as Function1<*, *>
                val settingsItems = SettingsItems.INSTANCE
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Because defaultFlag is false, the second argument is just (changed and 0x11) !=
                // 16. For example, changed = 0x10 gives false and changed = 0x11 gives true.
                if (composer.N(changed and 1, if ((changed and 0x11) != 16) true else defaultFlag)) {
                    val switchColors = androidx.compose.material3.r_2.o(composer)
                    // flag and onCheckedChange are passed as the first two arguments, and 20 is
                    // the final argument.
                    SwitchComponents.settingsSwitch(flag, onCheckedChange, null, true, null, switchColors, composer, 0, 20)
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                val title = captured as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Same bitmask test as kind 2. When it is false, composer.Q() runs instead of
                // building the row.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val verticalAlignment = Alignment.CenterVertically
                    val arrangement = j0.k.a
                    val dimensLocal = ThemeLocals.LocalDimens
                    composer.j(dimensLocal) as Dimens
                    // Row children are centred vertically and spaced apart by Dimens.itemSpacing.
                    val rowPolicy = g1_2.a(j0.k.g(Dimens.itemSpacing), verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, modifierCompanion)
                    val nodeConstructor = androidx.compose.ui.node.k.b
                    // Emits the layout node and applies its measure policy, locals and modifier.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, rowPolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != compositeKeyHash) {
                        kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    val textAlign = TextAlign.Center
                    composer.j(ThemeLocals.LocalTypography) as AppTypography
                    // The title uses AppTypography.button with centred text alignment, and the
                    // remaining arguments are left at zero, null or false.
                    ua_2.d(
                        title, null, 0L, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null,
                        AppTypography.button, composer, 0, 0, 130046
                    )
                    // Each branch calls composer.W with its own number, and both are followed by
                    // the same composer.p(false) call.
                    if (flag) {
                        composer.W(1342168906)
                        // The indicator takes the current LocalContentColor, so it matches the
                        // text colour around it.
                        val indicatorColor = (composer.j(androidx.compose.material3.LocalContentColor) as Color).value.toLong()
                        composer.j(dimensLocal) as Dimens
                        val strokeWidth = Dimens.progressStrokeWidth
                        m7_2.a(
                            androidx.compose.foundation.layout.d_2.o(modifierCompanion, ComponentSizes.progressIndicator),
                            indicatorColor,
                            strokeWidth,
                            0L,
                            0,
                            0.0f,
                            composer,
                            6,
                            56
                        )
                    } else {
                        composer.W(1332905207)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }
}
