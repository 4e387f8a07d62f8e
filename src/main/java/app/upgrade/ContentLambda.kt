/*
 * Renders Compose content through one function object whose behaviour is chosen by the integer
 * kind. Kinds 0 through 3 cast the three stored slots to one screen composable's argument types
 * and call it; any other kind builds the upgrade screen directly through the Composer. That path
 * emits a root column holding a scrolling box, which in turn holds a background image and a
 * content column of header, heading and plan rows; a footer column with the subscribe button and
 * legal text follows the box. Click handlers and the linked legal string are kept in remembered
 * slots and rebuilt only when their inputs change.
 */
package app.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import app.R
import app.callbacks2.DispatchLambda
import app.dailygoal.DailyGoalUiItem
import app.errors.ComposeErrors
import app.goals.GoalsScreen
import app.goals.SegmentsScreen
import app.items.SwitchAction
import app.links.LinkActionListener
import app.screen.PrimaryButton
import app.style.SelectionTarget
import app.subscription.upgrade.AnnualPlan
import app.subscription.upgrade.AnnualPlanOption
import app.subscription.upgrade.MonthlyPlan
import app.subscription.upgrade.MonthlyPlanOption
import app.subscription.upgrade.UpgradeHeader
import app.subscription.upgrade.UpgradeScreen
import app.subscription.upgrade.UpgradeScreenState
import app.subscription.upgrade.extraActionContent
import app.subscription.upgrade.upgradeBackgroundColor
import app.text.addLinkAnnotation
import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.TextStyles
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import app.sleep.ui.ContentLambda as SleepContentLambda
import androidx.compose.ui.text.style.TextAlign

/**
 * Composable lambda that dispatches on [kind]; kinds 0 to 3 restart a screen,
 * kind 4 renders the upgrade screen content.
 */
class ContentLambda(
    @Suppress("UNUSED_PARAMETER") unused: Int,
    val kind: Int,
    val target: Any?,
    val handler: Any?,
    val action: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes kind at 4 and passes 0 to the ignored first parameter, so objects built this way
     * always take the hand-built upgrade branch with the state, callbacks and one-argument
     * function in that order.
     */
    constructor(target: UpgradeScreenState, handler: ScreenCallbacks, action: Function1<*, *>) :
        this(0, 4, target, handler, action)

    /**
     * Each branch casts target, handler and action to what its callee needs, so a kind paired with
     * the wrong objects fails with ClassCastException only when composed, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Unit = when (kind) {
        // Kind 0 hands the item and modifier to showStatus on the stored object, and its fixed
        // changed mask differs from the 1 passed by kinds 1 to 3.
        0 -> {
            (target as StatusContent).showStatus(
            handler as UpgradeSubscriptionUiItem, action as Modifier, composer, updateChangedFlags(433))
        }
        1 -> {
            SegmentsScreen(
            target as SelectionTarget, handler as Function1<*, *>, action as Modifier, composer, updateChangedFlags(1))
        }
        2 -> {
            GoalsScreen(
            target as DailyGoalUiItem, handler as Function0<*>, action as Function0<*>, composer, updateChangedFlags(1))
        }
        // Kind 3 is the only dispatched branch whose third slot must be a SheetState rather than a
        // modifier or function.
        3 -> UpgradeScreen(
            target as Function0<*>, handler as Function0<*>, action as SheetState, composer, updateChangedFlags(1))
        else -> {
            // These casts fix the slot order that the secondary constructor also uses: state, then
            // callbacks, then the function used by plan clicks.
            val st = target as UpgradeScreenState
            val cb = handler as ScreenCallbacks
            val sheet = action as Function1<*, *>
            // With changed = 2, changed and 3 is 2, so the first argument is false and the
            // composer may skip the body; a skip runs skipToGroupEnd at the end and keeps the
            // earlier output.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val base = Modifier
                val rootModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    .background(upgradeBackgroundColor, RectangleShape)
                    .nestedScroll(r2.y1_2.n(composer), null)
                // Both the root and the content column use this centered alignment with a top
                // arrangement, while the footer later uses Alignment.Start.
                val centerAlignment = Alignment.CenterHorizontally
                val topArrangement = Arrangement.Top

                // Root column
                val rootPolicy = columnMeasurePolicy(topArrangement, centerAlignment, composer, 48)
                // Every node below follows the same order: read the key hash, the locals and the
                // materialized modifier, then start a reusable node, create it on first insert or
                // reuse it, and only then run the updaters, because they act on the current node.
                val rootHash = composer.compositeKeyHashCode.hashCode()
                val rootLocals = composer.currentCompositionLocalMap
                val rootMaterialized = composer.materialize(rootModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value, so a recomposition with an unchanged hash skips that write.
                if (composer.inserting || composer.rememberedValue() != rootHash) {
                    kotlin.collections.unsigned.a_2.u(rootHash, composer, rootHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)

                // Scrollable box holding the background image and the plan list
                val scrollModifier = la.l_2.e0(j0.w_2.c(base, 1.0f), la.l_2.T(composer), true)
                // The box places children at TopStart and does not propagate minimum constraints,
                // so the background image and the content column overlap from the top-left corner.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    kotlin.collections.unsigned.a_2.u(boxHash, composer, boxHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                // The background_upgrade drawable is read here and passed on with a null second
                // argument and TopCenter alignment.
                val backgroundPainter = yc.b_2.F(R.drawable.background_upgrade, 0, composer)
                val imageAlignment = Alignment.TopCenter
                l8.v_2.n(backgroundPainter, null, androidx.compose.foundation.layout.d_2.d(base, 1.0f), imageAlignment,
                    androidx.compose.ui.layout.k.a, 0.0f, null, composer, 28080, 96)

                // Content column inside the box
                val contentModifier = base.composed(NoInspectorInfo, j0.w1_2(3))
                    .padding(top = AppDimens.screenVerticalPadding)
                    .padding(horizontal = AppDimens.screenHorizontalPadding)
                // The content column repeats the root's policy arguments so its children are also
                // stacked from the top and centered.
                val contentPolicy = columnMeasurePolicy(topArrangement, centerAlignment, composer, 48)
                val contentHash = composer.compositeKeyHashCode.hashCode()
                val contentLocals = composer.currentCompositionLocalMap
                val contentMaterialized = composer.materialize(contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != contentHash) {
                    kotlin.collections.unsigned.a_2.u(contentHash, composer, contentHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
                // The header comes first, then the heading string shown centered with
                // headingStyle.
                UpgradeHeader(0, composer)
                l8.v_2.q(0.0f, composer, 6, 1)
                val heading = a.a_2.P(2131951950, composer)
                val headingStyle = TextStyles.heading
                androidx.compose.material3.ua_2.d(heading, null, 0L, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
                    null, headingStyle, composer, 0, 0, 130046)
                l8.v_2.p(AppDimens.spacingLarge, composer, 0)

                // Plan options
                composer.startReplaceGroup(-2023314481)
                // selectedPlan is read once, so every row in this pass compares against the same
                // selection.
                val plans = st.plans
                val selected = st.selectedPlan
                // Each plan gets its own replace group keyed by its type, so a list where an index
                // changes from annual to monthly does not reuse the other type's slots.
                plans.forEachIndexed { _, plan ->
                    when (plan) {
                        is AnnualPlan -> {
                            composer.startReplaceGroup(449484890)
                            val title = plan.title
                            val description = plan.description
                            // Selection is by equality; a null selectedPlan leaves every row
                            // unselected.
                            val isSelected = selected == plan
                            val badge = plan.badge
                            // The click handler is rebuilt when the sheet function or the plan
                            // instance changes, and is otherwise reused from the slot.
                            val invalid = composer.changed(sheet) or composer.changedInstance(plan)
                            var onClick = composer.rememberedValue()
                            // Composer.Empty means no value has been stored yet, as on first
                            // composition.
                            if (invalid || onClick === Composer.Empty) {
                                // Annual rows use code 10 and monthly rows code 11, each paired
                                // with the sheet function and the plan.
                                onClick = DispatchLambda(10, sheet, plan)
                                composer.updateRememberedValue(onClick)
                            }
                            AnnualPlanOption(title, description, isSelected, badge, onClick as () -> Unit, composer, 0)
                            composer.endReplaceGroup()
                        }
                        is MonthlyPlan -> {
                            composer.startReplaceGroup(449497459)
                            val title = plan.title
                            val isSelected = selected == plan
                            val sheetChanged = composer.changed(sheet)
                            val invalid = composer.changedInstance(plan) or sheetChanged
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === Composer.Empty) {
                                onClick = DispatchLambda(11, sheet, plan)
                                composer.updateRememberedValue(onClick)
                            }
                            MonthlyPlanOption(title, isSelected, onClick as () -> Unit, composer, 0)
                            composer.endReplaceGroup()
                        }
                        else -> throw ComposeErrors.missingBranch(449482787, composer, false)
                    }
                    // This call follows every plan, the last one included.
                    l8.v_2.p(AppDimens.spacingSmall, composer, 0)
                }
                // Closes the group opened before the loop, after all plan rows.
                composer.endReplaceGroup()
                // The two branches open groups with different keys, so switching showExtraAction
                // does not reuse slots from the other branch; the shared endReplaceGroup after the
                // if closes either one.
                if (st.showExtraAction) {
                    composer.startReplaceGroup(1702633925)
                    val invalid = composer.changedInstance(cb)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The extra action's handler depends only on the callbacks and is rebuilt
                        // when that instance changes.
                        onClick = SwitchAction(cb, 13)
                        composer.updateRememberedValue(onClick)
                    }
                    androidx.compose.material3.r_2.m(onClick as () -> Unit, null, false, null, null, null,
                        extraActionContent, composer, 805306368, 510)
                } else {
                    // The empty group keeps the group structure balanced when no extra action is
                    // shown.
                    composer.startReplaceGroup(1695216803)
                }
                composer.endReplaceGroup()
                val spacingMedium = AppDimens.spacingMedium
                l8.v_2.p(spacingMedium, composer, 0)
                // Closes the content column, then the scroll box; the root column stays open so
                // the footer becomes its second child.
                composer.endNode()
                composer.endNode()

                // Footer column with the subscribe button and the legal text
                val footerModifier = j0.e_2.i(
                    base.padding(horizontal = AppDimens.screenHorizontalPadding)
                        .padding(bottom = AppDimens.screenVerticalPadding))
                // Footer children align to Start, unlike the centered columns above.
                val footerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val footerHash = composer.compositeKeyHashCode.hashCode()
                val footerLocals = composer.currentCompositionLocalMap
                val footerMaterialized = composer.materialize(footerModifier)
                val footerConstructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(footerConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(footerPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(footerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val footerSetHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != footerHash) {
                    kotlin.collections.unsigned.a_2.u(footerHash, composer, footerHash, footerSetHash)
                }
                Updater<ComposeUiNode>(composer).set(footerMaterialized, ComposeUiNode.SetModifier)
                val buttonModifier = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
                // details is null when nothing is selected or when productDetails returns null;
                // either way the button gets a null click handler.
                val details = if (selected != null) {
                    selected.productDetails()
                } else {
                    null
                }
                val onSubscribe: (() -> Unit)?
                if (details == null) {
                    // An empty group with a key one below the other branch's key keeps the slot
                    // layout consistent when details appears or disappears.
                    composer.startReplaceGroup(209789097)
                    composer.endReplaceGroup()
                    onSubscribe = null
                } else {
                    composer.startReplaceGroup(209789098)
                    val invalid = composer.changedInstance(cb) or composer.changedInstance(details)
                    var subscribe = composer.rememberedValue()
                    if (invalid || subscribe === Composer.Empty) {
                        // The subscribe handler pairs code 12 with the callbacks and the current
                        // details and is rebuilt when either instance changes.
                        subscribe = DispatchLambda(12, cb, details)
                        composer.updateRememberedValue(subscribe)
                    }
                    onSubscribe = subscribe as () -> Unit
                    composer.endReplaceGroup()
                }
                // The button's content is a SleepContentLambda of kind 5 over the same screen
                // state, and its click handler is the possibly null onSubscribe.
                PrimaryButton(onSubscribe, buttonModifier, false, null, null, null, null, 0L,
                    q1.g_2.d(871841698, SleepContentLambda(st, 5), composer), composer, 100663344)
                l8.v_2.p(spacingMedium, composer, 0)
                // The legal text and the link text are two separate strings, and both feed the
                // annotation built below.
                val legalText = a.a_2.P(2131951926, composer)
                val linkText = a.a_2.P(2131951927, composer)
                // The annotated string is rebuilt when the callbacks or either text changes.
                // Otherwise later recompositions reuse the stored value.
                val legalInvalid = composer.changedInstance(cb) or composer.changed(legalText) or
                    composer.changed(linkText)
                var annotated = composer.rememberedValue()
                if (legalInvalid || annotated === Composer.Empty) {
                    val builder = AnnotatedString.Builder()
                    builder.append(legalText)
                    // The full string is appended first, then addLinkAnnotation receives the full
                    // text, the link text and a Clickable with the literal tag "unused" and a
                    // LinkActionListener over the callbacks with code 1.
                    addLinkAnnotation(builder, legalText, linkText,
                        LinkAnnotation.Clickable("unused",
                            TextLinkStyles(SpanStyle(textDecoration = j3.k.c), null, null, null),
                            LinkActionListener(cb, 1)))
                    annotated = builder.toAnnotatedString()
                    composer.updateRememberedValue(annotated)
                }
                // The cast holds because the slot is only ever filled with the built
                // AnnotatedString.
                val legalString = annotated as AnnotatedString
                val footnoteStyle = TextStyles.footnote
                // The legal text is centered in the muted palette color with the footnote style.
                androidx.compose.material3.ua_2.e(legalString, null, AppColors.palette.mutedText, 0L, 0L, TextAlign.Center, 0L,
                    0, false, 0, 0, null, null, footnoteStyle, composer, 6, 0, 261114)
                // Closes the footer column, then the root column, matching the two nodes still
                // open.
                composer.endNode()
                composer.endNode()
            } else {
                // Reached only when the skip check fails, leaving the whole tree as it was last
                // emitted.
                composer.skipToGroupEnd()
            }
        }
    }
}
