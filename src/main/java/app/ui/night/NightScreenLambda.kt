/*
 * Emits the children of a constraint layout by driving the Composer directly, choosing between two
 * layouts by kind. Each pass resets the shared ConstraintLayoutScope and creates fresh references.
 * It then emits each child as a node: start it, create or reuse it, apply measure policy, locals,
 * composite key hash and modifier through the ComposeUiNode setters, draw the content, and end it.
 * Constraint blocks and click handlers are kept in remembered slots and rebuilt only when their
 * keys change. Both branches read NightScreenState snapshot values, so changes to those values
 * recompose this content.
 */
package app.ui.night

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.callbacks.SwitchFunction1
import app.discover.ConstraintAction
import app.screen.ButtonsKt
import app.theme3.AppDimens
import app.theme3.TextStyles
import theme.ThemeLocals
import app.ui.compose.SliderHelpers
import app.ui.util2.ViewUtils
import app.util.pickAlpha
import app.widgets.WidgetsKt
import com.dorbenor.app.ui.night.NightScreenUiState
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Content of the night screen's constraint layout. [kind] 0 lays out the snooze button,
 * any other value lays out the alarm description row and the warning area.
 */
class NightScreenLambda(
    @JvmField val readyState: MutableState<Unit>,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val onFinish: Function0<Unit>,
    @JvmField val snoozeState: NightScreenState,
    @JvmField val onSnoozeAction: NightScreenParams,
    @JvmField val nightState: NightScreenState,
    @JvmField val onWarningAction: NightScreenParams,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Runs as the composable body with the caller's changed bitmask. Both branches emit the same
     * background node first and then differ only inside the inner group. Every startReplaceGroup
     * and startNode is matched by its end call in reverse order, and that pairing must be kept
     * when editing.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer reports
                // skipping. In that case the existing group is kept untouched; any other pattern
                // recomposes the whole body.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    readyState.value = Unit
                    val layoutScope = this.scope
                    // The scope's b value is captured before reset and compared once both groups
                    // close. Only a difference leads to onFinish being handed to i1.b_2.h.
                    val helpersHash = layoutScope.b
                    // Resetting before createRef keeps references created in the same order on
                    // every pass, with the background reference made first.
                    layoutScope.reset()
                    // Opens the outer replace group, which is closed by the second of the two
                    // endReplaceGroup calls near the end.
                    composer.startReplaceGroup(-561412341)
                    val backgroundRef = layoutScope.createRef()
                    val horizontalPadding = AppDimens.horizontalPadding
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(Modifier, horizontalPadding, 0.0f, 2)
                    val sizedModifier = androidx.compose.foundation.layout.d_2.f(paddedModifier, NightScreen.warningWidth)
                    // Remembered slots are read in call order, so the sequence of rememberedValue
                    // and changed calls must stay the same across compositions. Composer.Empty
                    // marks a slot that has never been written, which is the case on first
                    // composition.
                    var backgroundBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (backgroundBlock === empty) {
                        // The background block has no keys. It is stored once and reused for as
                        // long as this slot lives.
                        backgroundBlock = ConstraintBlock.background
                        composer.updateRememberedValue(backgroundBlock)
                    }
                    val backgroundModifier = ConstraintLayoutScope.f(sizedModifier, backgroundRef, backgroundBlock as Function1<*, *>)
                    val boxAlignment = Alignment.TopStart
                    val boxPolicy = j0.p_2.d(boxAlignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = v1.a_2.c(composer, backgroundModifier)
                    val constructor = ComposeUiNode.Constructor
                    // createNode builds a new node while inserting; useNode adopts the existing
                    // node on recomposition.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    i1.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    i1.b_2.z(composer, localMap, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written only on insertion or when the remembered hash differs
                    // from the current one. An unchanged recomposition therefore does no redundant
                    // write.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        kotlin.collections.unsigned.a_2.u(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    i1.b_2.z(composer, materialized, setModifier)
                    // Draws from snoozeState and onSnoozeAction inside the background node, and
                    // both kinds do this identically.
                    NightScreen.renderLorsaZo(snoozeState, onSnoozeAction, composer, 0)
                    composer.endNode()
                    // Inner group, closed by the first endReplaceGroup, before the outer group.
                    composer.startReplaceGroup(-1503237554)
                    // The controls and snooze references come from the scope returned by h().b,
                    // not from layoutScope itself. They are created in a fixed order, controls
                    // first.
                    val controlsScope = layoutScope.h().b as ConstraintLayoutScope
                    val controlsRef = controlsScope.createRef()
                    val snoozeRef = controlsScope.createRef()
                    // changedInstance occupies a slot of its own, so it runs before
                    // rememberedValue on every pass. The controls block is rebuilt when the
                    // NightScreen instance differs from the one recorded last time.
                    val screenChanged = composer.changedInstance(NightScreen)
                    var controlsBlock = composer.rememberedValue()
                    if (screenChanged || controlsBlock === empty) {
                        controlsBlock = ConstraintBlock.controls
                        composer.updateRememberedValue(controlsBlock)
                    }
                    val controlsModifier = ConstraintLayoutScope.f(Modifier, controlsRef, controlsBlock as Function1<*, *>)
                    val controlsPolicy = j0.p_2.d(boxAlignment, false)
                    val controlsHash = composer.compositeKeyHashCode.hashCode()
                    val controlsLocals = composer.currentCompositionLocalMap
                    val controlsMaterialized = v1.a_2.c(composer, controlsModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    i1.b_2.z(composer, controlsPolicy, setMeasurePolicy)
                    i1.b_2.z(composer, controlsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != controlsHash) {
                        kotlin.collections.unsigned.a_2.u(controlsHash, composer, controlsHash, setHash)
                    }
                    i1.b_2.z(composer, controlsMaterialized, setModifier)
                    // renderDebugControls draws inside the controls node.
                    val nightState = this.nightState
                    NightScreen.renderDebugControls(nightState, composer, 0)
                    // alarmActive is read twice below, once for the alpha target and once for
                    // enabled, so both follow the same snapshot value within one composition.
                    val alarmActive = nightState.alarmActive
                    composer.endNode()
                    // pickAlpha receives alarmActive's value, and the returned state's value, read
                    // as a Number, becomes the snooze button's alpha. The cast to Boolean throws
                    // ClassCastException if the derivation yields another type.
                    val snoozeAlpha = z.d_2.b(pickAlpha(0.0f, 3, alarmActive.value as Boolean), z.c_2.k(600, 0, null, 6),
                        "SnoozeButton", composer, 3120, 20)
                    val dimensLocal = ThemeLocals.LocalDimens
                    val dimens = composer.consume(dimensLocal) as AppDimens
                    val onWarningAction = this.onWarningAction
                    // The click handler wraps onWarningAction, not onSnoozeAction, with 16. It is
                    // rebuilt only when that instance changes, so a new lambda identity from the
                    // caller yields a new handler.
                    val actionChanged = composer.changedInstance(onWarningAction)
                    var onSnooze = composer.rememberedValue()
                    if (actionChanged || onSnooze === empty) {
                        onSnooze = SwitchFunction1(onWarningAction, 16)
                        composer.updateRememberedValue(onSnooze)
                    }
                    val snoozeEnabled = alarmActive.value as Boolean
                    val buttonShape = RoundedCornerShape(AppDimens.buttonCornerRadius)
                    val buttonPadding = androidx.compose.foundation.layout.a_2.a(NightScreen.buttonPadding, 0.0f, 2)
                    val maxWidth = NightScreen.maxWidth
                    composer.consume(dimensLocal) as AppDimens
                    // The button is sized from maxWidth and AppDimens.buttonHeight first, and
                    // applyAlpha then adds the alpha value on top of that sizing.
                    val buttonModifier = SliderHelpers.applyAlpha(
                        androidx.compose.foundation.layout.d_2.a(Modifier, maxWidth, AppDimens.buttonHeight),
                        (snoozeAlpha.value as Number).toFloat()
                    )
                    // Uses the non-short-circuit or so that both changed calls run on every pass;
                    // skipping the second would shift the slots that later calls read. The snooze
                    // block is rebuilt when backgroundRef or the dimens instance changes.
                    val constraintChanged = composer.changed(backgroundRef) or composer.changedInstance(dimens)
                    var snoozeBlock = composer.rememberedValue()
                    if (constraintChanged || snoozeBlock === empty) {
                        snoozeBlock = androidx.compose.material3.internal.z_2(6, backgroundRef, dimens)
                        composer.updateRememberedValue(snoozeBlock)
                    }
                    val snoozeModifier = ConstraintLayoutScope.f(buttonModifier, snoozeRef, snoozeBlock as Function1<*, *>)
                    // enabled takes alarmActive directly, while the alpha takes the state derived
                    // from it.
                    ButtonsKt.nightButton(onSnooze as Function0<*>, snoozeModifier, null, snoozeEnabled, buttonShape, null, null,
                        buttonPadding, 0L, q1.g_2.d(-2142323517, ButtonContent(), composer), composer, 805306368, 356)
                    // Closes the inner group, then the outer one.
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    // Checked only after both groups close, so it sees any change to b made during
                    // this pass.
                    if (layoutScope.b != helpersHash) {
                        i1.b_2.h(onFinish, composer)
                    }
                }
            }
            else -> {
                // Uses the same skip rule as kind 0.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    readyState.value = Unit
                    val layoutScope = this.scope
                    val helpersHash = layoutScope.b
                    layoutScope.reset()
                    composer.startReplaceGroup(-561412341)
                    val backgroundRef = layoutScope.createRef()
                    val horizontalPadding = AppDimens.horizontalPadding
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(Modifier, horizontalPadding, 0.0f, 2)
                    val sizedModifier = androidx.compose.foundation.layout.d_2.f(paddedModifier, NightScreen.warningWidth)
                    var backgroundBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (backgroundBlock === empty) {
                        backgroundBlock = ConstraintBlock.background
                        composer.updateRememberedValue(backgroundBlock)
                    }
                    val backgroundModifier = ConstraintLayoutScope.f(sizedModifier, backgroundRef, backgroundBlock as Function1<*, *>)
                    val boxAlignment = Alignment.TopStart
                    val boxPolicy = j0.p_2.d(boxAlignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = v1.a_2.c(composer, backgroundModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    i1.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    i1.b_2.z(composer, localMap, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        kotlin.collections.unsigned.a_2.u(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    i1.b_2.z(composer, materialized, setModifier)
                    NightScreen.renderLorsaZo(snoozeState, onSnoozeAction, composer, 0)
                    composer.endNode()
                    // This inner group uses a different key from kind 0's inner group, so the two
                    // contents never share slots at the same position.
                    composer.startReplaceGroup(-580089654)
                    // Three references are created in a fixed order: controls, description,
                    // warning.
                    val controlsScope = layoutScope.h().b as ConstraintLayoutScope
                    val controlsRef = controlsScope.createRef()
                    val descriptionRef = controlsScope.createRef()
                    val warningRef = controlsScope.createRef()
                    // Follows the same keyed rule as kind 0 but stores controlsWithDescription.
                    val screenChanged = composer.changedInstance(NightScreen)
                    var controlsBlock = composer.rememberedValue()
                    if (screenChanged || controlsBlock === empty) {
                        controlsBlock = ConstraintBlock.controlsWithDescription
                        composer.updateRememberedValue(controlsBlock)
                    }
                    val controlsModifier = ConstraintLayoutScope.f(Modifier, controlsRef, controlsBlock as Function1<*, *>)
                    // This is the same scope object viewed as ConstraintLayoutBaseScope; its b
                    // value is the one compared at the end.
                    val baseScope: ConstraintLayoutBaseScope = layoutScope
                    val controlsPolicy = j0.p_2.d(boxAlignment, false)
                    val controlsHash = composer.compositeKeyHashCode.hashCode()
                    val controlsLocals = composer.currentCompositionLocalMap
                    val controlsMaterialized = v1.a_2.c(composer, controlsModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    i1.b_2.z(composer, controlsPolicy, setMeasurePolicy)
                    i1.b_2.z(composer, controlsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != controlsHash) {
                        kotlin.collections.unsigned.a_2.u(controlsHash, composer, controlsHash, setHash)
                    }
                    i1.b_2.z(composer, controlsMaterialized, setModifier)
                    val nightState = this.nightState
                    NightScreen.renderDebugControls(nightState, composer, 0)
                    composer.endNode()
                    val dimensLocal = ThemeLocals.LocalDimens
                    // The consumed dimens value is discarded, and itemSpacing is read from
                    // AppDimens directly.
                    composer.consume(dimensLocal) as AppDimens
                    val itemSpacing = AppDimens.itemSpacing
                    val rowAlignment = Alignment.CenterVertically
                    // controlsRef is compared first and itemSpacing second; that order fixes which
                    // slot each call checks, so the two must not be swapped or short-circuited.
                    val refChanged = composer.changed(controlsRef)
                    val descriptionChanged = composer.changed(itemSpacing) or refChanged
                    var descriptionBlock = composer.rememberedValue()
                    if (descriptionChanged || descriptionBlock === empty) {
                        // Built from controlsRef and 8. It is rebuilt when either itemSpacing or
                        // controlsRef changes, even though itemSpacing is not passed in.
                        descriptionBlock = ConstraintAction(controlsRef, 8)
                        composer.updateRememberedValue(descriptionBlock)
                    }
                    // The constraint is attached first, and the result is then wrapped with
                    // NightScreen.sectionSpacing.
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.l(
                        ConstraintLayoutScope.f(Modifier, descriptionRef, descriptionBlock as Function1<*, *>),
                        0.0f, NightScreen.sectionSpacing, 1
                    )
                    val rowPolicy = j0.g1_2.a(j0.k.a, rowAlignment, composer, 48)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = v1.a_2.c(composer, descriptionModifier)
                    // This node holds the icon, a spacer and the description text, in that order.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    i1.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    i1.b_2.z(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        kotlin.collections.unsigned.a_2.u(rowHash, composer, rowHash, setHash)
                    }
                    i1.b_2.z(composer, rowMaterialized, setModifier)
                    // The alpha target is picked from the negation of isSnoozing. One state feeds
                    // both the icon and the text, so they share the same alpha.
                    val descriptionAlpha = z.d_2.b(pickAlpha(0.0f, 3, !nightState.isSnoozing()), z.c_2.k(600, 0, null, 6),
                        "descriptionAlpha", composer, 3120, 20)
                    // Reading alarmType.value here makes this content recompose when the alarm
                    // type changes. Its iconRes is turned into a raw-resource Uri for the icon.
                    WidgetsKt.alarmIcon(ViewUtils.rawResourceUri(nightState.alarmType.value.iconRes, 0, composer), null,
                        SliderHelpers.applyAlpha(Modifier, (descriptionAlpha.value as Number).toFloat()), null, null, 0.0f, null,
                        composer, 48, 120)
                    composer.consume(dimensLocal) as AppDimens
                    WidgetsKt.horizontalSpace(AppDimens.spacerWidth, composer, 0)
                    // Reading description.value ties this text to description changes, and an
                    // empty string is passed on as is.
                    val description = nightState.description.value
                    composer.consume(ThemeLocals.LocalTypography) as TextStyles
                    val descriptionStyle = TextStyles.descriptionStyle
                    androidx.compose.material3.ua_2.d(description,
                        SliderHelpers.applyAlpha(Modifier, (descriptionAlpha.value as Number).toFloat()), 0L, 0L, null, null, 0L,
                        TextAlign.Center, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 130044)
                    composer.endNode()
                    // Has no keys: the warning block is stored on first composition and never
                    // rebuilt afterwards.
                    var warningBlock = composer.rememberedValue()
                    if (warningBlock === empty) {
                        warningBlock = ConstraintBlock.warning
                        composer.updateRememberedValue(warningBlock)
                    }
                    val warningModifier = ConstraintLayoutScope.f(Modifier, warningRef, warningBlock as Function1<*, *>)
                    val warningPolicy = j0.p_2.d(boxAlignment, false)
                    val warningHash = composer.compositeKeyHashCode.hashCode()
                    val warningLocals = composer.currentCompositionLocalMap
                    val warningMaterialized = v1.a_2.c(composer, warningModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    i1.b_2.z(composer, warningPolicy, setMeasurePolicy)
                    i1.b_2.z(composer, warningLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != warningHash) {
                        kotlin.collections.unsigned.a_2.u(warningHash, composer, warningHash, setHash)
                    }
                    i1.b_2.z(composer, warningMaterialized, setModifier)
                    // The first argument is true for any warning other than None. The content
                    // captures nightState and onWarningAction, the same handler that kind 0's
                    // snooze button wraps.
                    androidx.compose.animation.b_2.c(nightState.warning.value != NightScreenUiState.Warning.None, null,
                        y.j0_2.d(null, 3), y.j0_2.e(null, 3), null,
                        q1.g_2.d(-1395212792, androidx.compose.foundation.text.selection.h1_2(nightState, this.onWarningAction),
                            composer), composer, 200064, 18)
                    // Closes the warning node, then the inner and outer groups in reverse order of
                    // opening.
                    composer.endNode()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    // Applies the same end check as kind 0, through the base-scope view.
                    if (baseScope.b != helpersHash) {
                        i1.b_2.h(onFinish, composer)
                    }
                }
            }
        }
    }
}
