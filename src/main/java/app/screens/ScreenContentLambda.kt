/*
 * Holds the slot content for several screens in one Function3 class, where caseIndex, fixed at
 * construction, chooses which body invoke runs. Frequency1, Frequency2 and Frequency3 give their
 * Card cases 0 and 1, 2 and 3, and 4 and 5, while MattressPlacementScreen gives it case 6. Every
 * case except 10 first adds a check of the scope to a dirty mask. When composer.N returns true, it
 * either hands off to ThemedContent or builds a layout node by hand and fills it with text calls
 * in a fixed order; otherwise it calls composer.Q(). Case 10 instead writes the picture's measured
 * size into contentSize.
 */
package app.screens

import i1.*
import androidx.compose.foundation.layout.BoxWithConstraintsScope as c_2
import com.motionscape.belmenia.theme.MandalaTheme
import com.dorbenor.app.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.Alignment

/**
 * Content lambdas for the screen templates. [caseIndex] selects which one runs.
 */
class ScreenContentLambda(
    val uiState: ToneSettingsViewModel,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /** The pets page's content size (case 10), kept by PetsScreen. */
    var contentSize: MutableState<IntSize>? = null

    /**
     * Case 10 needs this constructor. The primary one leaves contentSize null, and case 10 reads
     * it with !!, which throws NullPointerException on null. No other case reads contentSize.
     */
    constructor(uiState: ToneSettingsViewModel, contentSize: MutableState<IntSize>, caseIndex: Int) : this(uiState, caseIndex) {
        this.contentSize = contentSize
    }

    /**
     * Cases 0/1, 2/3 and 4/5 pair a themed top part with a text column for Frequency1, Frequency2
     * and Frequency3; 6 is the mattress column, 7 the all-done screen's themed part, 10 the pets
     * picture, and every other value the all-done text. The three arguments
     * must be a c_2, a Composer and an Int, or the casts throw ClassCastException.
     */
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? =
        when (caseIndex) {
            // Themed top part for Frequency1Screen. Every case except 10 repeats the same opening:
            // cast the scope, cast the composer, build the dirty mask. An argument of the wrong
            // type fails at the first cast, before anything is emitted.
            0 -> {
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                // composer.f(scope) is called only when the caller left bits 1 and 2 of changedArg
                // clear; true adds 4 and false adds 2. For example, changedArg 0 with a false
                // result gives dirty 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                // dirty and 0x13 equals 18 only when bits 4 and 1 are set and bit 0 is clear. So
                // changedArg 16 with a false scope test gives 18 and a false second argument,
                // while changedArg 0 gives 2, which is not 18.
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    // The last argument copies bits 1 to 3 of dirty into bits 13 to 15 and ORs in
                    // 6. For example, dirty 18 shifted left by 12 is 0x12000, the 0xe000 mask
                    // keeps 0x2000, and the result is 0x2006. Bit 4 of dirty is dropped.
                    ThemedContent(
                        MandalaTheme.RAINBOW,
                        uiState,
                        null,
                        Frequency1Screen,
                        scope,
                        composer,
                        6 or ((dirty shl 12) and 0xe000),
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            // Text column under Frequency1Screen's themed part: a subtitle, then the body, given
            // slideInPanelWith indices 0 and 1.
            1 -> {
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val center = Alignment.Center
                    val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(Modifier, center)
                    val measurePolicy = j0.u_2.a(j0.k.c, horizontalAlignment, composer, 48)
                    // keyHash comes from the hash of composer.T. It is written through
                    // androidx.compose.ui.node.k.g only when composer.S is true or composer.K()
                    // differs from it, so an unchanged hash is not written again.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = v1.a_2.c(composer, alignedModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    // This composer.a0() and the composer.p(true) at the end of the block bracket
                    // the setter calls, the l8.v_2 calls and the text calls. Case 6 nests a second
                    // such pair, which is why it calls p(true) twice.
                    composer.a0()
                    // composer.k(nodeFactory) runs when composer.S is true, and composer.k0() runs
                    // otherwise. Either way, the three i1.b_2.z setters and the key-hash step
                    // follow in the same order.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    // Each i1.b_2.z call pairs a value with a key from androidx.compose.ui.node.k:
                    // measurePolicy with f, localMap with e, and modifier with d.
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, modifier, androidx.compose.ui.node.k.d)
                    l8.v_2.q(0.0f, composer, 6, 1)
                    // The first Subtitle argument is different for each screen: 2_131_951_779
                    // here, 2_131_951_778 in case 3 and 2_131_951_780 in case 5. All three Body
                    // calls pass 2_131_952_467.
                    Subtitle(
                        2_131_951_779,
                        slideInPanelWith(Frequency1Screen, uiState, 0),
                        Frequency1Screen,
                        composer,
                        0,
                        0,
                    )
                    // The l8.v_2.p call here takes ToneDimens.iconSize. Case 6 and the all-done
                    // text pass ToneDimens.cornerRadius at the matching places.
                    l8.v_2.p(ToneDimens.iconSize.value, composer, 6)
                    Body(
                        2_131_952_467,
                        slideInPanelWith(Frequency1Screen, uiState, 1),
                        Frequency1Screen,
                        composer,
                        0,
                        0,
                    )
                    // The 0.0f l8.v_2.q call appears both before the subtitle and after the body,
                    // so the two text calls sit between identical calls.
                    l8.v_2.q(0.0f, composer, 6, 1)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Same as case 0, with MandalaTheme.NEON and Frequency2Screen.
            2 -> {
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    ThemedContent(
                        MandalaTheme.NEON,
                        uiState,
                        null,
                        Frequency2Screen,
                        scope,
                        composer,
                        6 or ((dirty shl 12) and 0xe000),
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            // Same column as case 1, built for Frequency2Screen.
            3 -> {
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val center = Alignment.Center
                    val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(Modifier, center)
                    val measurePolicy = j0.u_2.a(j0.k.c, horizontalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = v1.a_2.c(composer, alignedModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, modifier, androidx.compose.ui.node.k.d)
                    l8.v_2.q(0.0f, composer, 6, 1)
                    Subtitle(
                        2_131_951_778,
                        slideInPanelWith(Frequency2Screen, uiState, 0),
                        Frequency2Screen,
                        composer,
                        0,
                        0,
                    )
                    l8.v_2.p(ToneDimens.iconSize.value, composer, 6)
                    Body(
                        2_131_952_467,
                        slideInPanelWith(Frequency2Screen, uiState, 1),
                        Frequency2Screen,
                        composer,
                        0,
                        0,
                    )
                    l8.v_2.q(0.0f, composer, 6, 1)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Same as case 0, with MandalaTheme.ROSE and Frequency3Screen. Only the theme and the
            // screen object differ between cases 0, 2 and 4.
            4 -> {
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    ThemedContent(
                        MandalaTheme.ROSE,
                        uiState,
                        null,
                        Frequency3Screen,
                        scope,
                        composer,
                        6 or ((dirty shl 12) and 0xe000),
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            // Text column for Frequency3Screen. Apart from the subtitle argument and the screen
            // object, it matches cases 1 and 3 step for step, so a layout change has to be made in
            // all three.
            5 -> {
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val center = Alignment.Center
                    val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(Modifier, center)
                    val measurePolicy = j0.u_2.a(j0.k.c, horizontalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = v1.a_2.c(composer, alignedModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, modifier, androidx.compose.ui.node.k.d)
                    l8.v_2.q(0.0f, composer, 6, 1)
                    Subtitle(
                        2_131_951_780,
                        slideInPanelWith(Frequency3Screen, uiState, 0),
                        Frequency3Screen,
                        composer,
                        0,
                        0,
                    )
                    l8.v_2.p(ToneDimens.iconSize.value, composer, 6)
                    Body(
                        2_131_952_467,
                        slideInPanelWith(Frequency3Screen, uiState, 1),
                        Frequency3Screen,
                        composer,
                        0,
                        0,
                    )
                    l8.v_2.q(0.0f, composer, 6, 1)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // Mattress column: the pillow image, an l8.v_2.q call, then an inner node holding the
            // subtitle and body. All of this sits inside an outer node built from plain Modifier,
            // with no Alignment.Center modifier as in the frequency text cases.
            6 -> {
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    // imageHeight is 0.33 of scope.b(), so 600 gives 198. The case 10 picture uses
                    // the same fraction of maxHeight. padding is read here but not used below.
                    val maxSize = scope.b()
                    val padding = ToneDimens.padding.value
                    val imageHeight = maxSize * 0.33f
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val measurePolicy = j0.u_2.a(j0.k.c, horizontalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = v1.a_2.c(composer, Modifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    // The keys are kept in locals because the inner node below reuses them,
                    // together with the outer nodeFactory.
                    val setMeasurePolicy = androidx.compose.ui.node.k.f
                    i1.b_2.z(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.k.e
                    i1.b_2.z(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.k.d
                    i1.b_2.z(composer, modifier, setModifier)
                    // The pillow painter and a modifier built from imageHeight go to l8.v_2.n. The
                    // modifier first passes through panelModifier with uiState, as case 10 does
                    // for its picture.
                    val painter = yc.b_2.F(R.drawable.im_pillow, 0, composer)
                    val screen = MattressPlacementScreen
                    val imageModifier = androidx.compose.foundation.layout.d_2.f(Modifier, imageHeight)
                    l8.v_2.n(
                        painter,
                        null,
                        panelModifier(imageModifier, uiState),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120,
                    )
                    l8.v_2.q(0.0f, composer, 6, 1)
                    // Inner column holding the title and body text
                    val textMeasurePolicy = j0.u_2.a(j0.k.d, horizontalAlignment, composer, 54)
                    val textKeyHash = composer.T.hashCode()
                    val textLocalMap = composer.l()
                    val textModifier = v1.a_2.c(composer, Modifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, textMeasurePolicy, setMeasurePolicy)
                    i1.b_2.z(composer, textLocalMap, setLocalMap)
                    if (composer.S || composer.K() != textKeyHash) {
                        kotlin.collections.unsigned.a_2.u(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, textModifier, setModifier)
                    // gap is ToneDimens.cornerRadius and is used twice: before the subtitle, and
                    // between the subtitle and the body.
                    val gap = ToneDimens.cornerRadius.value
                    l8.v_2.p(gap, composer, 6)
                    // Both text calls pass the mattress screen object through the screen local,
                    // with slide-in indices 0 and 1. The first arguments, 2_131_952_680 and
                    // 2_131_952_679, appear only in this case.
                    Subtitle(
                        2_131_952_680,
                        slideInPanelWith(screen, uiState, 0),
                        screen,
                        composer,
                        0,
                        0,
                    )
                    l8.v_2.p(gap, composer, 6)
                    Body(
                        2_131_952_679,
                        slideInPanelWith(screen, uiState, 1),
                        screen,
                        composer,
                        0,
                        0,
                    )
                    // The first p(true) matches the inner node's composer.a0(), and the second
                    // matches the outer one's. That places the l8.v_2.q call after the inner node
                    // but inside the outer one; swapping these lines would change that.
                    composer.p(true)
                    l8.v_2.q(0.0f, composer, 6, 1)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            // All-done themed part. Unlike cases 0, 2 and 4, it takes the theme from uiState.theme
            // instead of a fixed MandalaTheme and passes PaywallEvent as the screen. Its last
            // argument lacks the OR with 6, so dirty 2 gives 0x2000 instead of 0x2006.
            7 -> {
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    ThemedContent(
                        uiState.theme,
                        uiState,
                        null,
                        PaywallEvent,
                        scope,
                        composer,
                        (dirty shl 12) and 0xe000,
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            // Case 10 skips the dirty-mask opening and never reads changedArg. Its receiver is
            // cast to c_2 only for maxHeight. This case returns whatever composeWith returns,
            // where the other cases return Unit.
            10 -> composeWith(composerArg as Composer) {
                // A third of the box high, like the mattress picture; its measured size goes to
                // contentSize.
                val size = contentSize!!
                val height = (receiver as c_2).maxHeight * 0.33f
                // onSizeChanged stores each new measured IntSize into contentSize, so anyone
                // holding the same MutableState sees the picture's size after layout. The whole
                // modifier chain then passes through panelModifier with uiState.
                Image(
                    painterResource(R.drawable.ic_animal),
                    null,
                    panelModifier(Modifier.fillMaxWidth().height(height).onSizeChanged { size.value = it }, uiState),
                )
            }
            else -> {
                // Any caseIndex not listed above, such as 8, 9 or a negative value, lands here and
                // draws the all-done text with PaywallEvent as its screen object.
                val scope = receiver as c_2
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    val arrangement = j0.k.d
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val center = Alignment.Center
                    // As in cases 1, 3 and 5, the node gets Alignment.Center through
                    // alignedModifier, but its measure policy uses j0.k.d and flag 54.
                    val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(Modifier, center)
                    val measurePolicy = j0.u_2.a(arrangement, horizontalAlignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = v1.a_2.c(composer, alignedModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, modifier, androidx.compose.ui.node.k.d)
                    val screen = PaywallEvent
                    // Title, Subtitle and Body run in that order, with slideInPanel indices 0, 1
                    // and 2 and no screen argument, unlike the slideInPanelWith calls in the
                    // frequency and mattress cases. A cornerRadius gap sits between each pair.
                    Title(
                        2_131_951_681,
                        slideInPanel(uiState, 0),
                        screen,
                        composer,
                        0,
                        0,
                    )
                    val gap = ToneDimens.cornerRadius.value
                    l8.v_2.p(gap, composer, 6)
                    Subtitle(
                        2_131_953_805,
                        slideInPanel(uiState, 1),
                        screen,
                        composer,
                        0,
                        0,
                    )
                    l8.v_2.p(gap, composer, 6)
                    Body(
                        2_131_953_145,
                        slideInPanel(uiState, 2),
                        screen,
                        composer,
                        0,
                        0,
                    )
                    // A single p(true) for the one node opened above, where case 6 needs two.
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
        }
}
