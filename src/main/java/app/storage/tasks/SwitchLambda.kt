/*
 * Packs thirty unrelated bodies into one two-argument function object. Each instance stores a case
 * number and three captured values, and invoke casts those captures and its two arguments to the
 * types that case expects before running it. Most cases forward to a composable with p1 as the
 * Composer. Others run inline content behind a composer.N check, measure a two-slot layout, turn a
 * running scroll total into deltas, read a SharedPreferences entry or record a tone-energy sample.
 * Whoever builds an instance must pair the case number with captures of matching types, since a
 * mismatch only shows up as a ClassCastException inside invoke.
 */
package app.storage.tasks

import i1.*
import android.content.SharedPreferences
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.w2_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.o9_2
import androidx.compose.ui.input.pointer.t_2
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.s1_2
import androidx.compose.ui.node.k
import androidx.compose.ui.node.o_2
import appslist.computeUnmuteAllDescription
import apptheme.AppTheme
import apptheme.AppThemeCallbacks
import apptheme.AppThemeUiState
import apptheme.ListHint
import apptheme.ListHintCallbacks
import apptheme.ListHintRow
import com.dorbenor.app.model.DreamType
import com.dorbenor.app.ui.model.CustomSoundUiItem
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import com.dorbenor.app.ui.permission.mic.MicPermissionContent
import com.dorbenor.app.ui.profile.howtouse.HelpInfoType
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoPickerUiState.Screen
import com.dorbenor.ui.widget.VideoPlayerScale
import customsounds.CustomSoundItem
import customsounds.CustomSoundItemActions
import dreams.DreamDiaryComponents
import helptabs.PagerTabClick
import java.io.File
import kotlin.jvm.internal.Ref
import layoutsizes.SlotSizes
import micpermission.MicPermissionUiState
import morning.MorningDetailsCard
import morning.MorningDetailsPages
import optionitem.OptionItemActions
import optionitem.OptionItemSheet
import options.OptionItem
import options.OptionsActions
import options.OptionsSheet
import options.OptionsUiState
import pickercontent.PickerContentLambda
import pickertransitions.PickerTransitionLambda
import placement.PlaceAllLambda
import prefs.IdLookup
import prefs.IntIdentifiable
import recordings.RecordingFileItem
import reports.ReportsActions
import reports.ReportsContent
import selection.SelectionSheet
import lorsazo.LorsaZoPickerListener
import lorsazo.LorsaZoPickerOptions
import lorsazo.LorsaZoPickerViewModel
import sourcepicker.SourcePicker
import sources.SourcePickerState
import tablabels.TabLabelLambda
import textblocks.AnnotatedTextBlock
import textblocks.PagerIndicator
import textblocks.PagerIndicatorStyle
import textblocks.TextBlockStyle
import toneanalysis.ToneEnergy
import tonemeter.Tone
import tonemeter.ToneEnergyTracker
import tonemeter.ToneSource
import transitions.TransitionSpecLambda
import upgrade.UpgradeSubscriptionSection
import videoactions.VideoActionsState
import videoscreens.PageList
import videoscreens.VideoActions
import videoscreens.VideoHeader
import videoscreens.VideoPlayer
import videoscreens.VideoScreenState
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState

// Shared two-argument lambda; [kind] selects which body runs with the captured values.
class SwitchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 28 select a listed branch in invoke; any other value, negative ones included,
     * runs the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * first, second and third hold the captured values; their meaning and required type differ per
     * case and are checked only by the casts in invoke.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(unused: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        // The leading Int parameter is ignored; kind and the three captures are stored as given.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same storage as the first constructor, with kind passed last instead of second.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixed to case 21. The title goes into first, state into second and onClick into third, which
     * is where case 21 reads them back before calling VideoHeader(state, onClick, title). The
     * trailing Int is ignored.
     */
    constructor(state: VideoScreenState, onClick: () -> Unit, title: String, unused: Int) {
        kind = 21
        second = state
        third = onClick
        first = title
    }

    /**
     * Needed because casts to function types such as () -> Unit and to ImmutableList<Any?> cannot
     * check their type arguments at runtime, so a lambda or list with the wrong element types
     * fails only later, when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            p1: Any?,
            p2: Any?,
    ): Any? {
        // Each branch casts its inputs first, so a wrong-typed capture throws before any work. A
        // lone p2 as Int line exists only as that check, since p2 is not read again in those
        // branches.
        return when (kind) {
            // The result of computeUnmuteAllDescription is discarded and Unit returned.
            0 -> {
                p2 as Int
                computeUnmuteAllDescription(
                        first as String,
                        second as String,
                        third as String,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            // Builds one tab per entry of holder.b, each cast to HelpInfoType and labelled through
            // TabLabelLambda. A tab is selected when its index equals the integer in pagerState.u.
            // For example, with pagerState.u at 2, only the third entry is selected.
            1 -> {
                val holder = first as com.google.firebase.messaging.h_2
                val pagerState = second as o0.c_2
                val scope = third as `is`.d0_2
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when composer.N returns true for bit 0 of changed and for
                // whether the low two bits differ from 2; otherwise composer.Q() runs instead. For
                // changed = 2 the arguments are 0 and false; for changed = 3 they are 1 and true.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    (holder.b as mr.b_2).forEachIndexed { index, item ->
                        val type = item as HelpInfoType
                        // The value is read as a Number and truncated by toInt, so a fractional
                        // 1.7 would select index 1.
                        val selected = index == (pagerState.u.value as Number).toInt()
                        // Uses or rather than ||, so all three composer checks run for every item
                        // whatever the earlier ones return.
                        val invalid = composer.h(scope) or composer.f(pagerState) or composer.d(index)
                        var onClick = composer.K()
                        // A new PagerTabClick is built only when a check on scope, pagerState or
                        // index reports true, or when the read value equals Composer.Empty. Otherwise
                        // the value returned by composer.K() is reused.
                        if (invalid || onClick == Composer.Empty) {
                            onClick = PagerTabClick(scope, index, 0, pagerState)
                            composer.h0(onClick)
                        }
                        o9_2.b(
                                selected,
                                onClick as () -> Unit,
                                null,
                                false,
                                q1.g_2.d(-152090038, TabLabelLambda(type, 11), composer),
                                0L,
                                0L,
                                composer,
                                24576,
                        )
                    }
                } else composer.Q()
                Unit
            }
            // Cases 2, 3, 8, 10, 11, 14, 16, 17, 19, 20, 22, 27 and 28 share this shape: the three
            // captures go to the callee in their stored order, then p1 as the Composer, then
            // i1.b_2.D(1).
            2 -> {
                p2 as Int
                AppTheme(
                        first as AppThemeUiState,
                        second as AppThemeCallbacks,
                        third as Modifier,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            3 -> {
                p2 as Int
                ListHintRow(
                        first as ListHint,
                        second as Modifier,
                        third as ListHintCallbacks,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            // Cases 4, 5, 12 and the else branch call a member of the captured first object, so
            // only second and third become arguments.
            4 -> {
                p2 as Int
                (first as DreamDiaryComponents).DreamDiaryItem(
                        second as DreamDiaryUiItem,
                        third as Modifier,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            5 -> {
                p2 as Int
                (first as DreamDiaryComponents).DreamTypeItem(
                        second as DreamType,
                        third as Modifier,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            6 -> {
                val dateSelectModelState = first as f0.i0_2
                val copyVersion1 = second as Ref.LongRef
                val dateQualityText =
                        third as n2.d_2
                val body = p1 as t_2
                val state =
                        p2 as a2.b_2

                o_2.f(dateSelectModelState).w(0L).let { selectedDate ->
                    if (!a2.b_2.b(selectedDate, copyVersion1.element)) {
                        val sign = a2.b_2.d(selectedDate, copyVersion1.element)
                        dateSelectModelState.I =
                                a2.b_2.e(dateSelectModelState.I, sign)
                    }
                    // Overwritten after the comparison, so the check above always compares against
                    // the value from the previous invocation.
                    copyVersion1.element = selectedDate
                    n2.e_2.a(dateQualityText, body, dateSelectModelState.I)

                    // Skipped entirely when F is null.
                    dateSelectModelState.F?.h(f0.n_2(state.a))
                }
                Unit
            }
            // Turns a running total p1 into a per-call delta; p2 is cast but unused.
            // previousUnspentDelta holds what earlier calls already consumed. For example, with
            // 10f stored and p1 = 14f, the delta is 4f. If the scroll step then yields 3f
            // consumed, 13f is stored and the next call starts from the leftover 1f.
            7 -> {
                val previousUnspentDelta = first as Ref.FloatRef
                val zoomThresholdLogic = second as f0.d2_2
                val axisHost = third as f0.b2_2

                val f = p1 as Float
                p2 as Float
                val unspentDelta = f - previousUnspentDelta.element

                val offset = zoomThresholdLogic.h(zoomThresholdLogic.d(unspentDelta))
                val scrollLogic = axisHost.a
                val consumedDelta = zoomThresholdLogic.d(
                        zoomThresholdLogic.g(scrollLogic.c(scrollLogic.k, offset, 1)),
                )
                // Only the consumed amount is added, so any unconsumed part reappears in the next
                // call's difference.
                previousUnspentDelta.element += consumedDelta
                Unit
            }
            8 -> {
                p2 as Int
                ReportsContent(
                        first as com.google.firebase.messaging.v_2,
                        second as ReportsActions,
                        third as Modifier,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            // Guarded by the same composer.N check as case 1. The animated content switches on
            // viewModel.screen, labelled LorsaZoPickerBottomSheet, with PickerContentLambda
            // building each screen.
            9 -> {
                val viewModel = first as LorsaZoPickerViewModel
                val listener = second as LorsaZoPickerListener
                val options = third as LorsaZoPickerOptions
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Must be a Screen; any other value in viewModel.screen throws here.
                    val screen = viewModel.screen.value as Screen
                    val invalid = composer.h(viewModel)
                    var transitionSpec = composer.K()
                    // PickerTransitionLambda(viewModel, 4) is rebuilt when composer.h(viewModel)
                    // is true or the read value equals Composer.Empty, and is stored through
                    // composer.h0.
                    if (invalid || transitionSpec == Composer.Empty) {
                        transitionSpec = PickerTransitionLambda(viewModel, 4)
                        composer.h0(transitionSpec)
                    }
                    androidx.compose.animation.a_2.a(
                            screen,
                            null,
                            transitionSpec as Function1<Any?, Any?>,
                            null,
                            "LorsaZoPickerBottomSheet",
                            null,
                            q1.g_2.d(-1744538408, PickerContentLambda(listener, viewModel, options, 1), composer),
                            composer,
                            1597440,
                            42,
                    )
                } else composer.Q()
                Unit
            }
            10 -> {
                p2 as Int
                CustomSoundItem(
                        first as CustomSoundUiItem,
                        second as CustomSoundItemActions,
                        third as Modifier,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            11 -> {
                p2 as Int
                SelectionSheet(
                        first as ImmutableList<Any?>,
                        second as () -> Unit,
                        third as (Any?) -> Unit,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            12 -> {
                p2 as Int
                (first as MorningDetailsCard).Content(
                        second as Modifier,
                        third as q1.b_2,
                        p1 as Composer,
                        i1.b_2.D(391),
                )
                Unit
            }
            // Sets up a node by hand, then runs an animated switch over item.intValue labelled
            // MorningDetailsAnimation. MorningDetailsPages renders each page from category and
            // onClick. The setup steps run in a fixed sequence: a0, then k(constructor) when S is
            // true or k0 otherwise, then measure policy, locals, key hash and modifier. The
            // content follows, and p(true) comes last.
            13 -> {
                val item = first as IntState
                val category = second as List<*>
                val onClick = third as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Full-width box node emitted inline around the animated content
                    val modifier = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f)
                    val measurePolicy = j0.p_2.d(Alignment.TopStart, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = v1.a_2.c(composer, modifier)
                    val constructor = k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, k.f)
                    i1.b_2.z(composer, localMap, k.e)
                    val setCompositeKeyHash = k.g
                    // The key hash is applied when S is true or when composer.K() returns
                    // something other than the current hash.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.z(composer, materializedModifier, k.d)
                    val page = item.intValue
                    var transitionSpec = composer.K()
                    // Unlike cases 1 and 9, no composer check precedes this, so
                    // TransitionSpecLambda(8) is built only when the read value equals
                    // Composer.Empty.
                    if (transitionSpec == Composer.Empty) {
                        transitionSpec = TransitionSpecLambda(8)
                        composer.h0(transitionSpec)
                    }
                    androidx.compose.animation.a_2.a(
                            page,
                            null,
                            transitionSpec as Function1<Any?, Any?>,
                            null,
                            "MorningDetailsAnimation",
                            null,
                            q1.g_2.d(-1558687830, MorningDetailsPages(category, 0, onClick), composer),
                            composer,
                            1597824,
                            42,
                    )
                    composer.p(true)
                } else composer.Q()
                Unit
            }
            14 -> {
                p2 as Int
                SourcePicker(
                        first as SourcePickerState,
                        second as (Any?) -> Unit,
                        third as (Any?) -> Unit,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            // Measures two slots with the same derived constraints. Slot 0 comes from content, and
            // slot 1 from a block built with useZebraBand and sessionRows. The layout size is the
            // per-field maximum over every placeable of both slots.
            15 -> {
                val content = first as q1.b_2
                val sessionRows = second as SlotSizes
                val useZebraBand = third as q1.b_2

                val scope = p1 as s1_2
                val constraints = p2 as l3.a_2
                // Every placeable in both slots is measured with these constraints, derived from
                // constraints.a by l3.a_2.a.
                val unspentConstraints = l3.a_2.a(constraints.a, 0, 0, 0, 0, 10)

                // Main slot: placeable paired with its measurable's layout id
                val placeables = scope.p(0, content)
                        .map { it.y(unspentConstraints) to androidx.compose.ui.layout.v_2.i(it) }
                // Keeps only placeables whose measurable yields a non-null id, mapping each id to
                // a_3 in the high 32 bits and b in the low 32. For example, 300 and 40 pack to
                // (300 shl 32) or 40. If an id repeats, associate keeps the last one.
                val layoutId = placeables
                        .filter { it.second != null }.associate {
                            val (placeable, id) = it

                            id to
                                    l3.l_2((placeable.a_3.toLong() shl 32) or (placeable.b.toLong() and 0xffffffffL))
                        }
                // Assigned before slot 1 is subcomposed, and the slot 1 block is handed
                // sessionRows, so this pass's sizes are already stored when that block is created.
                sessionRows.sizes = layoutId

                val additional = scope.p(
                        1,
                        q1.b_2(2001185776, n0_2(14, useZebraBand, sessionRows), true),
                ).map { it.y(unspentConstraints) }
                // Slot 0 placeables come first, then slot 1, and PlaceAllLambda receives them in
                // that order.
                val base = placeables.map { it.first } + additional

                // Packed (width shl 32 | height) of the largest placeable in each dimension
                val size = base
                        .fold(0L) { acc, element ->
                            (Math.max((acc shr 32).toInt(), element.a_3).toLong() shl 32) or
                                    (Math.max((acc and 0xffffffffL).toInt(), element.b).toLong() and 0xffffffffL)
                        }

                // This case returns the result of MeasureScope.f0 instead of Unit.
                MeasureScope.f0(scope, (size shr 32).toInt(), (size and 0xffffffffL).toInt(), PlaceAllLambda(base, size, scope))
            }
            16 -> {
                p2 as Int
                OptionsSheet(
                        first as OptionsUiState,
                        second as OptionsActions,
                        third as SheetState,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            17 -> {
                p2 as Int
                RecordingFileItem(
                        first as File,
                        second as (Any?) -> Unit,
                        third as (Any?) -> Unit,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            18 -> {
                p2 as Int
                // Same shape as the D(1) cases, but the last argument is i1.b_2.D(385).
                s0.i0_2.f(first as Modifier, second as w2_2, third as q1.b_2, p1 as Composer, i1.b_2.D(385))
                Unit
            }
            19 -> {
                p2 as Int
                OptionItemSheet(
                        first as OptionItem,
                        second as OptionItemActions,
                        third as SheetState,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            20 -> {
                p2 as Int
                PageList(
                        first as List<*>,
                        second as androidx.compose.foundation.layout.PaddingValues,
                        third as (Any?) -> Unit,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            // Reads the captures out of stored order, matching the dedicated constructor: state
            // from second, onClick from third, title from first.
            21 -> {
                p2 as Int
                VideoHeader(
                        second as VideoScreenState,
                        third as () -> Unit,
                        first as String,
                        p1 as Composer,
                        i1.b_2.D(3073),
                )
                Unit
            }
            22 -> {
                p2 as Int
                VideoActions(
                        first as () -> Unit,
                        second as VideoActionsState,
                        third as Modifier,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            23 -> {
                p2 as Int
                VideoPlayer(
                        first as Modifier,
                        second as () -> Unit,
                        third as VideoPlayerScale,
                        p1 as Composer,
                        i1.b_2.D(3121),
                )
                Unit
            }
            // Returns a value rather than Unit; p2 is cast to String but not used.
            24 -> {
                val key = first as String
                val defaultValue = second as IntIdentifiable
                val lookup = third as IdLookup

                val preferences = p1 as SharedPreferences
                p2 as String

                // Stored id resolved back to its value, falling back to the default
                lookup.fromId(preferences.getInt(key, defaultValue.id)) ?: defaultValue
            }
            25 -> {
                p2 as Int
                MicPermissionContent(
                        first as MicPermissionUiState,
                        second as q1.b_2,
                        third as q1.b_2,
                        p1 as Composer,
                        i1.b_2.D(433),
                )
                Unit
            }
            // Sets the tone on source and notifies tracker.listener before accumulating; p1 is
            // cast to FloatArray but not read.
            26 -> {
                val source = first as ToneSource
                val tone = second as Tone
                val tracker = third as ToneEnergyTracker
                p1 as FloatArray
                val toneEnergy = p2 as ToneEnergy

                source.setTone(tone)
                tracker.listener.onToneEnergy(source, toneEnergy)

                // Adds this energy sample to the current accumulator, if any
                val accumulators = tracker.accumulators
                // If accumulators is null, or getOrNull finds nothing at currentIndex, only the
                // listener sees the sample. Otherwise an entry with sum 1.5 and count 2 becomes
                // sum 1.5 plus this energy, with count 3.
                if (accumulators != null) {
                    val current = accumulators.getOrNull(tracker.currentIndex)
                    if (current != null) {
                        current.sum += toneEnergy.energy.toDouble()
                        current.count += 1L
                    }
                }
                Unit
            }
            27 -> {
                p2 as Int
                AnnotatedTextBlock(
                        first as androidx.compose.ui.text.AnnotatedString,
                        second as TextBlockStyle,
                        third as Modifier,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            28 -> {
                p2 as Int
                PagerIndicator(
                        first as o0.a0_2,
                        second as Modifier,
                        third as PagerIndicatorStyle,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
            else -> {
                p2 as Int
                (first as UpgradeSubscriptionSection).Item(
                        second as UpgradeSubscriptionUiItem,
                        third as () -> Unit,
                        p1 as Composer,
                        i1.b_2.D(1),
                )
                Unit
            }
        }
    }
}
