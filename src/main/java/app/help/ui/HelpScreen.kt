/*
 * Builds a help screen in Jetpack Compose through direct calls to the Composer, with no
 * @Composable source functions. content places a box and shows an animated overview when the
 * visibility flag in uiState is true. settingsSection lays out a column with a header, a slider,
 * and a row holding a help icon button, a label and a toggle; each control reports to
 * HelpEventHandler. optionItem lays out a selectable control above a scrollable title and
 * description. Each function opens a restart group, builds dirty flags from its arguments, and
 * either emits nodes or skips. It then closes the group and registers a block that can re-run it.
 */
package app.help.ui

import androidx.compose.material3.ua_2

import buttons.IconButtons

import callbacks.CallbackReference
import callbacks.ContentLambda
import callbacks.RestartLambda

import com.google.firebase.messaging.v_2

import androidx.compose.runtime.Composer
import i1.*
import androidx.compose.runtime.FloatState
import app.holder.MutableStateHolder
import androidx.compose.runtime.State
import app.holder.ComposerUpdater as Updaters

import controls.Controls

import effects.EnabledStateFactory

import icons.IconLambda

import inspect.Inspectors

import androidx.compose.runtime.internal.ComposableLambda
import q1.g_2 as ComposableLambdas

import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.Padding
import layout.Rows

import modifier.Alignments
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.Modifier
import modifier.Modifiers

import padding.Paddings

import recording.HandlerLambda

import references.BooleanCallbackReference

import kotlin.jvm.internal.FunctionReference

import resources.StringResources

import restart.RestartBlock

import scroll.Scrolling

import shapes.Shapes

import spacing.Spacers

import text.TextAlignment

import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.TextStyles
import theme.ThemeLocals

abstract class HelpScreen {
    companion object {
        @JvmField
        val helpButtonContent: ComposableLambda

        @JvmField
        val optionContent: ComposableLambda

        /**
         * Runs once when the class is initialised, so both content lambdas are single shared
         * instances reused by every composition.
         */
        init {
            val iconLambda = ContentLambda(20)
            // Passed as the content of the icon button in settingsSection.
            helpButtonContent = ComposableLambda(-1288139566, iconLambda, false)
            val optionLambda = IconLambda(9)
            // Passed as the content of the selectable control in optionItem.
            optionContent = ComposableLambda(931741514, optionLambda, false)
        }

        // Selectable control followed by a title and a scrollable description
        @JvmStatic
        fun optionItem(changed: Int, composer: Composer, onClick: Function0<Unit>, modifier: Modifier, selected: Boolean) {
            // Every path through this function must reach endRestartGroup below, on both the
            // executing and the skipping branch, or the composer's group stack is left unbalanced.
            composer.startRestartGroup(39537590)
            // Each parameter gets a 3-bit slot starting at bit 1: selected uses bits 1–3 (4 means
            // changed, 2 means same), onClick uses bits 4–6 (32 or 16), and 0x180 fills the third
            // slot as fixed. Bit 0 comes from the caller's changed value.
            val dirty = changed or (if (composer.changedFlag(selected)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16) or 0x180
            val resultModifier: Modifier
            // With changed = 0 and neither argument changed, dirty is 2 | 16 | 0x180 = 0x192, and
            // 0x192 and 0x93 = 0x92 = 146. The second argument is then false and the body can be
            // skipped; any changed argument breaks the match.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val dimensLocal = ThemeLocals.localDimens
                // Each consume reads the dimens composition local at this point of the
                // composition; the sizes actually used are taken from AppDimens.
                composer.consume(dimensLocal)
                val outerPadding = AppDimens.screenPadding
                composer.consume(dimensLocal)
                composer.consume(dimensLocal)
                composer.consume(dimensLocal)
                val bottomPadding = AppDimens.bottomPadding
                val base = EmptyModifier.instance
                val padded = androidx.compose.foundation.layout.a_2.q(base, outerPadding, outerPadding, outerPadding, bottomPadding)
                // The column's modifier depends on selected through this factory, so selected
                // affects both the control and the column around it.
                val enabledFactory = EnabledStateFactory(selected)
                val styled = Modifiers.composed(padded, Inspectors.noInspectorInfo, enabledFactory)
                val top = Arrangements.top
                val start = Alignments.startHorizontally
                val columnPolicy = Columns.columnMeasurePolicy(top, start, composer, 0)
                // The key hash, the current local map and the materialised modifier are collected
                // before the node is started, because all three are written into it right after.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, styled)
                val constructor = androidx.compose.ui.node.k.b
                // On first composition a new node is created from the constructor; on
                // recomposition the existing node at this position is reused, and only the values
                // set below are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.k.f
                Updaters.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.k.e
                Updaters.set(composer, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.k.g
                // The key hash is written only when the node is new or the remembered hash
                // differs, so an unchanged node is not rewritten.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.k.d
                Updaters.set(composer, materialized, setModifier)
                composer.consume(dimensLocal)
                // The flags remap this function's dirty slots onto the callee's parameter order.
                // (dirty shl 6) and 0x380 moves selected from bits 1–3 to bits 7–9, and (dirty shr
                // 3) and 0xe moves onClick from bits 4–6 to bits 1–3. A changed selected (4)
                // therefore arrives as 0x100.
                androidx.compose.material3.r_2.e(onClick, androidx.compose.foundation.layout.d_2.o(base, AppDimens.controlSize), selected, null,
                    null, optionContent, composer, ((dirty shl 6) and 0x380) or (((dirty shr 3) and 0xe) or 0x180000), 56)
                composer.consume(dimensLocal)
                val itemSpacing = AppDimens.itemSpacing
                Spacers.vertical(itemSpacing, composer, 0)
                composer.consume(dimensLocal)
                composer.consume(dimensLocal)
                // The scroll state is remembered at this position, so it survives recomposition as
                // long as the call order above stays the same.
                val scrollable = Scrolling.verticalScroll(Paddings.symmetricPadding(base, outerPadding, outerPadding), Scrolling.rememberScrollState(composer), true)
                composer.consume(dimensLocal)
                val textColumnModifier = androidx.compose.foundation.layout.a_2.p(scrollable, AppDimens.horizontalPadding, 0.0f, 2)
                val textColumnPolicy = Columns.columnMeasurePolicy(top, start, composer, 0)
                val textKeyHash = composer.compoundKeyHash.hashCode()
                val textLocalMap = composer.currentLocalMap()
                val textMaterialized = Modifiers.materialize(composer, textColumnModifier)
                // The second node is opened while the outer column is still open, which nests the
                // text column inside it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, textColumnPolicy, setMeasurePolicy)
                Updaters.set(composer, textLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                    kotlin.collections.unsigned.a_2.u(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                Updaters.set(composer, textMaterialized, setModifier)
                val title = StringResources.get(2131953838, composer)
                val typographyLocal = ThemeLocals.localTypography
                composer.consume(typographyLocal)
                val titleStyle = TextStyles.titleStyle
                ua_2.d(title, androidx.compose.foundation.layout.d_2.e(base, 1.0f), 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 48, 0, 130044)
                composer.consume(dimensLocal)
                Spacers.vertical(itemSpacing, composer, 0)
                val description = StringResources.get(2131953839, composer)
                composer.consume(typographyLocal)
                ua_2.d(description, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle, composer, 0, 0, 131070)
                // The two ends close the text column first, then the outer column; their count
                // must match the two startReusableNode calls.
                composer.end(true)
                composer.end(true)
                // The restart block receives the empty base modifier when the body ran, and the
                // caller's modifier when it was skipped.
                resultModifier = base
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            // A non-null scope means this group can be recomposed on its own; its update block
            // then re-invokes the function with the arguments captured below.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The caller's original changed value is passed on, not dirty, so a restart
                // recomputes the flags from scratch.
                scope.updateBlock = OptionItemRestart(changed, onClick, resultModifier, selected)
            }
        }

        // Header, slider and a row with help button, label and "ask me" toggle
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun settingsSection(uiState: v_2, eventHandler: HelpEventHandler, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1976100557)
            // composer.changed compares uiState and eventHandler by equality and sets the same 4/2
            // and 32/16 slot bits as in optionItem.
            val dirty = changed or (if (composer.changed(uiState)) 4 else 2) or
                (if (composer.changed(eventHandler)) 32 else 16) or 0x180
            val resultModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val dimensLocal = ThemeLocals.localDimens
                composer.consume(dimensLocal)
                val spacing = AppDimens.screenPadding
                val spaced = Arrangements.spacedBy(spacing)
                val center = Alignments.centerHorizontally
                // The unchecked casts throw ClassCastException if the held value is not a Boolean.
                val askMeEnabled = (uiState.e as State<Any?>).value as Boolean
                val base = EmptyModifier.instance
                val enabledFactory = EnabledStateFactory(askMeEnabled)
                val styled = Modifiers.composed(base, Inspectors.noInspectorInfo, enabledFactory)
                composer.consume(dimensLocal)
                val padded = androidx.compose.foundation.layout.a_2.n(styled, AppDimens.horizontalPadding)
                val columnPolicy = Columns.columnMeasurePolicy(spaced, center, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, padded)
                val constructor = androidx.compose.ui.node.k.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.k.f
                Updaters.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.k.e
                Updaters.set(composer, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.k.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.k.d
                Updaters.set(composer, materialized, setModifier)
                val header = StringResources.get(2131952500, composer)
                composer.consume(ThemeLocals.localTypography)
                val headerStyle = TextStyles.headerStyle
                composer.consume(dimensLocal)
                ua_2.d(header,
                    androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.r(base, 0.0f,
                        AppDimens.titleTopPadding, 0.0f, 0.0f, 13), 1.0f), 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null,
                    headerStyle, composer, 0, 0, 130044)
                composer.consume(dimensLocal)
                val sectionSpacing = AppDimens.sectionSpacing
                Spacers.vertical(sectionSpacing, composer, 0)
                // The slider value is read here, so a change to it recomposes this group.
                val sliderValue = (uiState.b as FloatState).floatValue()
                val maxValue = HelpDefaults.maxValue
                // Isolates eventHandler's slot: 32 means the handler differs from the last
                // composition, and every remembered callback below is rebuilt in that case.
                val handlerBits = dirty and 0x70
                // Remembered values are matched by call position, so the three
                // rememberedValue/updateRememberedValue pairs in this function must run in the
                // same order on every composition.
                var onValueChange = composer.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty marks the first composition, where no lambda has been stored yet.
                if (handlerBits == 32 || onValueChange === empty) {
                    onValueChange = HandlerLambda(eventHandler, 3)
                    composer.updateRememberedValue(onValueChange)
                }
                Controls.slider(sliderValue, null, maxValue, onValueChange as Function1<Float, Unit>, composer, 0, 2)
                composer.consume(dimensLocal)
                Spacers.vertical(sectionSpacing, composer, 0)
                val rowModifier = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.horizontalStart, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = Modifiers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, rowPolicy, setMeasurePolicy)
                Updaters.set(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    kotlin.collections.unsigned.a_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Updaters.set(composer, rowMaterialized, setModifier)
                var onHelpClicked = composer.rememberedValue()
                if (handlerBits == 32 || onHelpClicked === empty) {
                    // The stored reference stays the same instance across recompositions with the
                    // same handler, so the icon button receives an unchanged onClick.
                    val reference = CallbackReference(0, eventHandler, HelpEventHandler::class.java, "onHelpClicked", "onHelpClicked()V", 0, 29)
                    composer.updateRememberedValue(reference)
                    onHelpClicked = reference
                }
                val helpReference = onHelpClicked as FunctionReference
                val helpColor = (composer.consume(ThemeLocals.localColors) as AppColors).helpButtonColor
                val zero = 0f
                val contentPadding = Padding(zero, zero, zero, zero)
                val shape = Shapes.defaultShape
                composer.consume(dimensLocal)
                val buttonModifier = androidx.compose.foundation.layout.d_2.o(base, AppDimens.controlSize)
                IconButtons.iconButton(helpReference as Function0<Unit>, helpColor, buttonModifier, false, shape, null, contentPadding, 0L,
                    helpButtonContent, composer, 102236160, 168)
                Spacers.weighted(0.0f, composer, 6, 1)
                ua_2.d(StringResources.get(2131951746, composer), null, 0L, 0L, null, null, 0L, TextAlignment(6), 0L, 2, false, 1, 0, null,
                    null, composer, 0, 24960, 240638)
                // Read from uiState.c, which is separate from the value read from uiState.e that
                // enables the whole column.
                val askMe = (uiState.c as MutableStateHolder).value as Boolean
                var onAskMeChanged = composer.rememberedValue()
                if (handlerBits == 32 || onAskMeChanged === empty) {
                    // Calls onAskMeChanged with the toggle's new Boolean value.
                    val reference = BooleanCallbackReference(1, eventHandler, HelpEventHandler::class.java, "onAskMeChanged", "onAskMeChanged(Z)V", 0, 5)
                    composer.updateRememberedValue(reference)
                    onAskMeChanged = reference
                }
                val onAskMe = (onAskMeChanged as FunctionReference) as Function1<Boolean, Unit>
                composer.consume(dimensLocal)
                Controls.toggle(askMe, onAskMe, androidx.compose.foundation.layout.a_2.n(base, spacing), false, null, null, composer,
                    0, 56)
                // Closes the row first, then the column, matching the two nodes opened in this
                // function.
                composer.end(true)
                composer.end(true)
                resultModifier = base
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Like the other restart blocks, it receives the caller's changed value plus both
                // state arguments and the resulting modifier.
                scope.updateBlock = RestartBlock(changed, 8, uiState, eventHandler, resultModifier)
            }
        }

        @JvmStatic
        fun content(uiState: v_2, eventHandler: HelpEventHandler, composer: Composer, changed: Int) {
            composer.startRestartGroup(-972766523)
            // Only two parameters take part, so no third slot is set, and the skip mask below
            // covers bits 0, 1 and 4 only.
            val dirty = (if (composer.changed(uiState)) 4 else 2) or changed or (if (composer.changed(eventHandler)) 32 else 16)
            // With changed = 0 and both arguments unchanged, dirty is 2 | 16 = 18, and 18 and 0x13
            // = 18, so the body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val boxModifier = androidx.compose.foundation.layout.d_2.e(EmptyModifier.instance, 1.0f)
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, boxModifier)
                val constructor = androidx.compose.ui.node.k.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, boxPolicy, androidx.compose.ui.node.k.f)
                Updaters.set(composer, localMap, androidx.compose.ui.node.k.e)
                val setKeyHash = androidx.compose.ui.node.k.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                Updaters.set(composer, materialized, androidx.compose.ui.node.k.d)
                // Read during composition, so toggling this flag recomposes the box and starts the
                // visibility animation.
                val overviewVisible = (uiState.d as MutableStateHolder).value as Boolean
                // The inner lambda is remembered with uiState and eventHandler captured, so the
                // animated content uses the same state object and handler as this call.
                androidx.compose.animation.a_2.a(overviewVisible, null, null, null, "isHelpOverviewVisible", null,
                    ComposableLambdas.rememberLambda(-1001595292, HelpContentLambda(0, uiState, eventHandler), composer), composer, 1597440, 46)
                // A single end closes the box, the only node this function opens.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda gets the same uiState and eventHandler together with the
                // caller's changed value.
                scope.updateBlock = RestartLambda(uiState, changed, 17, eventHandler)
            }
        }
    }
}
