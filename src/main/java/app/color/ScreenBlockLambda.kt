/*
 * Supplies the composable bodies for several screen blocks behind one two-argument function,
 * chosen by variant and fed four captured values. Variant 0 passes its values to another
 * composable. Variants 1 to 3 lay out children in a ConstraintLayoutScope: they write the
 * MutableState, call scope.i(), compose children with remembered constraint lambdas, and call the
 * captured callback when scope.b changed meanwhile. The fallback variant wraps content in a box
 * whose graphics layer animates alpha from a transition. Each emitted node is started, created or
 * reused, then gets its measure policy, locals, key hash and modifier before its children.
 */
package app.color

import androidx.compose.material3.ua_2
import androidx.compose.ui.layout.b0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.anim.AnimTransition
import app.anim.Converters
import androidx.compose.animation.core.FiniteAnimationSpec
import app.anim.TransitionAnimations
import app.captions.CaptionComposables
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.input.ModifierBox
import app.compose.input.ModifierLike
import app.composeutil.ComposeCalls
import app.constraints.AnchorLinkLambda
import app.constraints.PairLinkLambda
import app.discoverblocks.DiscoverConstraints
import app.discoverblocks.ImageLinkLambda
import app.graphics.Shapes
import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater
import androidx.compose.runtime.MutableState
import app.holder.SlotMarkers
import androidx.compose.runtime.State
import app.image.ComposableHelpers
import q1.b_2 as ComposableLambdaHolder
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.Padding
import app.layout.RowMeasurePolicyProvider
import app.modifiers.ModifierExtensions
import app.motion.LayerBlockLambda
import app.resources.StringResources
import app.settings3.SettingsComponentsKt
import app.settings3.SettingsConstraints
import app.settings3.SettingsDefaults
import app.shapes.RoundedShapes
import app.text.TextComposables
import app.textstyle.TextAlignment
import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.TextStyles
import theme.ThemeLocals
import app.track.ConstraintBlock
import app.transition.ValueHelper
import app.ui.util2.ViewUtils
import app.util3.AppHelpers
import com.dorbenor.app.ui.discover.DiscoverItem
import kotlin.jvm.internal.Lambda

/**
 * Composable content blocks for screen layouts, selected by [variant].
 */
class ScreenBlockLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in invoke: 0, 1, 2 or 3, and any other value runs the animated box.
     */
    @JvmField
    val variant: Int

    /**
     * The four slots change type with variant. first is text, a MutableState or an AnimTransition.
     * second is text, the ConstraintLayoutScope or an animation spec. third is a number, the
     * callback or the value compared with the transition. fourth is a modifier, a DiscoverItem, a
     * Function2 or a ComposableLambdaHolder.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(variant: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) : super(2) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * p1 is the composer and p2 the changed flags; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        // Shape passed to the background modifiers in variants 2 and 3.
        val rectangle = Shapes.rectangle
        val fullAlpha = 1.0f
        val modifierCompanion = ModifierLike.INSTANCE
        // Marker that getNext returns when a remembered slot holds no value yet. Each remember
        // step below compares against it by identity, computes the value, and stores it with
        // updateRememberedValue.
        val empty = SlotMarkers.EMPTY
        val fourth = this.fourth
        val second = this.second
        val first = this.first
        val third = this.third
        return when (variant) {
            0 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                // The casts follow the order the variant 0 constructor stored the values in, and
                // the flags are computed afresh rather than taken from p2.
                android.support.v4.media.session.a_2.g(
                    first as String?, third as Int?, second as String?, fourth as Modifier?, composer,
                    ComposerUpdater.updateChangedFlags(1)
                )
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val scope = second as ConstraintLayoutScope
                // May be null; every item-dependent child then opens an empty group instead of
                // composing.
                val item = fourth as DiscoverItem?
                if ((changed and 3) == 2 && composer.getSkipping()) {
                    // Reached only when the low two bits of changed equal 2 and the composer
                    // reports skipping. For example, changed = 6 skips while skipping, but changed
                    // = 0 or 3 composes.
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Any?>).setValue(Unit)
                    // scope.b is read before scope.i() so that the comparison at the end can
                    // detect whether composing the children changed it.
                    val helpersHash = scope.b
                    scope.i()
                    // Each startReplaceGroup below is matched by an end(false), and each branch
                    // uses its own key so the item and no-item paths form distinct groups.
                    composer.startReplaceGroup(1148854764)
                    val refs = scope.h().b as ConstraintLayoutScope
                    // Two references come from the scope returned by h(): imageRef places the icon
                    // and textRef places the text column.
                    val imageRef = refs.g()
                    val textRef = refs.g()
                    if (item != null) {
                        composer.startReplaceGroup(1148908393)
                        val painter = ViewUtils.painterResource(item.iconRes, 0, composer)
                        val contentScale = item.contentScale
                        val alignment = Alignment.CenterStart
                        val refChanged = composer.changed(textRef)
                        var imageConstraints = composer.getNext()
                        // The image constraint lambda depends on textRef, so it is rebuilt when
                        // textRef changed since the last pass or when the slot is still empty.
                        if (refChanged || imageConstraints === empty) {
                            imageConstraints = ImageLinkLambda(textRef, 0, false)
                            composer.updateRememberedValue(imageConstraints)
                        }
                        ComposableHelpers.image(
                            painter, null,
                            ConstraintLayoutScope.f(modifierCompanion, imageRef, imageConstraints as Function1<Any?, Unit>),
                            alignment, contentScale, 0.0f, null, composer, 3120, 96
                        )
                    } else {
                        // Opening an empty group here keeps the following end(false) balanced when
                        // there is no item.
                        composer.startReplaceGroup(1146881396)
                    }
                    composer.end(false)
                    var textConstraints = composer.getNext()
                    // No key is checked, so the shared DiscoverConstraints.textColumn lambda is
                    // stored once and reused on every later pass.
                    if (textConstraints === empty) {
                        textConstraints = DiscoverConstraints.textColumn
                        composer.updateRememberedValue(textConstraints)
                    }
                    // Ties the text column to textRef, then applies two layout modifiers with 1.0f
                    // and with 132f; the result is padded by AppDimens.spacing on all four sides.
                    val columnModifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.e(
                            ConstraintLayoutScope.f(modifierCompanion, textRef, textConstraints as Function1<Any?, Unit>), 1.0f
                        ),
                        132f, 0.0f, 2
                    )
                    // The dimens local is consumed before AppDimens.spacing is read; the returned
                    // value is discarded.
                    composer.consume(ThemeLocals.dimens)
                    val spacing = AppDimens.spacing
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(
                        columnModifier, Padding(spacing, spacing, spacing, spacing)
                    )
                    // The column node is measured with a policy from RowMeasurePolicyProvider
                    // using top arrangement and vertical centering.
                    val measurePolicy = RowMeasurePolicyProvider.rowPolicy(
                        Arrangements.top, Alignment.CenterVertically, composer, 0
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentDensity()
                    val nodeModifier = ModifierBox.materialize(composer, paddedModifier)
                    val constructor = androidx.compose.ui.node.k.b
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and the setters below update it.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    ComposerUpdater.set(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // The key hash is written only on insert or when the stored slot value
                    // differs, so an unchanged hash causes no update.
                    if (composer.inserting || composer.getNext() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUpdater.set(composer, nodeModifier, androidx.compose.ui.node.k.d)
                    if (item != null) {
                        composer.startReplaceGroup(2083491224)
                        val title = StringResources.stringResource(item.titleRes, composer)
                        composer.consume(ThemeLocals.typography)
                        // Title text from item.titleRes in TextStyles.itemTitle; the caption
                        // follows in its own group.
                        ua_2.d(
                            title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 2, 2, null,
                            TextStyles.itemTitle, composer, 0, 221184, 81918
                        )
                    } else {
                        composer.startReplaceGroup(2080399594)
                    }
                    composer.end(false)
                    if (item != null) {
                        composer.startReplaceGroup(2083748679)
                        CaptionComposables.caption(item.caption, 0, composer)
                    } else {
                        composer.startReplaceGroup(2080399594)
                    }
                    composer.end(false)
                    // end(true) closes the node opened by startNode, and the next end(false)
                    // closes the replace group opened before the references were taken.
                    composer.end(true)
                    composer.end(false)
                    // Helpers changed while composing: ask for the constraints to be rebuilt.
                    if (scope.b != helpersHash) {
                        ComposerUpdater.invalidate(third as Function0<Unit>?, composer)
                    }
                }
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Nullable; when null, no box node is emitted for it.
                val content = fourth as Function2<Any?, Any?, Unit>?
                val scope = second as ConstraintLayoutScope
                if ((changed and 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Any?>).setValue(Unit)
                    // Same before-and-after check of scope.b as in variant 1.
                    val helpersHash = scope.b
                    scope.i()
                    composer.startReplaceGroup(1196236010)
                    val refs = scope.h().b as ConstraintLayoutScope
                    val titleRef = refs.g()
                    val contentRef = refs.g()
                    // The scope.d counter is read and then incremented, so each guideline built in
                    // a pass gets its own id.
                    val helperId = scope.d++
                    val guidelineRef = androidx.constraintlayout.compose.r_2(helperId)
                    val guidelineObject = scope.a(guidelineRef)
                    // Describes a horizontal guideline at percent 0.25 on the object returned by
                    // scope.a; the title constraints are anchored to it.
                    guidelineObject.A("type", "hGuideline")
                    guidelineObject.z("percent", androidx.constraintlayout.core.parser.e_2(0.25f))
                    scope.d(8)
                    scope.d(0.25f.hashCode())
                    val guideline = androidx.constraintlayout.compose.g_2(helperId, 0, guidelineRef)
                    val title = StringResources.stringResource(2131952083, composer)
                    composer.consume(ThemeLocals.typography)
                    val titleStyle = TextStyles.titleLabel
                    val dimensLocal = ThemeLocals.dimens
                    composer.consume(dimensLocal)
                    // The title background is clipped to a rounded shape of
                    // AppDimens.cornerRadius, filled with the theme background color on the
                    // rectangle shape, and then padded by AppDimens.padding.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        ModifierExtensions.clip(modifierCompanion, RoundedShapes.rounded(AppDimens.cornerRadius)),
                        (composer.consume(ThemeLocals.colors) as AppColors).background,
                        rectangle
                    )
                    composer.consume(dimensLocal)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(backgroundModifier, AppDimens.padding)
                    // Title constraints are keyed on guideline, so a different guideline object
                    // rebuilds the AnchorLinkLambda.
                    val guidelineChanged = composer.changed(guideline)
                    var titleConstraints = composer.getNext()
                    if (guidelineChanged || titleConstraints === empty) {
                        titleConstraints = AnchorLinkLambda(guideline, 1)
                        composer.updateRememberedValue(titleConstraints)
                    }
                    TextComposables.text(
                        title, ConstraintLayoutScope.f(paddedModifier, titleRef, titleConstraints as Function1<Any?, Unit>),
                        0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, titleStyle, composer, 0, 0, 130556
                    )
                    // Only non-null content gets a box node at contentRef; for null content, an
                    // empty group is opened and closed at once.
                    if (content != null) {
                        composer.startReplaceGroup(1196945227)
                        var contentConstraints = composer.getNext()
                        if (contentConstraints === empty) {
                            // ConstraintBlock.END is stored once with no key and reused on later
                            // passes.
                            contentConstraints = ConstraintBlock.END
                            composer.updateRememberedValue(contentConstraints)
                        }
                        val contentModifier = ConstraintLayoutScope.f(
                            modifierCompanion, contentRef, contentConstraints as Function1<Any?, Unit>
                        )
                        val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentDensity()
                        val nodeModifier = ModifierBox.materialize(composer, contentModifier)
                        val constructor = androidx.compose.ui.node.k.b
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposerUpdater.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
                        ComposerUpdater.set(composer, locals, androidx.compose.ui.node.k.e)
                        val setKeyHash = androidx.compose.ui.node.k.g
                        if (composer.inserting || composer.getNext() != keyHash) {
                            kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposerUpdater.set(composer, nodeModifier, androidx.compose.ui.node.k.d)
                        // Content is composed only after every field of the node has been set.
                        ComposeCalls.invokeInNode(0, content, composer, true, false)
                    } else {
                        composer.startReplaceGroup(1182768896)
                        composer.end(false)
                    }
                    composer.end(false)
                    // Helpers changed while composing: ask for the constraints to be rebuilt.
                    if (scope.b != helpersHash) {
                        ComposerUpdater.invalidate(third as Function0<Unit>?, composer)
                    }
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val scope = second as ConstraintLayoutScope
                if ((changed and 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Any?>).setValue(Unit)
                    val helpersHash = scope.b
                    scope.i()
                    composer.startReplaceGroup(1410579960)
                    val refs = scope.h().b as ConstraintLayoutScope
                    // Three references stack the layout: a spacer at topRef, the settings box at
                    // boxRef, and a spacer at bottomRef.
                    val topRef = refs.g()
                    val boxRef = refs.g()
                    val bottomRef = refs.g()
                    var topConstraints = composer.getNext()
                    // The top and bottom spacer constraints come from SettingsConstraints and are
                    // stored once without keys.
                    if (topConstraints === empty) {
                        topConstraints = SettingsConstraints.top
                        composer.updateRememberedValue(topConstraints)
                    }
                    SettingsComponentsKt.VerticalSpacer(
                        ConstraintLayoutScope.f(modifierCompanion, topRef, topConstraints as Function1<Any?, Unit>), composer, 0
                    )
                    // The row modifier combines SettingsDefaults.minRowHeight and
                    // SettingsDefaults.rowBackground drawn on the rectangle shape.
                    val rowModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                            0.0f, SettingsDefaults.minRowHeight, 1
                        ),
                        SettingsDefaults.rowBackground, rectangle
                    )
                    // Uses or rather than || so both changed calls always run and each keeps its
                    // slot position; a change to either neighbour rebuilds the PairLinkLambda.
                    val refsChanged = composer.changed(topRef) or composer.changed(bottomRef)
                    var boxConstraints = composer.getNext()
                    if (refsChanged || boxConstraints === empty) {
                        boxConstraints = PairLinkLambda(topRef, bottomRef, 2)
                        composer.updateRememberedValue(boxConstraints)
                    }
                    val boxModifier = ConstraintLayoutScope.f(rowModifier, boxRef, boxConstraints as Function1<Any?, Unit>)
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentDensity()
                    val nodeModifier = ModifierBox.materialize(composer, boxModifier)
                    val constructor = androidx.compose.ui.node.k.b
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    ComposerUpdater.set(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.inserting || composer.getNext() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUpdater.set(composer, nodeModifier, androidx.compose.ui.node.k.d)
                    val content = fourth as ComposableLambdaHolder
                    val boxFlags = 6
                    // The content is composed inside the box node, and end(true) then closes that
                    // node before the bottom spacer.
                    content.invoke(androidx.compose.foundation.layout.b_2.a, composer, boxFlags)
                    composer.end(true)
                    var bottomConstraints = composer.getNext()
                    if (bottomConstraints === empty) {
                        bottomConstraints = SettingsConstraints.bottom
                        composer.updateRememberedValue(bottomConstraints)
                    }
                    SettingsComponentsKt.VerticalSpacer(
                        ConstraintLayoutScope.f(modifierCompanion, bottomRef, bottomConstraints as Function1<Any?, Unit>), composer, 0
                    )
                    // Closes the replace group opened before the references were taken.
                    composer.end(false)
                    // Helpers changed while composing: ask for the constraints to be rebuilt.
                    if (scope.b != helpersHash) {
                        ComposerUpdater.invalidate(third as Function0<Unit>?, composer)
                    }
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val noFlags = 0
                // Body runs or skips according to the composer; the else branch jumps to the group
                // end.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val transition = first as AnimTransition
                    val specFactory = b0_2(second as FiniteAnimationSpec?, 2)
                    val floatCompanion = Float.Companion
                    val converter = Converters.FLOAT
                    var current: Any?
                    if (!transition.isFocused()) {
                        composer.startReplaceGroup(1666599280)
                        val transitionChanged = composer.changed(transition)
                        current = composer.getNext()
                        if (transitionChanged || current === empty) {
                            // Read the current value without registering a snapshot read.
                            val snapshot = AppHelpers.currentSnapshot()
                            val readObserver = snapshot?.getReadObserver()
                            // The finally block restores the previous read observer even if
                            // value() throws, so reads after this one are observed again.
                            val previous = AppHelpers.makeCurrentNonObservable(snapshot)
                            try {
                                current = transition.value()
                            } finally {
                                AppHelpers.setReadObserver(snapshot, previous, readObserver)
                            }
                            composer.updateRememberedValue(current)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1666853325)
                        composer.end(false)
                        current = transition.value()
                    }
                    composer.startReplaceGroup(1378811975)
                    // Example: with third = "A", a current value of "A" gives an initial alpha of
                    // 1f, and any other value gives 0f.
                    val initialAlpha = if (current == third) 1.0f else 0.0f
                    composer.end(false)
                    val initialValue: Float = initialAlpha
                    val currentChanged = composer.changed(transition)
                    var currentState = composer.getNext()
                    if (currentChanged || currentState === empty) {
                        // Derived state built from ValueHelper(transition, 0) and keyed on
                        // transition; its value decides the target alpha.
                        currentState = ComposerUpdater.derivedStateOf(ValueHelper(transition, 0))
                        composer.updateRememberedValue(currentState)
                    }
                    val currentValue = (currentState as State<Any?>).getValue()
                    composer.startReplaceGroup(1378811975)
                    // Target alpha is 1f only when the derived value equals third. For example, an
                    // initial 1f with a derived value not equal to third animates from 1f to 0f.
                    val targetAlpha = if (currentValue != third) 0.0f else fullAlpha
                    composer.end(false)
                    val targetValue: Float = targetAlpha
                    val targetChanged = composer.changed(transition)
                    var targetState = composer.getNext()
                    if (targetChanged || targetState === empty) {
                        targetState = ComposerUpdater.derivedStateOf(ValueHelper(transition, 1))
                        composer.updateRememberedValue(targetState)
                    }
                    // The spec comes from specFactory applied to the value of the
                    // ValueHelper(transition, 1) state; the animation runs a Float through
                    // Converters.FLOAT from initialValue to targetValue.
                    val animation = TransitionAnimations.createAnimation(
                        transition, initialValue, targetValue,
                        specFactory.invoke((targetState as State<Any?>).getValue(), composer, noFlags) as FiniteAnimationSpec?,
                        converter, composer, 0
                    )
                    val animationChanged = composer.changed(animation)
                    var layerBlock = composer.getNext()
                    // The layer lambda is keyed on animation, so a new animation object rebuilds
                    // it before it is applied through the graphics-package modifier.
                    if (animationChanged || layerBlock === empty) {
                        layerBlock = LayerBlockLambda(animation, 27)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(
                        modifierCompanion, layerBlock as Function1<Any?, Unit>
                    )
                    val content = fourth as ComposableLambdaHolder
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentDensity()
                    val nodeModifier = ModifierBox.materialize(composer, layerModifier)
                    val constructor = androidx.compose.ui.node.k.b
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    ComposerUpdater.set(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.inserting || composer.getNext() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUpdater.set(composer, nodeModifier, androidx.compose.ui.node.k.d)
                    // Children receive third as their first argument, and end(true) then closes
                    // the box node.
                    content.invoke(third, composer, noFlags)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Builds variant 3, the settings row between two spacers; onHelpersChanged is passed to
     * invalidate when scope.b changes during composition.
     */
    constructor(
        helpersState: MutableState<Any?>?,
        scope: ConstraintLayoutScope?,
        onHelpersChanged: Function0<*>?,
        content: ComposableLambdaHolder?
    ) : super(2) {
        variant = 3
        val defaults = SettingsDefaults.INSTANCE
        first = helpersState
        second = scope
        third = onHelpersChanged
        fourth = content
    }

    /**
     * Builds variant 0; number goes into third and secondaryText into second, the same slots
     * invoke reads them from.
     */
    constructor(text: String?, number: Int?, secondaryText: String?, modifier: Modifier?, flags: Int) : super(2) {
        variant = 0
        first = text
        third = number
        second = secondaryText
        fourth = modifier
    }
}
