// Branches of ComposeLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ComposeLambda.kt, with the imports that only they use; the others are ComposeLambda.kt's.
package app.ui.composables

import alert.FeatureAlertFragment
import android.content.Context
import android.graphics.RectF
import androidx.compose.foundation.text.selection.a0_2
import androidx.compose.foundation.text.selection.p_2
import androidx.compose.foundation.text.selection.s1_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.a5_2
import androidx.compose.material3.d5_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.p0_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.input.pointer.t_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.q0_2
import b2.m0_2
import b2.v0_2
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.ui.profile.calibration.CalibrationAudioType
import com.dorbenor.app.ui.profile.howtouse.HelpInfoType
import com.dorbenor.app.ui.profile.importaudio.ImportAudioFragment
import com.dorbenor.ui.bar.ActionBarButtons
import app.gesture.v1_2
import app.gesture.w1_2
import app.ui.flow.q_2
import androidx.compose.runtime.Composer
import importaudio.ImportAudioScreen
import app.callbacks.RecordingViewModel
import `is`.f0_2
import `is`.m_2
import kotlin.jvm.internal.Ref
import app.recording.SoundCategoryAnalyzer
import app.recording.SoundClassification
import referral.ReferralAlert
import referral.ReferralAlertState
import app.ui.screens.ComposeSwitchLambda
import app.section.EventHandler
import section.renderSocialButton
import app.tortavio.SoundsViewModel
import t1.d0_2
import app.theme3.ThemeUtils
import androidx.compose.runtime.MutableState

            /**
             * Kind 27 ignores both arguments and only runs the captured s0.t_2 through invoke.
             */
            27 -> {
                val c = captured as s0.t_2
                c.invoke()
                Unit
            }
            11 -> {
                val c = captured as HelpInfoType
                val composer = arg1 as Composer
                val changed = (arg2 as Int) and 3 != 2
                if (composer.N(arg2 and 1, changed)) {
                    // The title text is looked up from the help type's titleRes through the
                    // composer, then handed to ua_2.d with every other slot passed as 0, null or
                    // false.
                    a.a_2.P(c.titleRes, composer).let { text ->
                        ua_2.d(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    }
                } else {
                    composer.Q()
                }
                Unit
            }
            10 -> {
                val c = captured as androidx.compose.ui.graphics.vector.ImageVector
                val composer = arg1 as Composer
                val changed = (arg2 as Int) and 3 != 2
                if (composer.N(arg2 and 1, changed)) {
                    // The captured ImageVector goes through h2.b_2.b with the composer before
                    // reaching m4_2.a, and no description is passed.
                    m4_2.a(h2.b_2.b(c, composer), null, null, 0L, composer, 56, 12)
                } else {
                    composer.Q()
                }
                Unit
            }
            1 -> {
                val c = captured as s1_2
                val menuScope = arg1 as u0.a_2
                val context = arg2 as Context
                val selection = c.e()
                // When c.e() returns null, both the first and the second selection values are
                // passed as null rather than skipped; the call happens either way.
                a0_2.a(menuScope, context, false, selection?.first, selection?.second, c.w_3, a8.r_2(5, c, context))
                Unit
            }
            22 -> {
                val c = captured as v1.e_2
                androidx.compose.ui.unit.IntOffset(c.a(0L, (arg1 as l3.l_2).a, (arg2 as LayoutDirection)))
            }
            21 -> {
                val c = captured as v1.d_2
                val size = arg1 as l3.l_2
                // Kind 21 passes the upper 32 bits of size.a to c.a and puts the result in the
                // upper half of the IntOffset, with the lower half 0; for example, a result of 12
                // packs as 12 shl 32.
                val x = c.a(0, (size.a shr 32).toInt(), (arg2 as LayoutDirection))
                androidx.compose.ui.unit.IntOffset((x.toLong() shl 32) or (0L and 0xffffffffL))
            }
            3 -> {
                val c = captured as MutableState<v0_2>
                val contentRect = arg1 as l3.k
                val contentRect2 = arg2 as l3.k
                a5_2.a
                // Horizontal pivot: centre of the overlap relative to the second rect's width.
                val pivotX = if (contentRect2.a < contentRect.c) {
                    // Take contentRect with a=0 and c=100, and contentRect2 with a=50, c=150 and
                    // d()=100. The overlap runs from 50 to 100, so pivotX = ((100 + 50) / 2 - 50)
                    // / 100 = 0.25. The sum is halved in Int arithmetic, so an odd sum such as 151
                    // rounds down to 75. A second rect whose c is not past the first's a gives
                    // 1.0, and one whose a is at or past the first's c gives 0.0.
                    if (contentRect2.c <= contentRect.a) {
                        1.0f
                    } else if (contentRect2.d() != 0) {
                        val max = maxOf(contentRect.a, contentRect2.a)
                        ((minOf(contentRect.c, contentRect2.c) + max) / 2 - contentRect2.a).toFloat() / contentRect2.d()
                    } else {
                        0.0f
                    }
                } else {
                    0.0f
                }
                // Vertical pivot: centre of the overlap relative to the second rect's height.
                val pivotY = if (contentRect2.b < contentRect.d) {
                    // pivotY follows the same scheme with fields b and d and divides by b(), but
                    // its inner test is written the other way round: a second rect whose d is not
                    // past the first's b gives 1.0.
                    if (contentRect2.d > contentRect.b) {
                        if (contentRect2.b() != 0) {
                            val max = maxOf(contentRect.b, contentRect2.b)
                            ((minOf(contentRect.d, contentRect2.d) + max) / 2 - contentRect2.b).toFloat() / contentRect2.b()
                        } else {
                            0.0f
                        }
                    } else {
                        1.0f
                    }
                } else {
                    0.0f
                }
                // Writing c.value is the only output of kind 3, which returns Unit.
                c.value = v0_2(m0_2.i(pivotX, pivotY))
                Unit
            }
            4 -> captured
            0 -> {
                val c = captured as ComposeScreens
                // Kinds 0, 5, 9, 15 and 28 each hand the composer and i1.b_2.D(1) to a single call
                // on or with captured, and return Unit.
                c.Content(i1.b_2.D(1), arg1 as Composer)
                Unit
            }
            6 -> {
                val c = captured as SheetState
                val sheetSize = arg1 as l3.l_2
                val fullHeight = l3.a_2.g((arg2 as l3.a_2).a).toFloat()
                val anchors = LinkedHashMap<SheetValue, Float>()
                var target = SheetValue.Hidden
                anchors[target] = fullHeight
                // With fullHeight 2000, a sheet whose low 32 bits give 1200 gets PartiallyExpanded
                // at 1000, since 1200 > 1000, and Expanded at 2000 - 1200 = 800. The
                // PartiallyExpanded anchor is left out whenever c.a is true.
                if ((sheetSize.a and 0xffffffffL).toInt() > fullHeight / 2 && !c.a) {
                    anchors[SheetValue.PartiallyExpanded] = fullHeight / 2.0f
                }
                val sheetHeight = (sheetSize.a and 0xffffffffL).toInt()
                // A sheet height of 0 adds no Expanded anchor and leaves Hidden alone, and a sheet
                // taller than fullHeight puts Expanded at 0 because of maxOf.
                if (sheetHeight != 0) {
                    anchors[SheetValue.Expanded] = maxOf(0.0f, fullHeight - sheetHeight)
                }
                val draggableAnchors = p0_2(anchors)
                // Keep the current value if it is still an anchor, otherwise fall back.
                when ((c.d.h.value as SheetValue).ordinal) {
                    // target starts as Hidden, so ordinal 0 ends on Hidden, as does any ordinal
                    // whose anchor is absent.
                    0 -> {}
                    1 -> {
                        if (anchors.containsKey(SheetValue.Expanded)) {
                            target = SheetValue.Expanded
                        }
                    }
                    // Ordinal 2 falls back to Expanded when PartiallyExpanded was not added, and
                    // to Hidden when neither anchor was added.
                    2 -> {
                        if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                            target = SheetValue.PartiallyExpanded
                        } else if (anchors.containsKey(SheetValue.Expanded)) {
                            target = SheetValue.Expanded
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The result is a Pair of the anchors built from the map and the chosen target.
                draggableAnchors to target
            }
            5 -> {
                val c = captured as d5_2
                c.a(i1.b_2.D(1), arg1 as Composer)
                Unit
            }
            9 -> {
                val c = captured as ActionBarButtons
                c.Divider(i1.b_2.D(1), arg1 as Composer)
                Unit
            }
            7 -> {
                val c = captured as q0_2
                val rectF = arg1 as RectF
                val rectF2 = arg2 as RectF
                val rect = m0_2.A(rectF)
                val rect2 = m0_2.A(rectF2)
                // When c.a equals 0, the result is whatever rect.g(rect2) gives; any other value
                // of c.a tests only the centre point.
                when (c.a) {
                    0 -> rect.g(rect2)
                    else -> {
                        // Whether the centre of the first rect lies inside the second.
                        val center = rect.b()
                        // An x equal to rect2.c or a y equal to rect2.d counts as outside, while
                        // an x equal to rect2.a or a y equal to rect2.b counts as inside.
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        (x >= rect2.a) and (x < rect2.c) and (y >= rect2.b) and (y < rect2.d)
                    }
                }
            }
            28 -> {
                val c = captured as ReferralAlertState
                ReferralAlert(c, arg1 as Composer, i1.b_2.D(1))
                Unit
            }
            8 -> {
                val c = captured as CalibrationAudioType
                val composer = arg1 as Composer
                val changed = (arg2 as Int) and 3 != 2
                if (composer.N(arg2 and 1, changed)) {
                    // The enum constant's name is shown as the text, so renaming a
                    // CalibrationAudioType constant changes what appears on screen.
                    val text = c.name
                    ua_2.d(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            12 -> {
                val c = captured as Ref.FloatRef
                val change = arg1 as t_2
                val floatValue = arg2 as Float
                // change.a() runs first on each call, and c.element ends up holding the float from
                // the most recent call.
                change.a()
                c.element = floatValue
                Unit
            }
            15 -> {
                val c = captured as EventHandler
                renderSocialButton(c, arg1 as Composer, i1.b_2.D(1))
                Unit
            }
            25 -> {
                val c = captured as SoundsViewModel
                val resId = arg1 as Int
                val isPlaying = arg2 as Boolean
                val items = c.soundStore.soundItems.value as List<SoundUiItem>
                val item = items.firstOrNull { soundItem ->
                    val resIds = soundItem.fallbackSound?.audioResIds ?: soundItem.sound.audioResIds
                    resId in resIds
                }
                // With no matching item nothing changes, and only the first match is updated even
                // if several items hold resId.
                item?.playing?.value = isPlaying
                Unit
            }
            17 -> {
                val c = captured as i1.w1_2
                val changed = arg1 as Set<*>
                var continuation: Any? = null
                // The continuation is taken inside the lock on c.b but resumed only after the lock
                // is released.
                synchronized(c.b) {
                    // Changes are recorded only when the state is Idle or later in
                    // Recomposer.State's order. Otherwise the set is dropped, continuation stays
                    // null and nothing is resumed.
                    if ((c.t.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val invalidations = c.g
                        if (changed is k1.h_2<*>) {
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            // Walks the packed metadata groups; a byte below 0x80 marks a filled slot.
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                                        // count is 8 for every group before the last and 7 for the
                                        // last. With i below lastIndex, i - lastIndex is negative,
                                        // its inv() is non-negative and ushr 31 gives 0; at i ==
                                        // lastIndex, inv() of 0 is -1 and ushr 31 gives 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // Elements that are d0_2 are recorded only when f(1)
                                                // is true; every other element is recorded as it is.
                                                if (element !is d0_2 || element.f(1)) {
                                                    invalidations.d(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group that yields fewer than 8 slots is the last one,
                                        // so the walk stops after it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Any other Set is walked directly, with the same d0_2 filter as the
                            // packed path.
                            for (element in changed) {
                                if (element is d0_2 && !element.f(1)) {
                                    continue
                                }
                                invalidations.d(element)
                            }
                        }
                        // c.w() is called once per accepted change set, and a null result means
                        // there is no continuation to resume.
                        continuation = c.w()
                    }
                }
                if (continuation != null) {
                    (continuation as m_2<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            19 -> {
                val c = captured as SoundCategoryAnalyzer
                val index = arg1 as Int
                val classification = arg2 as SoundClassification
                // index must lie within peaks; each call overwrites that one entry with 1.0 or
                // 0.0.
                c.peaks[index] = if (classification.isInteresting) 1.0f else 0.0f
                Unit
            }
            2 -> {
                val c = captured as LayoutCoordinates
                val left = arg1 as p_2
                val right = arg2 as p_2
                val coordinatesLeft = left.c()
                val coordinatesRight = right.c()
                // A side without coordinates counts as offset 0L, with both halves zero, so it
                // compares as if both of its positions were 0.
                val offsetLeft = if (coordinatesLeft != null) c.f(coordinatesLeft, 0L) else 0L
                val offsetRight = if (coordinatesRight != null) c.f(coordinatesRight, 0L) else 0L
                // Orders by vertical position first, then by horizontal position.
                val yLeft = (offsetLeft and 0xffffffffL).toInt()
                val yRight = (offsetRight and 0xffffffffL).toInt()
                // The comparison uses x only when the two y floats are equal: y values of 40 and
                // 40 compare by x, while 40 and 41 ignore x.
                if (Float.fromBits(yLeft) == Float.fromBits(yRight)) {
                    ir.c_2.a(Float.fromBits((offsetLeft shr 32).toInt()), Float.fromBits((offsetRight shr 32).toInt()))
                } else {
                    ir.c_2.a(Float.fromBits(yLeft), Float.fromBits(yRight))
                }
            }
            18 -> {
                val c = captured as ks.g_2<Any?>
                val changed = arg1 as Set<*>
                // Kind 18 calls c.h with the whole changed set at most once, as soon as one
                // element qualifies, and it tests d0_2 elements with f(4) rather than f(1).
                if (changed is k1.h_2<*>) {
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is d0_2 || element.f(4)) {
                                            c.h(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A packed set with no qualifying element returns without calling c.h.
                    return Unit
                }
                val iterable = changed as Iterable<*>
                // An empty collection returns at once, while an iterable that is not a Collection
                // goes straight to the loop.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                for (element in iterable) {
                    if (element is d0_2 && !element.f(4)) {
                        continue
                    }
                    c.h(changed)
                    return Unit
                }
                Unit
            }
            23 -> {
                val c = captured as FeatureAlertFragment
                val composer = arg1 as Composer
                val changed = (arg2 as Int) and 3 != 2
                if (composer.N(arg2 and 1, changed)) {
                    // requireArguments throws when the fragment has no arguments, and the cast
                    // throws when PAGE is absent or is not a FeatureAlertPage.
                    val page = c.requireArguments().getSerializable("PAGE") as FeatureAlertPage
                    ThemeUtils.ThemedPreview(
                        q1.g_2.d(
                            -974333055,
                            ComposeSwitchLambda(26, page, c),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            16 -> {
                val c = captured as q_2
                // The three type checks are independent, so an object that matches several of them
                // goes through each matching step in order.
                if (arg2 is i1.j_2) {
                    // The observer collection in c.t is created on the first i1.j_2 and reused
                    // after that; every such object is added to it and also passed to b on c.i.
                    var observers = c.t as w.q0_2<Any?>?
                    if (observers == null) {
                        w.c1_2.a
                        observers = w.q0_2<Any?>()
                        c.t = observers
                    }
                    observers.j(arg2)
                    (c.i as k1.e_2<Any?>).b(arg2)
                }
                if (arg2 is i1.z1_2) {
                    c.e(arg2)
                }
                if (arg2 is ScopeUpdateScope) {
                    arg2.d()
                }
                Unit
            }
            14 -> {
                val c = captured as ImportAudioFragment
                val viewModel = c.viewModel
                val composer = arg1 as Composer
                val changed = (arg2 as Int) and 3 != 2
                if (composer.N(arg2 and 1, changed)) {
                    // viewModel.value is cast to RecordingViewModel, and both its uiState and the
                    // view model itself go to ImportAudioScreen.
                    val state = viewModel.value as RecordingViewModel
                    ImportAudioScreen(
                        state.uiState,
                        state,
                        composer,
                        0
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            13 -> {
                val c = captured as w1_2
                f0_2.D(
                    c.I0(),
                    null,
                    v1_2(c, arg1 as Float, arg2 as Float, null),
                    3
                )
                // Kind 13 returns true whatever f0_2.D does with the new v1_2, which carries c and
                // both Float arguments.
                true
            }
