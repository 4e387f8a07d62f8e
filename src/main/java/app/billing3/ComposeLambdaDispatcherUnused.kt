// Branches of ComposeLambdaDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ComposeLambdaDispatcher.kt, with the helpers and imports that only they use.
package app.billing3

import androidx.compose.material3.ua_2
import androidx.compose.ui.layout.k
import androidx.compose.ui.text.x0_2
import charts.ChartUtils
import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.SoundComponents
import corners.CornerShapes
import extensions.MapExtensions
import functions.TriFunction
import graphics.BasicShapes
import app.ui.compose.ComposeHelpers
import helpers.ModifierHelpers
import androidx.compose.foundation.layout.Arrangement
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import app.me.MeScreenDefaults
import app.ui.util2.ViewUtils
import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater
import segments.Segment
import strings.StringResources
import app.subscription.SubscriptionImages
import textstyle.TextAlignment
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.screens.ComposeWidgets
import tone.TextVariant
import app.screens.ToneDimens
import ui.Alignment
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.Modifier
import ui.ModifierBox
import widgets.CommonWidgets
import java.util.Locale

/**
 * Holds one fixed caseIndex and, on each invoke, runs only the branch for that index, reading p1,
 * p2 and p3 with the types that branch expects. Most branches take p2 as a Composer and p3 as the
 * Int change flags and ignore p1. Cases 2, 3 and 5 also read a value from p1, and case 12 reads a
 * Modifier from p1. Cases 22 and 23 take a Segment and two Floats with no composer at all. An
 * argument of the wrong type fails at its cast with a ClassCastException.
 */
class ComposeLambdaDispatcherUnused(val caseIndex: Int) : TriFunction {
    /**
     * The current bounds are always written. startShift is recomputed only when both start and
     * initialStart hold real values; otherwise it keeps its previous value.
     */
    private fun updateSegmentBounds(segment: Segment, start: Float, end: Float) {
        // grad is the same bounds object that case 22 writes into, so the shift below always
        // compares against whatever initialStart case 22 last stored there.
        val grad = segment.bounds
        grad.currentStart = start
        grad.currentEnd = end

        // Skip the shift while either start still holds the -100 sentinel
        if (start != -100f) {
            // Both checks compare exact float values, so only a value of exactly -100f is treated
            // as unset. A start of -100.5f or -99.9f would still produce a shift.
            val initialStart = grad.initialStart
            if (initialStart != -100f) {
                // Example: initialStart = 10 and start = 25 give startShift = 15. A start below
                // the initial one gives a negative shift.
                grad.startShift = start - initialStart
            }
        }
    }

    /**
     * Same text style and horizontal padding as case 14, but with a different string and no
     * alignment set.
     */
    private fun showGradientButtonText(composer: Composer, flags: Int) {
        // Bit 0 is passed through unchanged. The second argument is false only when bit 4 is set
        // and bit 0 is clear. Example: flags = 16 gives false, while 17 or 0 give true.
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            // The string, headline style and padding are all read inside the executing branch, so
            // a skipped pass reads neither the resources nor the composition locals.
            val text = StringResources.getString(2131951993, composer)
            // consume returns the local's value untyped. The cast to TextStyles throws a
            // ClassCastException if the local holds any other type, and the same holds for every
            // such cast in this class.
            val style = (composer.consume(ThemeUtils.localTextStyles) as TextStyles).headline
            val padding = (composer.consume(ThemeUtils.localDimens) as AppDimens).horizontalPadding
            // The call matches case 14's except that the alignment slot is null here and the last
            // int is 131068 instead of 130044. The padding argument is built the same way, from
            // EmptyModifier, the padding, 0.0f and 2.
            ua_2.d(
                text, androidx.compose.foundation.layout.a_2.p(
                    EmptyModifier,
                    padding,
                    0.0f,
                    2
                ), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068
            )
        } else {
            // No node was opened in this branch, so skipping to the group end is enough.
            composer.skipToGroupEnd()
        }

    }

    /**
     * Same string and style as case 20, but drawn in the primary text colour.
     */
    private fun showTextButtonLabel(composer: Composer, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val text = StringResources.getString(2131953253, composer)
            val style = (composer.consume(ThemeUtils.localTextStyles) as TextStyles).link
            // The colour goes in the third slot, where the uncoloured text calls in this class
            // pass 0L. The last int here is 131066, the same as in case 20, while the ua_2.d calls
            // that pass only a style end with 131070.
            ua_2.d(
                text,
                null,
                (composer.consume(ThemeUtils.localColors) as ThemeColorsAdapter).primaryText,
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
                style,
                composer,
                0,
                0,
                131066
            )
        } else {
            composer.skipToGroupEnd()
        }

    }

    /**
     * Emits the fixed alarm-clock emoji with no style and no resource lookup. Like case 21 and the
     * other literal-text helpers, it passes 6 as the first int after the composer. The calls whose
     * text comes from StringResources pass 0 there.
     */
    private fun showAlarmButton(composer: Composer, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            ua_2.d(
                "⏰",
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
                composer,
                6,
                0,
                262142
            )
        } else {
            composer.skipToGroupEnd()
        }

    }

    /**
     * Emits the literal word Warning in the warning text style. The call differs from
     * showAlarmButton only in the style slot and the last int: 131070 here because a style is
     * passed, against 262142 when the style is null.
     */
    private fun showWarningButton(composer: Composer, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            ua_2.d(
                "Warning",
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
                (composer.consume(ThemeUtils.localTextStyles) as TextStyles).warning,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.skipToGroupEnd()
        }

    }

    /**
     * Emits a fixed two-line label, split by the newline after LorsaZo, in the debug text style.
     * Nothing in this method starts or counts a timer; the 5s is only part of the label text.
     */
    private fun showLorsaZoTimerButton(composer: Composer, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            ua_2.d(
                "LorsaZo\ntimer 5s",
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
                (composer.consume(ThemeUtils.localTextStyles) as TextStyles).debug,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.skipToGroupEnd()
        }

    }

    /**
     * Every branch returns on its own, so no two branches run for one call. Every branch returns
     * Unit except case 12, which returns the Modifier it built. A caller that uses the result must
     * therefore know which caseIndex it holds.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Composer.Empty is the value a remembered slot holds before anything has been stored in
        // it. Only case 3 compares against it, to detect its first composition.
        val emptyValue = Composer.Empty
        // The companion object is the empty Modifier. baseModifier starts the chains in cases 1, 3
        // and 14, and case 13 and showGradientButtonText use the same companion directly. Case 12
        // instead starts from the Modifier passed in as p1.
        val baseModifier = EmptyModifier
        when (this.caseIndex) {
            0 -> {
                // p1 is never read in this case, and p3 must be a boxed Int holding the incoming
                // flags.
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                // Same gate as the helper methods. None of this case's inputs come from p1, so
                // only the incoming bits decide whether it runs.
                if (composerLocal.shouldExecute((p3Unboxed and 1), ((p3Unboxed and 0x11) != 16))) {
                    val text = StringResources.getString(2131952845, composerLocal)
                    val style = (composerLocal.consume(ThemeUtils.localTextStyles) as TextStyles).body
                    // Case 16 uses the same helper with a null style. Here the body style from the
                    // theme is passed, with 131070 as the last int.
                    ChartUtils.styledText(
                        text,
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
                        style,
                        composerLocal,
                        0,
                        0,
                        131070
                    )
                    // Returning here keeps the skipToGroupEnd call below from running after the
                    // text was emitted. Each composable case ends its branches the same way.
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute((p3Unboxed and 1), ((p3Unboxed and 0x11) != 16))) {
                    // The painter is looked up each time the gate lets the body run. Nothing in
                    // this case is remembered across compositions.
                    val headerPainter = ViewUtils.painter(R.drawable.referral_header_image, 0, composerLocal)
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f)
                    val dimensLocal = ThemeUtils.localDimens
                    // The same dimens local is consumed twice, once for largeSize and once for
                    // screenPadding. largeSize goes in the second float slot of a_2.r and
                    // screenPadding in the fourth, with 0.0f in the first and third slots and 5
                    // last.
                    val topPadding = (composerLocal.consume(dimensLocal) as AppDimens).largeSize
                    val bottomPadding = (composerLocal.consume(dimensLocal) as AppDimens).screenPadding
                    // The image gets null in its second slot, and 48 and 120 are passed as the
                    // trailing ints.
                    CommonWidgets.image(
                        headerPainter,
                        null,
                        androidx.compose.foundation.layout.a_2.r(fullWidth, 0.0f, topPadding, 0.0f, bottomPadding, 5),
                        null,
                        null,
                        0.0f,
                        null,
                        composerLocal,
                        48,
                        120
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            2 -> {
                // p1 is the value that soundItem receives. Apart from the incoming flags, its
                // change state, probed below, is the only thing that can let this case skip.
                val p1Local = p1 as Int
                val composerLocal = p2 as Composer
                // changed is mutable because the probe below may add the changed or unchanged bit
                // before the gate reads it.
                var changed = p3 as Int
                // Both state bits 1 and 2 are clear, so p1's status is unknown. Asking the
                // composer sets 4 for changed or 2 for unchanged, and later tests rely on one of
                // them being set.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composerLocal.changed(p1Local)) 4 else 2)
                }
                // This is false only when bits 1 and 4 are set and bit 0 is clear. Example:
                // starting from 16 with p1 unchanged, changed = 18, and 18 and 0x13 = 18, so the
                // skip branch runs. With p1 changed, changed = 20, and 20 and 0x13 = 16, so it
                // renders.
                if (composerLocal.shouldExecute((changed and 1), ((changed and 0x13) != 18))) {
                    // Passes on p1's three state bits plus the 0x180 bits. Case 5 leaves out the
                    // 0x180 bits, so the two cases are not interchangeable.
                    SoundComponents.soundItem(p1Local, null, composerLocal, (changed and 0xe) or 0x180, 2)
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            3 -> {
                // isPlaying picks both the icon and the label. Its change state also decides
                // whether the remembered pair is rebuilt.
                val isPlaying = p1 as Boolean
                val composerLocal = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Example: incoming flags of 0 with isPlaying flipped since the last run give
                    // changed = 4, so invalid below is true. With isPlaying the same, they give
                    // changed = 2 and the cached pair is kept.
                    changed = changed or (if (composerLocal.changed(isPlaying)) 4 else 2)
                }
                if (composerLocal.shouldExecute((changed and 1), ((changed and 0x13) != 18))) {
                    // True only when the state bits report isPlaying as changed (4). The cached
                    // pair must then be rebuilt, or a play/pause toggle would keep the old icon
                    // and label.
                    val invalid = (changed and 0xe) == 4
                    // rememberedValue reads the slot at the composer's current position, and
                    // updateRememberedValue below writes that same slot, so the read must stay
                    // first.
                    var remembered = composerLocal.rememberedValue()
                    // The pair is also built on the first composition, when the slot still holds
                    // the empty sentinel.
                    if (invalid || remembered === emptyValue) {
                        remembered = Pair(
                            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play,
                            if (isPlaying) 2131953441 else 2131952966
                        )
                        // Writing the pair back lets later runs with isPlaying unchanged (state 2)
                        // reuse it instead of building a new Pair.
                        composerLocal.updateRememberedValue(remembered)
                    }
                    val pair = remembered as Pair<*, *>
                    // Both resource ids are stored in the Pair as boxed Ints, so they are read
                    // back as Number.
                    val iconRes = (pair.component1() as Number).toInt()
                    val labelRes = (pair.component2() as Number).toInt()
                    // The vector is looked up on every run. Only the resource ids are cached in
                    // the remembered pair.
                    val icon = android.support.v4.media.session.a_2.N(iconRes, composerLocal)
                    val label = StringResources.getString(labelRes, composerLocal)
                    // iconSize is largeSize from the theme and is passed to d_2.o with
                    // baseModifier. The icon and label are looked up again on every run, so only
                    // the resource ids come from the cache.
                    val iconSize = (composerLocal.consume(ThemeUtils.localDimens) as AppDimens).largeSize
                    CommonWidgets.vectorImage(
                        icon,
                        label,
                        androidx.compose.foundation.layout.d_2.o(baseModifier, iconSize),
                        k.e,
                        null,
                        composerLocal,
                        24576,
                        104
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            4 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, (p3Unboxed and 0x11) != 16)) {
                    // Same call shape and last int, 131070, as cases 11 and 18. The three differ
                    // only in the string id and in which TextStyles member they pass.
                    val text = StringResources.getString(2131953170, composerLocal)
                    val style = (composerLocal.consume(ThemeUtils.localTextStyles) as TextStyles).body
                    ua_2.d(
                        text,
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
                        style,
                        composerLocal,
                        0,
                        0,
                        131070
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            5 -> {
                // Holds SoundComponents in a local. The call below goes to the same soundItem as
                // case 2.
                val soundComponents = SoundComponents
                val p1Local = p1 as Int
                val composerLocal = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Same probe as case 2. With incoming flags of 0 and p1 unchanged, changed
                    // becomes 2, and 2 and 0x13 = 2, which is not 18, so the body still runs.
                    changed = changed or (if (composerLocal.changed(p1Local)) 4 else 2)
                }
                if (composerLocal.shouldExecute((changed and 1), ((changed and 0x13) != 18))) {
                    // Unlike case 2, only p1's three state bits are forwarded, with no extra bits
                    // added.
                    soundComponents.soundItem(p1Local, null, composerLocal, changed and 0xe, 2)
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            7 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, (p3Unboxed and 0x11) != 16)) {
                    // With no style passed, the last int is 262142, as in case 8 and in the alarm
                    // and x calls. Every call in this class that passes a style ends with a
                    // different value.
                    ua_2.d(
                        StringResources.getString(2131953142, composerLocal),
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
            8 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, ((p3Unboxed and 0x11) != 16))) {
                    // Differs from case 7 only in the string id.
                    ua_2.d(
                        StringResources.getString(2131951924, composerLocal),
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
            9 -> {
                val subscriptionImages = SubscriptionImages
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, (p3Unboxed and 0x11) != 16)) {
                    // content receives 0 as its own flags, so none of the bits from p3 reach it.
                    // The gate above uses them only to decide whether to call it.
                    subscriptionImages.content(0, composerLocal)
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            10 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, (p3Unboxed and 0x11) != 16)) {
                    val text = StringResources.getString(2131952740, composerLocal)
                    composerLocal.consume(ThemeUtils.localTextStyles) as TextStyles
                    // The style slot gets the result of x0_2.a, built from TextStyles.caption and
                    // the highlightText colour from localColors. The remaining arguments stay at
                    // zero or null, with 16777214 last.
                    ua_2.d(
                        text,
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
                        x0_2.a(
                            TextStyles.caption,
                            (composerLocal.consume(ThemeUtils.localColors) as ThemeColorsAdapter).highlightText,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            0,
                            16777214
                        ),
                        composerLocal,
                        0,
                        0,
                        131070
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            11 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, (p3Unboxed and 0x11) != 16)) {
                    // Locale.ROOT keeps the lower-casing the same on every device locale. This
                    // avoids locale rules such as the Turkish dotless i.
                    val text = StringResources.getString(2131953089, composerLocal).lowercase(Locale.ROOT)
                    // buttonLabel is the only style that differs from case 4's call. The text is
                    // lowercased before it is passed along with this style.
                    val style = (composerLocal.consume(ThemeUtils.localTextStyles) as TextStyles).buttonLabel
                    ua_2.d(
                        text,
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
                        style,
                        composerLocal,
                        0,
                        0,
                        131070
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            12 -> {
                // p1 must be a Modifier, and the chain below extends it, so anything the caller
                // already set on it stays at the front. p3 is not read in this case.
                val modifierIn = p1 as Modifier
                val composerLocal = p2 as Composer
                // This case returns a value instead of drawing, so it is not gated on
                // shouldExecute. The replace group must be closed by end(false) before the return.
                composerLocal.startReplaceGroup(976972049)
                val fullWidth = androidx.compose.foundation.layout.d_2.e(modifierIn, 1.0f)
                val dimensLocal = ThemeUtils.localDimens
                // screenPadding goes in the first float slot of a_2.p, with 0.0f in the second and
                // 2 last. This is the same pattern case 14 and showGradientButtonText use for
                // their padding.
                val padded = androidx.compose.foundation.layout.a_2.p(
                    fullWidth,
                    (composerLocal.consume(dimensLocal) as AppDimens).screenPadding,
                    0.0f,
                    2
                )
                composerLocal.consume(dimensLocal) as AppDimens
                // The chain runs in this order: full width, horizontal screen padding, rounded
                // clip, then the card fill. Moving the clip after the fill would change which area
                // the fill covers.
                val result = androidx.compose.foundation.a_2.b(
                    ModifierHelpers.clip(
                        padded,
                        CornerShapes.rounded(AppDimens.cornerRadius)
                    ), MeScreenDefaults.cardStyle.backgroundColor, BasicShapes.rectangle
                )
                composerLocal.end(false)
                // This is the only case that returns something other than Unit: the built
                // Modifier.
                return result
            }
            13 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, (p3Unboxed and 0x11) != 16)) {
                    val rootModifier = EmptyModifier
                    // Unlike case 12, this chain starts from the empty Modifier, not from an
                    // argument. d_2.c receives the fraction 1.0f.
                    val fillSize = androidx.compose.foundation.layout.d_2.c(rootModifier, 1.0f)
                    // The box policy is built from topStart and true each time the body runs.
                    // Neither value comes from the caller.
                    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.topStart, true)
                    // The key hash, local map and materialized modifier are all captured before
                    // startReusableNode. The column below repeats the same order for its own
                    // values.
                    val boxKeyHash = composerLocal.compoundKeyHash.hashCode()
                    val boxLocalMap = composerLocal.currentCompositionLocalMap()
                    val boxModifier = ModifierBox.materialize(composerLocal, fillSize)
                    // This constructor is used for both the box node and the column node below.
                    val constructor = androidx.compose.ui.node.k.b
                    // Emit the box node and apply its measure policy, locals and modifier
                    composerLocal.startReusableNode()
                    // Outer box for this case, with the background image and an inner column as
                    // its children.
                    if (composerLocal.inserting) {
                        composerLocal.createNode(constructor)
                    } else {
                        composerLocal.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.k.f
                    // The measure policy, local map, key hash and modifier are applied in the same
                    // order for both nodes. Each goes through a setter taken once here and reused
                    // for the column.
                    ComposerUpdater.set(composerLocal, boxPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.k.e
                    ComposerUpdater.set(composerLocal, boxLocalMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // Same guard as the column: the box key hash is written only on insert or when
                    // the stored value differs from boxKeyHash.
                    if (composerLocal.inserting || composerLocal.rememberedValue() != boxKeyHash) {
                        kotlin.collections.unsigned.a_2.u(boxKeyHash, composerLocal, boxKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.k.d
                    ComposerUpdater.set(composerLocal, boxModifier, setModifier)
                    // Added before the column so that it is the box's first child.
                    CommonWidgets.image(
                        ViewUtils.painter(R.drawable.bg_sound_check, 0, composerLocal),
                        null,
                        androidx.compose.foundation.layout.d_2.e(rootModifier, 1.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composerLocal,
                        432,
                        120
                    )
                    val centerHorizontally = Alignment.centerHorizontally
                    // contentPadding supplies both the top value passed to a_2.r and the whole
                    // padding resolved by MapExtensions.resolve, which a_2.m then receives.
                    val contentPadding = ToneDimens.contentPadding
                    val columnModifier = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.a_2.r(rootModifier, 0.0f, contentPadding.top, 0.0f, 0.0f, 13),
                            MapExtensions.resolve(contentPadding, composerLocal)
                        ), 1.0f
                    )
                    // The column is built with Arrangement.top and centerHorizontally, so its
                    // children follow one another in the order they are added below.
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.top, centerHorizontally, composerLocal, 48)
                    // This is read after the box node was started, so it is taken at the column's
                    // position rather than reused from boxKeyHash.
                    val columnKeyHash = composerLocal.compoundKeyHash.hashCode()
                    val columnLocalMap = composerLocal.currentCompositionLocalMap()
                    val columnMaterialized = ModifierBox.materialize(composerLocal, columnModifier)
                    // Emit the column node inside the box
                    composerLocal.startReusableNode()
                    if (composerLocal.inserting) {
                        composerLocal.createNode(constructor)
                    } else {
                        composerLocal.useNode()
                    }
                    ComposerUpdater.set(composerLocal, columnPolicy, setMeasurePolicy)
                    ComposerUpdater.set(composerLocal, columnLocalMap, setLocalMap)
                    // The inner column reuses the setters taken for the box, but it compares
                    // against its own key hash.
                    if (composerLocal.inserting || composerLocal.rememberedValue() != columnKeyHash) {
                        kotlin.collections.unsigned.a_2.u(columnKeyHash, composerLocal, columnKeyHash, setKeyHash)
                    }
                    ComposerUpdater.set(composerLocal, columnMaterialized, setModifier)
                    // smallSpacing from the theme opens the column above the title.
                    CommonWidgets.verticalSpacer((composerLocal.consume(ThemeUtils.localDimens) as AppDimens).smallSpacing, composerLocal, 0)
                    val variant = TextVariant.LIGHT
                    // The title and both paragraphs use the same LIGHT variant, and each passes 0
                    // and 2 as its trailing ints.
                    ComposeWidgets.title(2131953377, null, variant, composerLocal, 0, 2)
                    // Example: a spacing of 8 gives a 16 gap above and below the ear image.
                    val doubleSpacing = ToneDimens.spacing * 2
                    CommonWidgets.verticalSpacer(doubleSpacing, composerLocal, 6)
                    CommonWidgets.image(
                        ViewUtils.painter(R.drawable.ic_ear, 0, composerLocal),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composerLocal,
                        48,
                        124
                    )
                    CommonWidgets.verticalSpacer(doubleSpacing, composerLocal, 6)
                    // This call and the weightSpacer after the second paragraph take identical
                    // arguments, so the two paragraphs sit between a matching pair.
                    CommonWidgets.weightSpacer(0f, composerLocal, 6, 1)
                    ComposeWidgets.paragraph(2131953262, null, variant, composerLocal, 0, 2)
                    // textSpacing separates the two paragraphs. It is a different dimension from
                    // the doubleSpacing around the ear image.
                    CommonWidgets.verticalSpacer(ToneDimens.textSpacing, composerLocal, 6)
                    ComposeWidgets.paragraph(2131952610, null, variant, composerLocal, 0, 2)
                    CommonWidgets.weightSpacer(0f, composerLocal, 6, 1)
                    // Closes the inner column node. It must come before the box is closed, or the
                    // remaining children would attach to the wrong parent.
                    composerLocal.end(true)
                    // Closes the outer box node opened above. Two nodes were started, so two ends
                    // are needed.
                    composerLocal.end(true)
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            14 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, (p3Unboxed and 0x11) != 16)) {
                    // The string, style and padding are read only when the gate lets the body run.
                    // showGradientButtonText repeats this call with another string, no alignment
                    // and a different last int.
                    val text = StringResources.getString(2131953704, composerLocal)
                    val style = (composerLocal.consume(ThemeUtils.localTextStyles) as TextStyles).headline
                    val padding = (composerLocal.consume(ThemeUtils.localDimens) as AppDimens).horizontalPadding
                    // The horizontal padding comes from the theme dimens, so it follows the
                    // screen's padding rather than a fixed value.
                    ua_2.d(
                        text,
                        androidx.compose.foundation.layout.a_2.p(baseModifier, padding, 0.0f, 2),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composerLocal,
                        0,
                        0,
                        130044
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            16 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, (p3Unboxed and 0x11) != 16)) {
                    // The icon, spacer and text are emitted in this order, so the icon comes first
                    // among them. The icon call passes 0 and 30 as its trailing ints.
                    ComposeHelpers.icon(
                        ViewUtils.painter(R.drawable.ic_update_goals, 0, composerLocal),
                        null,
                        0L,
                        null,
                        null,
                        composerLocal,
                        0,
                        30
                    )
                    CommonWidgets.horizontalSpacer((composerLocal.consume(ThemeUtils.localDimens) as AppDimens).smallSpacing, composerLocal, 0)
                    // Unlike case 0, the style slot is null here and the last int is 262142.
                    ChartUtils.styledText(
                        StringResources.getString(2131953645, composerLocal),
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
            18 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, ((p3Unboxed and 0x11) != 16))) {
                    val text = StringResources.getString(2131953411, composerLocal)
                    // action is the only style this case uses. Otherwise the call matches case
                    // 4's.
                    val style = (composerLocal.consume(ThemeUtils.localTextStyles) as TextStyles).action
                    ua_2.d(
                        text,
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
                        style,
                        composerLocal,
                        0,
                        0,
                        131070
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            19 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, ((p3Unboxed and 0x11) != 16))) {
                    // This is the only CommonWidgets.image call in this class that gets a string
                    // in its second slot. Cases 1 and 13 pass null there.
                    CommonWidgets.image(
                        ViewUtils.painter(R.drawable.ic_check, 0, composerLocal),
                        StringResources.getString(2131953239, composerLocal),
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composerLocal,
                        0,
                        124
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            20 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, ((p3Unboxed and 0x11) != 16))) {
                    // Same string and link style as showTextButtonLabel, but drawn in the
                    // secondary text colour instead of the primary one.
                    val text = StringResources.getString(2131953253, composerLocal)
                    val style = (composerLocal.consume(ThemeUtils.localTextStyles) as TextStyles).link
                    ua_2.d(
                        text,
                        null,
                        (composerLocal.consume(ThemeUtils.localColors) as ThemeColorsAdapter).secondaryText,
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
                        style,
                        composerLocal,
                        0,
                        0,
                        131066
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            21 -> {
                val composerLocal = p2 as Composer
                val p3Unboxed = p3 as Int
                if (composerLocal.shouldExecute(p3Unboxed and 1, ((p3Unboxed and 0x11) != 16))) {
                    // A one-letter literal with no style, passed with 6 like the other literal
                    // texts in this class.
                    ua_2.d(
                        "x",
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
                        6,
                        0,
                        262142
                    )
                    return Unit
                }
                composerLocal.skipToGroupEnd()
                return Unit
            }
            // Records the starting bounds that case 23 measures startShift against. initialEnd is
            // stored here but is not used in the shift.
            22 -> {
                // No composer is involved here: p2 and p3 are the Floats to store, and the branch
                // never gates or skips.
                val segment = p1 as Segment
                val start = p2 as Float
                val end = p3 as Float
                // Writes straight into the segment's shared bounds object, so every later reader
                // sees these starting values.
                val bounds = segment.bounds
                // Example: calling case 22 with (10, 40), then case 23 with (25, 50) and then (5,
                // 30), leaves initialStart 10, initialEnd 40, currentStart 5, currentEnd 30 and
                // startShift -5.
                bounds.initialStart = start
                bounds.initialEnd = end
                return Unit
            }
            // Updates only the current bounds and the shift. The initial values from case 22 stay
            // as they are.
            23 -> {
                // The casts mirror case 22's: p1 must be a Segment and p2 and p3 must be Floats,
                // or a cast throws before any field is written.
                updateSegmentBounds(p1 as Segment, p2 as Float, p3 as Float)
                return Unit
            }
            24 -> {
                // Cases 24 to 28 hand only p2 and p3 to their helpers. p1 is not read in any of
                // them.
                showGradientButtonText(p2 as Composer, p3 as Int)
                return Unit
            }

            25 -> {
                showTextButtonLabel(p2 as Composer, p3 as Int)
                return Unit
            }

            26 -> {
                showAlarmButton(p2 as Composer, p3 as Int)
                return Unit
            }

            27 -> {
                showWarningButton(p2 as Composer, p3 as Int)
                return Unit
            }

            28 -> {
                showLorsaZoTimerButton(p2 as Composer, p3 as Int)
                return Unit
            }

        }
        // Reached only when caseIndex has no branch, such as 6, 15, 17, any value above 28 or any
        // negative value. In that case nothing is read or emitted.
        return Unit
    }
}
