/*
 * Composes the body of one of four ConstraintLayout sections, chosen by caseIndex: a sleep-phases
 * line with warning, duration and flag icons; a dream diary row; a night screen with a panel and a
 * text column; and a reminder form with an icon button. Every branch follows the same order: skip
 * if Compose allows, write recomposeState, note scope.b and call scope.i(), take references, then
 * emit children whose constraint blocks are cached through rememberedValue. Layout nodes are
 * emitted by hand: startReusableNode, then create or reuse the node, then write its properties,
 * then end(true). At the end of a branch, a changed scope.b schedules onComplete as a side effect.
 */
package app.chart

import androidx.compose.foundation.text.selection.h1_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.text.x0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.holder.ComposeNode
import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater
import androidx.compose.runtime.MutableState
import app.theme3.AppDimens
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.theme3.TextStyles
import app.util4.pickAlpha
import app.coroutines3.AppUtils
import app.ui.util2.ViewUtils
import app.ui.compose.CompositionHelpers
import app.ui.compose.SliderHelpers
import app.ui.composables.ComposeLambda
import app.ui.night.NightScreen
import app.ui.night.NightScreenParams
import app.ui.night.NightScreenState
import app.ui.night.ConstraintBlock
import app.discover.ConstraintAction
import app.dream.EdgeConstraint
import app.dream.ParentConstraint
import app.dream.SoundsComposables
import app.bedtime.reminder.ReminderEventHandler
import app.bedtime.reminder.ConstraintAlignment
import app.screen.IconButton
import app.settings3.ConstraintContainer
import app.tortavio.ScreenFactory
import app.util4.MapExtensions
import res.StringResources
import com.dorbenor.app.model.DreamType
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import font.FontStyleSpec
import font.FontWeightSpec
import layout.Arrangement
import layout.BoxMeasurePolicy
import layout.HorizontalMeasurePolicy
import layout.RowMeasurePolicyProvider
import layout.SpacedArrangement
import style.TextAlignment
import q1.g_2 as ComposableLambdaFactory
import form.ComposeFormState
import ui.Alignment
import ui.ModifierBox
import ui.ModifierCompanion
import graphics.IconPainter
import kotlin.jvm.internal.Lambda

/**
 * Content of a ConstraintLayout section; [caseIndex] selects which section is composed.
 */
class DreamContentLambda(
    val recomposeState: MutableState<Any?>,
    val constraintScope: ConstraintLayoutScope,
    val onComplete: () -> Unit,
    val state: Any?,
    val actions: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds the night-screen variant. The typed state and params are stored in the untyped
     * fields, and caseIndex is fixed to 2, the branch that casts them back to these types.
     */
    constructor(
        recomposeState: MutableState<Any?>,
        constraintScope: ConstraintLayoutScope,
        onComplete: () -> Unit,
        state: NightScreenState,
        actions: NightScreenParams,
    ) : this(recomposeState, constraintScope, onComplete, state, actions, 2)

    /**
     * Compose calls this with the composer and the changed-flags integer. Each branch casts state
     * and actions to the types it expects, so a caller passing values of another type gets a
     * ClassCastException.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val index = caseIndex
        val onCompleteFn = onComplete
        val modifierCompanion = ModifierCompanion.INSTANCE
        val recomposeStateLocal = recomposeState
        val scope = constraintScope
        val state = state
        // Composer.Empty marks a slot that has nothing remembered yet. Each cached constraint is
        // rebuilt when its slot holds this value or when one of its inputs changed.
        val sentinel = Composer.Empty
        val actions = actions
        when (index) {
            0 -> {
                val composer = composerArg as Composer
                val changedFlags = (flagsArg as Number).toInt()
                val data = state as SleepPhasesChartData
                val measurer = actions as ChartTextMeasurer
                // When the low two bits of the flags equal 2, no parameter changed. If the
                // composer is also skipping, the whole group is skipped and the previous output is
                // kept.
                if ((changedFlags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Each pass that is not skipped writes Unit into recomposeState, which
                    // notifies anything that reads that state.
                    recomposeStateLocal.setValue(Unit)
                    // scope.b is read before scope.i() runs so that the two values can be compared
                    // once all children are composed. Only a difference between them schedules
                    // onComplete.
                    val previousHelpersHash = scope.b
                    scope.i()
                    composer.startReplaceGroup(-766091176)
                    // Three references are taken in order: warning, duration and flags. Both
                    // ConstraintLambda blocks link to durationRef, so the duration text anchors
                    // the row.
                    val refs = scope.h().b as ConstraintLayoutScope
                    val warningRef = refs.g()
                    val durationRef = refs.g()
                    val flagsRef = refs.g()
                    // The warning icon is shown only for incomplete sessions. Each branch opens
                    // its own replace group with a different key, and the single end(false) below
                    // closes whichever one was opened, which keeps the group nesting balanced.
                    if (data.sessionIncomplete) {
                        composer.startReplaceGroup(-766031254)
                        val icon: IconPainter = ViewUtils.painter(com.dorbenor.app.R.drawable.ic_warning, 0, composer)
                        val text = StringResources.stringResource(2131952517, composer)
                        // The warning constraint depends on durationRef and measurer. If either
                        // changed, a new ConstraintLambda is built; otherwise the remembered
                        // instance is reused.
                        val warningChanged = composer.changed(durationRef) or composer.changed(measurer)
                        var warningConstraint = composer.rememberedValue()
                        if (warningChanged || warningConstraint === sentinel) {
                            // Case 0 of ConstraintLambda places the icon before the duration text,
                            // spaced by the measurer's spacing.
                            warningConstraint = ConstraintLambda(durationRef, measurer, 0)
                            composer.updateRememberedValue(warningConstraint)
                        }
                        AppUtils.image(icon, text, ConstraintLayoutScope.f(modifierCompanion, warningRef, warningConstraint as Function1<Any?, Unit>), null, null,
                            0.0F, null, composer, 0, 120)
                    } else {
                        composer.startReplaceGroup(-776417835)
                    }
                    composer.end(false)
                    val duration = data.sessionDuration
                    val baseStyle = measurer.defaults.textStyle()
                    val fontStyle = FontStyleSpec.medium
                    // Copies the measurer's default text style with the theme's chartText color
                    // and the medium font style.
                    val durationStyle = x0_2.a(baseStyle, (ThemeUtils.LocalAppDimens.let { composer.consume(it) } as ThemeColorsAdapter).chartText, 0L, fontStyle, null, null, 0L, 0, 0L, null, null,
                        0, 16777210)
                    // The duration constraint has no inputs, so it is stored only once, when the
                    // slot is still empty.
                    var durationConstraint = composer.rememberedValue()
                    if (durationConstraint === sentinel) {
                        durationConstraint = ChartLayoutLambda.constrainStart
                        composer.updateRememberedValue(durationConstraint)
                    }
                    SleepChartRenderer.renderText(duration, durationStyle, ConstraintLayoutScope.f(modifierCompanion, durationRef, durationConstraint as Function1<Any?, Unit>), 0, measurer,
                        composer, 0, 8)
                    val startArrangement = Arrangement.start
                    // Flag icons are spaced from each other by the same measurer spacing that
                    // separates the row from the duration text.
                    val flagsArrangement = Arrangement.spacedBy(measurer.defaults.spacing())
                    val centerVertically = Alignment.centerVertically
                    // Follows the same caching rule as the warning constraint, but case 1 places
                    // the flag row after the duration text.
                    val flagsChanged = composer.changed(durationRef) or composer.changed(measurer)
                    var flagsConstraint = composer.rememberedValue()
                    if (flagsChanged || flagsConstraint === sentinel) {
                        flagsConstraint = ConstraintLambda(durationRef, measurer, 1)
                        composer.updateRememberedValue(flagsConstraint)
                    }
                    val flagsModifier = ConstraintLayoutScope.f(modifierCompanion, flagsRef, flagsConstraint as Function1<Any?, Unit>)
                    // The row measure policy combines the spaced arrangement with vertical
                    // centering.
                    val rowPolicy = HorizontalMeasurePolicy.create(flagsArrangement, centerVertically, composer, 48)
                    // The compound key hash, the current locals and the materialized modifier are
                    // collected before the node starts, because they are written onto the node
                    // right after it is created or reused.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap: ComposeNode = composer.currentLocalMap()
                    val materialized = ModifierBox.materialize(composer, flagsModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    // A new layout node is created only while inserting. On recomposition the
                    // existing node is reused, and only its properties are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.update(composer, rowPolicy, androidx.compose.ui.node.k.f)
                    ComposerUpdater.update(composer, localMap, androidx.compose.ui.node.k.e)
                    val setCompositeKey = androidx.compose.ui.node.k.g
                    // The key hash is written when inserting or when the remembered value differs
                    // from it, so an unchanged node skips that write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setCompositeKey)
                    }
                    ComposerUpdater.update(composer, materialized, androidx.compose.ui.node.k.d)
                    composer.startReplaceGroup(1622345045)
                    // Shows one image per entry of sessionFlagsIcons, using each entry, cast to
                    // Number, as a drawable id. An empty list produces an empty row.
                    val iterator = data.sessionFlagsIcons.iterator()
                    while (iterator.hasNext()) {
                        AppUtils.image(ViewUtils.painter((iterator.next() as Number).toInt(), 0, composer), null, null, null, null,
                            0.0F, null, composer, 48, 124)
                    }
                    // These three ends close, in order: the loop group, the row node (true marks a
                    // node) and the section replace group opened after scope.i().
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    // If scope.b changed during this pass, onComplete is registered as a side
                    // effect, so it runs after the composition is applied.
                    if (scope.b != previousHelpersHash) {
                        ComposerUpdater.sideEffect(onCompleteFn, composer)
                    }
                }
                return Unit
            }
            // Builds a dream diary row from four references: the date title, a row of dream types,
            // a chevron icon and the summary text, each placed by its own constraint block.
            1 -> {
                val composer = composerArg as Composer
                val changedFlags = (flagsArg as Number).toInt()
                val item = state as DreamDiaryUiItem
                val dimens = actions as AppDimens
                // Uses the same skip rule as case 0.
                if ((changedFlags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    recomposeStateLocal.setValue(Unit)
                    val previousHelpersHash = scope.b
                    scope.i()
                    composer.startReplaceGroup(-1062353632)
                    val refs = scope.h().b as ConstraintLayoutScope
                    val dateRef = refs.g()
                    val typesRef = refs.g()
                    val summaryRef = refs.g()
                    val chevronRef = refs.g()
                    val date = item.date
                    (composer.consume(ThemeUtils.LocalAppTypography) as TextStyles)
                    val titleStyle = TextStyles.titleStyle
                    // The date constraint depends on typesRef and the dimens instance.
                    // changedInstance compares by identity, so a different AppDimens object
                    // rebuilds the ConstraintAction even if its values are equal.
                    var dateChanged = composer.changed(typesRef) or composer.changedInstance(dimens)
                    var dateConstraint = composer.rememberedValue()
                    if (dateChanged || dateConstraint === sentinel) {
                        dateConstraint = ConstraintAction(typesRef, dimens)
                        composer.updateRememberedValue(dateConstraint)
                    }
                    ua_2.d(date, ConstraintLayoutScope.f(modifierCompanion, dateRef, dateConstraint as Function1<Any?, Unit>), 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 1, 0, null, titleStyle, composer, 0, 24576, 114684)
                    val startArrangement = Arrangement.start
                    (composer.consume(ThemeUtils.LocalAppColors) as AppDimens)
                    val dimensInstance = AppDimens.INSTANCE
                    val start = Alignment.start
                    val rowSpacing = AppDimens.rowSpacing
                    // The types row is spaced by AppDimens.rowSpacing and aligned to the start.
                    val typesArrangement = SpacedArrangement(rowSpacing, true, ComposeLambda(start, 20))
                    // The types row and the summary both depend on dateRef, dimens and chevronRef.
                    // They share EdgeConstraint and differ only in its last argument: 0 for the
                    // types row and 1 for the summary.
                    val typesChanged = composer.changed(dateRef) or composer.changedInstance(dimens) or composer.changed(chevronRef)
                    var typesConstraint = composer.rememberedValue()
                    if (typesChanged || typesConstraint === sentinel) {
                        typesConstraint = EdgeConstraint(dateRef, dimens, chevronRef, 0)
                        composer.updateRememberedValue(typesConstraint)
                    }
                    val typesModifier = ConstraintLayoutScope.f(modifierCompanion, typesRef, typesConstraint as Function1<Any?, Unit>)
                    // Aligns the types row to the top. Its node is emitted in the same manual
                    // sequence as the flag row in case 0.
                    val rowPolicy = HorizontalMeasurePolicy.create(typesArrangement, Alignment.top, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap: ComposeNode = composer.currentLocalMap()
                    val materialized = ModifierBox.materialize(composer, typesModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.update(composer, rowPolicy, androidx.compose.ui.node.k.f)
                    ComposerUpdater.update(composer, localMap, androidx.compose.ui.node.k.e)
                    val setCompositeKey = androidx.compose.ui.node.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setCompositeKey)
                    }
                    ComposerUpdater.update(composer, materialized, androidx.compose.ui.node.k.d)
                    composer.startReplaceGroup(-134712198)
                    // Shows each DreamType through SoundsComposables.showDreamType inside a
                    // replace group, so an empty list composes nothing inside the row.
                    for (type in item.types as Iterable<DreamType>) {
                        SoundsComposables.showDreamType(type, null, composer, 0)
                    }
                    // Closes the loop group, then the types row node.
                    composer.end(false)
                    composer.end(true)
                    val chevron = ViewUtils.painter(com.dorbenor.app.R.drawable.ic_chevron_right, 0, composer)
                    // The chevron constraint takes no inputs and is stored only once, when the
                    // slot is empty.
                    var chevronConstraint = composer.rememberedValue()
                    if (chevronConstraint === sentinel) {
                        chevronConstraint = ParentConstraint.endInstance
                        composer.updateRememberedValue(chevronConstraint)
                    }
                    m4_2.a(chevron, null, ConstraintLayoutScope.f(modifierCompanion, chevronRef, chevronConstraint as Function1<Any?, Unit>), 0L, composer, 48,
                        8)
                    val summary = item.summary
                    val summaryColor = (composer.consume(ThemeUtils.LocalAppDimens) as ThemeColorsAdapter).secondaryText
                    // The summary uses the same three change checks as the types row, so both are
                    // rebuilt together when the date, the dimens instance or the chevron reference
                    // changes.
                    val summaryChanged = composer.changed(dateRef) or composer.changedInstance(dimens) or composer.changed(chevronRef)
                    var summaryConstraint = composer.rememberedValue()
                    if (summaryChanged || summaryConstraint === sentinel) {
                        summaryConstraint = EdgeConstraint(dateRef, dimens, chevronRef, 1)
                        composer.updateRememberedValue(summaryConstraint)
                    }
                    ua_2.d(summary, ConstraintLayoutScope.f(modifierCompanion, summaryRef, summaryConstraint as Function1<Any?, Unit>), summaryColor, 0L,
                        FontWeightSpec(1), null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241624)
                    // Closes the section replace group opened after scope.i(), before the scope.b
                    // comparison.
                    composer.end(false)
                    if (scope.b != previousHelpersHash) {
                        ComposerUpdater.sideEffect(onCompleteFn, composer)
                    }
                }
                return Unit
            }
            // Builds the night screen: a padded, fixed-width box holding the chevron panel, and a
            // full-width column of spacer, title, spacer and message text.
            2 -> {
                val composer = composerArg as Composer
                // Uses the same skip rule as the other cases, reading the flags inline.
                if ((((flagsArg as Number).toInt()) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    recomposeStateLocal.setValue(Unit)
                    val previousHelpersHash = scope.b
                    scope.i()
                    composer.startReplaceGroup(-561412341)
                    // Unlike the other cases, this one takes its references straight from scope
                    // through g(), not from the scope returned by h().
                    val panelRef = scope.g()
                    val horizontalPadding = AppDimens.horizontalPadding
                    // Horizontal padding, then NightScreen.warningWidth, wrap the panel before its
                    // bottom constraint is attached.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, horizontalPadding, 0.0F, 2)
                    val nightScreen = NightScreen.INSTANCE
                    val panelModifier = androidx.compose.foundation.layout.d_2.f(paddedModifier, NightScreen.warningWidth)
                    var panelConstraint = composer.rememberedValue()
                    if (panelConstraint === sentinel) {
                        // The panel constraint has no inputs and is stored only once, when the
                        // slot is empty.
                        panelConstraint = ConstraintBlock.bottomConstraint
                        composer.updateRememberedValue(panelConstraint)
                    }
                    val constrainedPanel = ConstraintLayoutScope.f(panelModifier, panelRef, panelConstraint as Function1<Any?, Unit>)
                    val boxPolicy = BoxMeasurePolicy.create(Alignment.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap: ComposeNode = composer.currentLocalMap()
                    val materialized = ModifierBox.materialize(composer, constrainedPanel)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node-property setters are kept in locals so that the column node below
                    // can reuse them, just as it reuses nodeFactory.
                    val setMeasurePolicy = androidx.compose.ui.node.k.f
                    ComposerUpdater.update(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.k.e
                    ComposerUpdater.update(composer, localMap, setLocalMap)
                    val setCompositeKey = androidx.compose.ui.node.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setCompositeKey)
                    }
                    val setModifier = androidx.compose.ui.node.k.d
                    ComposerUpdater.update(composer, materialized, setModifier)
                    // The panel content comes from NightScreen.renderChevronPanel, which receives
                    // the typed state and params this instance was built with.
                    nightScreen.renderChevronPanel(state as NightScreenState, actions as NightScreenParams, composer, 0)
                    // Closes the panel box node before the column's replace group opens.
                    composer.end(true)
                    composer.startReplaceGroup(845194658)
                    val textColumnRef = scope.g()
                    val centerHorizontally = Alignment.centerHorizontally
                    // The column fills the full width, is decorated by NightScreen, and is then
                    // padded with the same horizontalPadding as the panel.
                    val fullWidthModifier = NightScreen.decorate(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0F))
                    val dimensLocal = ThemeUtils.LocalAppColors
                    (composer.consume(dimensLocal) as AppDimens)
                    val columnModifier = androidx.compose.foundation.layout.a_2.p(fullWidthModifier, horizontalPadding, 0.0F, 2)
                    var columnConstraint = composer.rememberedValue()
                    if (columnConstraint === sentinel) {
                        columnConstraint = ConstraintBlock.topConstraint
                        composer.updateRememberedValue(columnConstraint)
                    }
                    val constrainedColumn = ConstraintLayoutScope.f(columnModifier, textColumnRef, columnConstraint as Function1<Any?, Unit>)
                    // Arranges the column's children from the top and centers each of them
                    // horizontally.
                    val columnPolicy = RowMeasurePolicyProvider.create(Arrangement.top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocalMap: ComposeNode = composer.currentLocalMap()
                    val columnMaterialized = ModifierBox.materialize(composer, constrainedColumn)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.update(composer, columnPolicy, setMeasurePolicy)
                    ComposerUpdater.update(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        kotlin.collections.unsigned.a_2.u(columnKeyHash, composer, columnKeyHash, setCompositeKey)
                    }
                    ComposerUpdater.update(composer, columnMaterialized, setModifier)
                    (composer.consume(dimensLocal) as AppDimens)
                    // The same spacerHeight is used above and below the title.
                    val spacerHeight = AppDimens.spacerHeight
                    AppUtils.spacer(spacerHeight, composer, 0)
                    val title = StringResources.stringResource(2131952569, composer)
                    val typographyLocal = ThemeUtils.LocalAppTypography
                    (composer.consume(typographyLocal) as TextStyles)
                    val headlineStyle = TextStyles.headlineStyle
                    ua_2.d(title, null, 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 2, false, 2, 0, null, headlineStyle, composer, 0,
                        24960, 109566)
                    (composer.consume(dimensLocal) as AppDimens)
                    AppUtils.spacer(spacerHeight, composer, 0)
                    val detail = StringResources.stringResource(2131952419, composer)
                    // When the detail string is empty, only the message is shown, through
                    // textFromString with NightScreen.stepSizes. Otherwise the message and the
                    // detail appear as two centered texts that use cardPadding.
                    if (detail.length == 0) {
                        composer.startReplaceGroup(-1419844104)
                        val message = StringResources.stringResource(2131952418, composer)
                        (composer.consume(typographyLocal) as TextStyles)
                        val bodyStyle = TextStyles.bodyStyle
                        val textColor = (composer.consume(ThemeUtils.LocalAppDimens) as ThemeColorsAdapter).mutedText
                        val stepSizes = NightScreen.stepSizes
                        CompositionHelpers.textFromString(message, androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0F), textColor, TextAlignment(3), 1, stepSizes,
                            bodyStyle, null, composer, 24624, 128)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1419392124)
                        val message = StringResources.stringResource(2131952418, composer)
                        (composer.consume(typographyLocal) as TextStyles)
                        val bodyStyle = TextStyles.bodyStyle
                        val cardPadding = NightScreen.cardPadding
                        val colorsLocal = ThemeUtils.LocalAppDimens
                        // The message and the detail both take mutedText from the theme colors
                        // local, read separately for each text.
                        val messageColor = (composer.consume(colorsLocal) as ThemeColorsAdapter).mutedText
                        ua_2.d(message, androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0F), messageColor, cardPadding, null, null, 0L,
                            TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 130024)
                        (composer.consume(typographyLocal) as TextStyles)
                        val detailColor = (composer.consume(colorsLocal) as ThemeColorsAdapter).mutedText
                        ua_2.d(detail, androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0F), detailColor, cardPadding, null, null, 0L,
                            TextAlignment(3), 0L, 2, false, 0, 0, null, bodyStyle, composer, 48, 384, 125928)
                        composer.end(false)
                    }
                    // These ends close, in order: the column node, the column's replace group and
                    // the section replace group.
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                    if (scope.b != previousHelpersHash) {
                        ComposerUpdater.sideEffect(onCompleteFn, composer)
                    }
                }
                return Unit
            }
            else -> {
                // Builds a reminder form: a content box whose alpha depends on the form's items,
                // and a padded box holding an icon button that the content is constrained to.
                val composer = composerArg as Composer
                val changedFlags = (flagsArg as Number).toInt()
                val form = state as ComposeFormState
                val reminder = actions as ReminderEventHandler
                if ((changedFlags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    recomposeStateLocal.setValue(Unit)
                    val previousHelpersHash = scope.b
                    scope.i()
                    composer.startReplaceGroup(-825268041)
                    val refs = scope.h().b as ConstraintLayoutScope
                    val contentRef = refs.g()
                    val buttonRef = refs.g()
                    // The alpha comes from pickAlpha, which receives true when form.items() is
                    // non-empty.
                    val fadedModifier = SliderHelpers.applyAlpha(modifierCompanion, pickAlpha(0.0F, 3, !form.items().isEmpty()))
                    // The content constraint depends only on buttonRef, so only a new reference
                    // rebuilds the ConstraintAction.
                    val buttonRefChanged = composer.changed(buttonRef)
                    var contentConstraint = composer.rememberedValue()
                    if (buttonRefChanged || contentConstraint === sentinel) {
                        contentConstraint = ConstraintAction(buttonRef, 9, false)
                        composer.updateRememberedValue(contentConstraint)
                    }
                    val constrainedContent = ConstraintLayoutScope.f(fadedModifier, contentRef, contentConstraint as Function1<Any?, Unit>)
                    val topStart = Alignment.topStart
                    val contentPolicy = BoxMeasurePolicy.create(topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap: ComposeNode = composer.currentLocalMap()
                    val materialized = ModifierBox.materialize(composer, constrainedContent)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.k.f
                    ComposerUpdater.update(composer, contentPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.k.e
                    ComposerUpdater.update(composer, localMap, setLocalMap)
                    val setCompositeKey = androidx.compose.ui.node.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setCompositeKey)
                    }
                    val setModifier = androidx.compose.ui.node.k.d
                    ComposerUpdater.update(composer, materialized, setModifier)
                    // The form body is a composable lambda that captures form and reminder, and it
                    // is shown inside ConstraintContainer.
                    ConstraintContainer(null,
                        ComposableLambdaFactory.create(1753161082, h1_2(7, form, reminder), composer),
                        composer, 48)
                    // Closes the content box node before the button box starts.
                    composer.end(true)
                    var buttonConstraint = composer.rememberedValue()
                    if (buttonConstraint === sentinel) {
                        buttonConstraint = ConstraintAlignment.instance
                        composer.updateRememberedValue(buttonConstraint)
                    }
                    // The button's constraint is attached before AppDimens.iconPadding is added
                    // around it.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.n(ConstraintLayoutScope.f(modifierCompanion,
                        buttonRef, buttonConstraint as Function1<Any?, Unit>), AppDimens.iconPadding)
                    val buttonPolicy = BoxMeasurePolicy.create(topStart, false)
                    // helpersScope is the same scope object. It is read again at the end for the
                    // scope.b comparison.
                    val helpersScope = scope
                    val buttonKeyHash = composer.compoundKeyHash.hashCode()
                    val buttonLocalMap: ComposeNode = composer.currentLocalMap()
                    val buttonMaterialized = ModifierBox.materialize(composer, buttonModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.update(composer, buttonPolicy, setMeasurePolicy)
                    ComposerUpdater.update(composer, buttonLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                        kotlin.collections.unsigned.a_2.u(buttonKeyHash, composer, buttonKeyHash, setCompositeKey)
                    }
                    ComposerUpdater.update(composer, buttonMaterialized, setModifier)
                    val icon = MapExtensions.icon()
                    // The click handler is a ScreenFactory over reminder and is rebuilt only when
                    // a different reminder instance arrives; otherwise the remembered handler is
                    // passed again.
                    val reminderChanged = composer.changedInstance(reminder)
                    var onClick = composer.rememberedValue()
                    if (reminderChanged || onClick === sentinel) {
                        onClick = ScreenFactory(reminder, 25)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButton(icon, onClick as () -> Unit, null, false, composer, 0)
                    // Closes the button node, then the section replace group.
                    composer.end(true)
                    composer.end(false)
                    // Uses the same rule as the other cases: onComplete is scheduled only when
                    // scope.b differs from the value read before scope.i().
                    if (helpersScope.b != previousHelpersHash) {
                        ComposerUpdater.sideEffect(onCompleteFn, composer)
                    }
                }
                return Unit
            }
        }
    }
}
