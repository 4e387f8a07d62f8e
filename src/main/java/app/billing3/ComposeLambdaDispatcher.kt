/*
 * Dispatches to one of four composable bodies, chosen by the caseIndex fixed at construction,
 * through a single three-argument invoke. For every case, p2 must be a Composer and p3 an Int of
 * change flags; p1 is read as a ScreenDefaults only in cases 6 and 15. Those two cases emit a
 * column node holding a headline, body text and a highlighted AnnotatedString. That string is
 * built once and then cached in the composer's remembered slot. Case 17 passes one resource string
 * to ua_2.d, and every other index passes the fixed label "Smart" with the debug text style. Each
 * body first asks shouldExecute using the flags and otherwise calls skipToGroupEnd, so the
 * composer's group structure stays balanced.
 */
package app.billing3

import android.content.Context
import androidx.compose.material3.ua_2
import androidx.compose.ui.platform.LocalContext
import charts.ChartUtils
import functions.TriFunction
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnMeasurePolicies
import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater
import app.layout.ScreenDefaults
import strings.StringResources
import textformat.AnnotatedStrings
import textstyle.TextAlignment
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import ui.Alignment
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import v1.a_2 as ModifierBox
import widgets.CommonWidgets
import java.util.Locale

/**
 * One class serves several lambdas; caseIndex never changes after construction, so each instance
 * always takes the same branch of invoke.
 */
class ComposeLambdaDispatcher(val caseIndex: Int) : TriFunction {
    /**
     * Each branch casts its arguments without checks, so a wrong type, such as a non-Int p3,
     * throws ClassCastException before anything is emitted. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Sentinel that rememberedValue returns when the current slot holds nothing yet; it is
        // compared by identity (===) further down.
        val emptyValue = Composer.Empty
        val baseModifier = EmptyModifier
        when (this.caseIndex) {
            6 -> {
                val p1Local = p1 as ScreenDefaults
                val composerLocal = p2 as Composer
                // changed is copied into a var because the branch below may add bits to it before
                // it decides whether to skip.
                var changed = p3 as Int
                // Bits 2 and 4 both clear means the caller did not say whether p1 changed, so the
                // composer is asked. Bit 8 selects changedInstance over changed. The answer
                // records 4 for changed or 2 for same. Example: changed = 0 with changed()
                // returning false gives changed = 2.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) composerLocal.changed(p1Local) else composerLocal.changedInstance(p1Local)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // Continuing that example, (2 and 0x13) = 2, which differs from 18, so true is
                // passed. With changed = 18, (18 and 0x13) = 18, so false is passed and the first
                // argument is 0. A false result skips straight to skipToGroupEnd.
                if (composerLocal.shouldExecute((changed and 1), ((changed and 0x13) != 18))) {
                    val pCompositionLocal = composerLocal.consume(LocalContext) as Context
                    val textStylesLocal = ThemeUtils.localTextStyles
                    val textStyleCL = composerLocal.consume(textStylesLocal) as TextStyles
                    // Built on first composition only. The cache is not keyed on the context or
                    // the styles, so later recompositions reuse the first result even if those
                    // locals differ.
                    var remembered = composerLocal.rememberedValue()
                    if (remembered === emptyValue) {
                        // Both strings are fetched from the Context's resources here, not through
                        // StringResources, because this code runs inside the remember block and
                        // not as composable calls.
                        val headline = pCompositionLocal.resources.getString(2131953080)
                        val highlighted = pCompositionLocal.resources.getString(2131952833)
                        remembered = AnnotatedStrings.highlight(headline, highlighted, textStyleCL.highlight.toSpanStyle())
                        composerLocal.updateRememberedValue(remembered)
                    }
                    val annotatedString = remembered as androidx.compose.ui.text.AnnotatedString
                    val centerHorizontally = Alignment.centerHorizontally
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f)
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composerLocal, 48)
                    // Captured before the node is emitted, so the value compared below belongs to
                    // this group's position.
                    val colStart = composerLocal.compoundKeyHash.hashCode()
                    val localMap = composerLocal.currentCompositionLocalMap
                    val modifier = ModifierBox.materialize(composerLocal, fullWidth)
                    val constructor = androidx.compose.ui.node.k.b
                    // Emit the column node and apply its measure policy, locals and modifier
                    composerLocal.startReusableNode()
                    if (composerLocal.inserting) {
                        composerLocal.createNode(constructor)
                    } else {
                        composerLocal.useNode()
                    }
                    ComposerUpdater.set(composerLocal, measurePolicy, androidx.compose.ui.node.k.f)
                    ComposerUpdater.set(composerLocal, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // The call runs on first insertion, or when the value in the slot no longer
                    // equals colStart. An unchanged value is therefore not written again.
                    if (composerLocal.inserting || composerLocal.rememberedValue() != colStart) {
                        kotlin.collections.unsigned.a_2.u(colStart, composerLocal, colStart, setKeyHash)
                    }
                    ComposerUpdater.set(composerLocal, modifier, androidx.compose.ui.node.k.d)
                    val dimensLocal = ThemeUtils.localDimens
                    // Leading gap above the title uses topSpacing; the later gaps use
                    // paragraphSpacing instead.
                    CommonWidgets.verticalSpacer((composerLocal.consume(dimensLocal) as AppDimens).topSpacing, composerLocal, 0)
                    val title = StringResources.getString(2131953221, composerLocal)
                    val headlineStyle = (composerLocal.consume(textStylesLocal) as TextStyles).headline
                    // Moves bits 2, 4 and 8 of changed up by 21 and drops everything else.
                    // Example: changed = 4 gives 4 shl 21 = 0x800000, which the mask keeps.
                    // changed = 1 gives 0x200000, which the mask removes, giving 0.
                    val scopeMask = (changed shl 21) and 0x1c00000
                    // Title uses the headline style and scopeMask; the remaining arguments are
                    // left at zero or null.
                    p1Local.text(
                        title,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headlineStyle,
                        composerLocal,
                        0,
                        scopeMask,
                        65534
                    )
                    // Read once and stored, because the same gap is placed both before and after
                    // the styled text.
                    val paragraphSpacing = (composerLocal.consume(dimensLocal) as AppDimens).paragraphSpacing
                    CommonWidgets.verticalSpacer(paragraphSpacing, composerLocal, 0)
                    val bodyStyle = (composerLocal.consume(textStylesLocal) as TextStyles).body
                    // Renders the cached AnnotatedString with the body style, so only the
                    // highlighted span differs in look from the surrounding text.
                    ChartUtils.styledText(
                        annotatedString,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        bodyStyle,
                        composerLocal,
                        6,
                        0,
                        131070
                    )
                    composerLocal.consume(dimensLocal) as AppDimens
                    // Reuses paragraphSpacing from above, so the two gaps around the styled text
                    // are equal in size.
                    CommonWidgets.verticalSpacer(paragraphSpacing, composerLocal, 0)
                    val description = StringResources.getString(2131953081, composerLocal)
                    composerLocal.consume(textStylesLocal) as TextStyles
                    // Same bodyStyle as the styled text above; this call differs from the title
                    // call in its alignment argument and its last argument.
                    p1Local.text(
                        description,
                        null,
                        0L,
                        0L,
                        0L,
                        TextAlignment(1),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composerLocal,
                        0,
                        scopeMask,
                        65022
                    )
                    // Closes the node opened by startReusableNode. Every child above must be
                    // emitted between the two calls.
                    composerLocal.end(true)
                    return Unit
                }
                // Skipped path; the column is not emitted again, and the composer keeps what it
                // already holds for this group.
                composerLocal.skipToGroupEnd()
                return Unit
            }
            15 -> {
                val p1Local = p1 as ScreenDefaults
                val composerLocal = p2 as Composer
                var changed = p3 as Int
                // Same flag handling as case 6: the composer is asked only when bits 2 and 4 are
                // both unset.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) composerLocal.changed(p1Local) else composerLocal.changedInstance(p1Local)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                if (composerLocal.shouldExecute((changed and 1), ((changed and 0x13) != 18))) {
                    val centerHorizontally = Alignment.centerHorizontally
                    // Spacing comes from the column's arrangement (itemSpacing), so this branch
                    // places no explicit spacer calls between children.
                    val spacing = Arrangement.spacedBy((composerLocal.consume(ThemeUtils.localDimens) as AppDimens).itemSpacing)
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f)
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(spacing, centerHorizontally, composerLocal, 48)
                    val colStart = composerLocal.compoundKeyHash.hashCode()
                    val localMap = composerLocal.currentCompositionLocalMap
                    val modifier0 = ModifierBox.materialize(composerLocal, fullWidth)
                    val constructor = androidx.compose.ui.node.k.b
                    // Emit the column node and apply its measure policy, locals and modifier
                    composerLocal.startReusableNode()
                    if (composerLocal.inserting) {
                        composerLocal.createNode(constructor)
                    } else {
                        composerLocal.useNode()
                    }
                    ComposerUpdater.set(composerLocal, measurePolicy, androidx.compose.ui.node.k.f)
                    ComposerUpdater.set(composerLocal, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composerLocal.inserting || composerLocal.rememberedValue() != colStart) {
                        kotlin.collections.unsigned.a_2.u(colStart, composerLocal, colStart, setKeyHash)
                    }
                    ComposerUpdater.set(composerLocal, modifier0, androidx.compose.ui.node.k.d)
                    val title = StringResources.getString(2131952110, composerLocal)
                    val textStylesLocal = ThemeUtils.localTextStyles
                    val headlineStyle = (composerLocal.consume(textStylesLocal) as TextStyles).headline
                    // Computed the same way as in case 6 and shared by both text calls below.
                    val scopeMask = (changed shl 21) and 0x1c00000
                    p1Local.text(
                        title,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headlineStyle,
                        composerLocal,
                        0,
                        scopeMask,
                        65534
                    )
                    val subtitle = StringResources.getString(2131952111, composerLocal)
                    val secondaryStyle = (composerLocal.consume(textStylesLocal) as TextStyles).bodySecondary
                    // Subtitle uses bodySecondary; that style is kept in secondaryStyle for the
                    // annotated text below.
                    p1Local.text(
                        subtitle,
                        null,
                        0L,
                        0L,
                        0L,
                        TextAlignment(1),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        secondaryStyle,
                        composerLocal,
                        0,
                        scopeMask,
                        65022
                    )
                    val pCompositionLocal = composerLocal.consume(LocalContext) as Context
                    // This slot is read after the node and both text calls. The order of
                    // rememberedValue calls must stay the same across compositions so the cached
                    // string is found in the same position.
                    var remembered = composerLocal.rememberedValue()
                    if (remembered === emptyValue) {
                        val instruction = pCompositionLocal.getString(2131952112)
                        // Lowercasing with Locale.ROOT keeps the result independent of the device
                        // locale; for example, "I" always becomes "i".
                        val highlighted = pCompositionLocal.getString(2131952831).lowercase(Locale.ROOT)
                        // highlight is read from TextStyles itself here, while case 6 reads it
                        // from the consumed TextStyles instance.
                        remembered = AnnotatedStrings.highlight(instruction, highlighted, TextStyles.highlight.toSpanStyle())
                        composerLocal.updateRememberedValue(remembered)
                    }
                    val annotatedString = remembered as androidx.compose.ui.text.AnnotatedString
                    composerLocal.consume(textStylesLocal) as TextStyles
                    // Uses secondaryStyle from the subtitle step; the consume on the line above
                    // does not change it.
                    ua_2.e(
                        annotatedString,
                        null,
                        0L,
                        0L,
                        0L,
                        TextAlignment(1),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        secondaryStyle,
                        composerLocal,
                        6,
                        0,
                        261118
                    )
                    composerLocal.end(true)
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            17 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                // There is no p1 check here, so the test uses mask 0x11 against 16. Example: p3 =
                // 16 passes false, while p3 = 0 or 17 passes true (with 0 and 1 as the first
                // argument respectively).
                if (composerLocal.shouldExecute(p3Unboxed and 1, ((p3Unboxed and 0x11) != 16))) {
                    // Only a leaf call is emitted here, with no node, so no end call is needed
                    // before returning.
                    ua_2.d(
                        StringResources.getString(2131952162, composerLocal),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerLocal,
                        0,
                        0,
                        262142
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            else -> {
                // Any caseIndex other than 6, 15 or 17 lands here, including values that no caller
                // might expect.
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, ((p3Unboxed and 0x11) != 16))) {
                    // Fixed label, not a resource, passed with the debug text style from the
                    // consumed TextStyles.
                    ua_2.d(
                        "Smart",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composerLocal.consume(ThemeUtils.localTextStyles) as TextStyles).debug,
                        composerLocal,
                        6,
                        0,
                        131070
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }


        }
    }
}
