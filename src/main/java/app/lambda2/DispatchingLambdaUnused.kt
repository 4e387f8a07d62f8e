// Branches of DispatchingLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from DispatchingLambda.kt, with the constructors and imports that only they use.
package app.lambda2

import alarmsounds.AlarmSoundsRepo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.f2_2
import androidx.compose.material3.n9_2
import androidx.compose.ui.layout.d1
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.n0_2
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.x_2
import androidx.viewpager2.widget.ViewPager2
import capture.AudioCapture
import clock.Clocks
import com.google.protobuf.e1
import com.caltevex.dsp.core.model.DSPProfile
import com.dorbenor.app.model.sound.AlarmSound
import com.dorbenor.app.model.sound.GentleAwakeningSound
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.log.common.header.LogHeaderView
import com.dorbenor.app.ui.model.CustomSoundUiItem
import com.dorbenor.app.ui.track.TrackWidgetsDefaults
import app.audiofiles.DebugAudioActions
import app.ralvonex.ChartSeries
import app.ralvonex.RalvoNexModels
import dsp.DspLoader
import dspcore.DspProcessor
import dspcore.DspRecorder
import dspcore.DspResult
import effects.ActionItem
import app.callbacks.SwitchFunction1
import events.SingleLiveEvent
import app.holder.h1_2
import androidx.compose.runtime.MutableState
import inference.MlModel
import app.insights.InsightsItemAction
import kotlin.jvm.internal.Ref
import l0.t_2
import listcontent.ListContentType
import app.help.ui.ListItemContent
import app.dashboard.UiState
import app.memo.MemoizedValue
import morning.MorningScreenActions
import app.chartui.MorningViewModel
import app.layout.MeasuredInput
import nightscreen.ScrollClipState
import app.onboarding.model.OnboardingUiState
import app.onboarding.ActionHandler
import app.onboarding.OnboardingContentRenderer
import prefs.MeSettings
import app.bedtime.reminder.ReminderActions
import app.bedtime.reminder.ReminderFormState
import app.ui.generated.j1_2
import app.ui.generated.k1_2
import app.ui.generated.o0_2
import app.settings.SettingsStore
import app.main.screen.MutableSettingsState
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.sound.SoundEntry
import app.settings3.TitledToggleItem
import toggles.ToggleEvent
import app.settings3.ToggleItem
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Each invoke(p1) runs the branch chosen by kind on two captured values, first and second, plus
 * the call argument. Each branch casts those to the types it needs. Kinds 0 to 28 are handled
 * except 16. Kind 16, like any value outside that range, throws IllegalArgumentException.
 */
class DispatchingLambdaUnused(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Only branch 1 reads values in this order. The mixer view model goes into first and the
     * soundscape state into second.
     */
    constructor(composer: SoundScapeState, source: SoundscapeMixerViewModel) : this(
        kind = 1,
        first = source,
        second = composer,
    )

    /**
     * Branch 21 reads the annotated text from first and the holder from second, which is where
     * this constructor puts them.
     */
    constructor(stateHolder: k1_2, text: androidx.compose.ui.text.e_2<*>, holder: o0_2) : this(
        kind = 21,
        first = text,
        second = holder,
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The new volume is the old one plus delta, clamped to 0..1. For example, 0.9 + 0.2
            // gives 1.0, and 0.1 - 0.3 gives 0.
            0 -> {
                val shared = first as SoundscapeMixerViewModel
                val item = second as CustomSoundUiItem
                val delta = p1 as Float

                val vm = shared as AlarmViewModel
                vm.setItemVolume(item, (item.getVolume() + delta).coerceIn(0f, 1f))

                return Unit
            }
            // Emits one item per visible sound, using a content lambda keyed by the fixed number
            // shown. The lambda captures the state and the view model.
            1 -> {
                val r = second as SoundScapeState
                val s = first as SoundscapeMixerViewModel
                val g = p1 as m0.g_2
                m0.g_2.q(
                    g,
                    r.visibleSounds.size,
                    q1.b_2(-1105612654, InsightsItemAction(8, r, s), true),
                )
                return Unit
            }
            // Each block's width is truncated to Int and measured from a running offset, and block
            // ids count up from line.a. For example, with line.a = 4 and widths 10.7 and 20.2, the
            // result is (4, a(0, 10)) and (5, a(10, 20)). The result holds exactly one pair per
            // block.
            2 -> {
                val layout = first as m0.w_2
                val measure: m0.r_2 = second as m0.l_2
                val line = layout.b(p1 as Int)
                var blockID = line.a
                val blocks = line.b
                val result = ArrayList<Pair<Int, l3.a_2>>(blocks.size)
                var widthConsumed = 0
                for (index in 0 until blocks.size) {
                    val width = (blocks[index] as m0.b_2).a.toInt()
                    result.add(blockID to l3.a_2(measure.a(widthConsumed, width)))
                    blockID++
                    widthConsumed += width
                }
                return result
            }
            // The width is looked up by block id. The block is then laid out at offset 0, using
            // that width and the scope's e.
            3 -> {
                val measure: m0.r_2 = first as m0.l_2
                val scope = second as m0.k

                val blockID = p1 as Int
                val secondWidth = measure.e.e(blockID)

                return scope.J0(
                    blockID,
                    0,
                    secondWidth,
                    scope.e,
                    measure.a(0, secondWidth),
                )
            }
            // The value is written under valueKey before applyValue sees the same persistence.
            // Unlike most branches, this one returns null.
            4 -> {
                val me = first as MeSettings
                val v = second as String
                val persistence = p1 as e5.b_2
                persistence.d(MeSettings.valueKey, v)
                me.applyValue(persistence, v)
                return null
            }
            // Emits one list item per entry in ms.primary. Each item uses ListContentType(items,
            // 1) and content built from the same list and the model.
            5 -> {
                val ms = first as MutableSettingsState
                val vact = second as MlModel
                val pl = p1 as t_2
                val items = ms.primary.value as List<*>
                pl.c(
                    items.size,
                    null,
                    ListContentType(items, 1),
                    q1.b_2(802480018, ListItemContent(1, items, vact), true),
                )
                return Unit
            }
            6 -> {
                // Hands second to cs.c first, and then returns an ActionItem wrapping both values.
                val cs = first as n0.q0_2
                cs.c.i(second)
                return ActionItem(2, cs, second)
            }
            // Rebuilds the n0.q0_2 from the restored map together with the captured holder and
            // factory.
            7 -> {
                val holder = first as s1.h_2
                val factory = second as s1.f_2
                val restored = p1 as Map<*, *>
                return n0.q0_2(holder, restored, factory)
            }
            // Flag a on the scope is true only while the f2_2 built from the list does its
            // placements. It is reset to false right after.
            8 -> {
                val f = first as MutableState<*>
                val a = second as ArrayList<*>
                val sc = p1 as d1
                val e = f2_2(1, a)
                sc.a = true
                e.invoke(sc)
                sc.a = false
                // Read the state so that placement observes it.
                f.value
                return Unit
            }
            // Records the rating in three places. First, the sound's id is added to the rated set
            // for its type. Second, an event named from the category and the rating is logged,
            // such as "alarm_liked" or "gentle_awakening_disliked". Third, the thumb shown for it
            // is updated. A sound that is neither type gets only the thumb update.
            9 -> {
                val actions = first as MorningScreenActions
                val s = second as SoundEntry
                val l = p1 as Boolean
                val ms = actions as MorningViewModel
                val settings = ms.settings
                val isGentleAwakening = s is GentleAwakeningSound
                if (isGentleAwakening) {
                    val store = settings as SettingsStore
                    store.ratedGentleAwakeningSoundIds =
                        store.ratedGentleAwakeningSoundIds + (s as GentleAwakeningSound).id
                } else if (s is AlarmSound) {
                    val store = settings as SettingsStore
                    store.ratedAlarmSoundIds = store.ratedAlarmSoundIds + s.id
                }

                val analytics = ms.analytics
                val rating = if (l) "liked" else "disliked"
                val category = when {
                    s is AlarmSound -> "alarm"
                    isGentleAwakening -> "gentle_awakening"
                    else -> null
                }
                if (category != null) {
                    analytics.tracker.logEvent(category + "_" + rating, SwitchFunction1(s, 11))
                }

                val sv = ms.soundRatings
                val ratings = (sv.thumbs as h1_2<Any?>).value as kotlinx.collections.immutable.ImmutableList<*>
                // Only the entry whose first value equals the sound gets UP or DOWN. Every other
                // pair is kept as it is, so list order and length do not change.
                val updated = ratings.map { entry ->
                    val pair = entry as Pair<*, *>
                    if (pair.first == s) {
                        pair.first to if (l) TrackWidgetsDefaults.Thumb.UP else TrackWidgetsDefaults.Thumb.DOWN
                    } else {
                        pair
                    }
                }
                (sv.thumbs as h1_2<Any?>).value = lf.u_2.W(updated)
                return Unit
            }
            10 -> {
                val s = first as MemoizedValue
                val cm = second as RalvoNexModels
                val d = p1 as d2.d_2
                // The series list is memoized on the size from d.g(). The stroke width is d.g0(2).
                val seriesList = s.compute(arrayOf<Any?>(a2.e_2(d.g())), n0.r0_2(10, cm, d)) as List<*>
                val strokeWidth = d.g0(2)
                for (item in seriesList) {
                    val series = item as ChartSeries
                    for (point in series.points) {
                        val offset = (point as a2.b_2).a
                        // 0: vertical line down to the bottom edge, 1: segment, 3: single point
                        when (series.type.ordinal) {
                            // The line runs from the point down to the bottom edge at the same x.
                            // The x comes from the high 32 bits of the offset, and the bottom from
                            // the low 32 bits of the size. For example, a point (12, 30) on a
                            // surface 200 high draws to (12, 200). Ordinals other than 0, 1 and 3
                            // draw nothing.
                            0 -> {
                                val x = Float.fromBits((offset shr 32).toInt())
                                val bottom = Float.fromBits((d.g() and 0xffffffffL).toInt())
                                activity.backpress.L(
                                    series.color,
                                    offset,
                                    (x.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                                    strokeWidth,
                                )
                            }
                            1 -> TODO("ChartType.SEGMENT")
                            3 -> activity.backpress.V(listOf(a2.b_2(offset)), series.color, strokeWidth)
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val ts = first as (Any?) -> Any?
                val t = second as ToggleItem
                val l = p1 as Boolean
                // Passes the item's id and the new checked value to the callback as one
                // ToggleEvent.
                ts.invoke(ToggleEvent((t as TitledToggleItem).id, l))
                return Unit
            }
            12 -> {
                val f = first as LogHeaderView
                val v = second as ViewPager2
                val i = p1 as Int
                // Selects the header tab first and then moves the pager to the same index, so both
                // always show page i. The pager scroll is smooth.
                f.binding.selector.select(i, true)
                v.setCurrentItem(i, true)
                return Unit
            }
            13 -> {
                val s = first as MutableState<*>
                val t = second as MutableState<*>
                val d = p1 as androidx.compose.ui.node.n0_2
                // With no visible items, the content is drawn without a clip.
                if ((s.value as LazyListState).g().k.isEmpty()) {
                    d.b()
                } else {
                    // Clip the content above the current top offset.
                    val top = (t.value as ScrollClipState).offset.current()
                    val drawScope: d2.d_2 = d.a
                    val canvasScope: d2.b_2 = d.a
                    // Width comes from the high 32 bits of the size and height from the low 32
                    // bits. The clip rectangle runs from top down to height across the full width.
                    val width = Float.fromBits((drawScope.g() shr 32).toInt())
                    val height = Float.fromBits((canvasScope.g() and 0xffffffffL).toInt())
                    val context = canvasScope.b
                    val previousSize = context.n()
                    context.i().i()
                    try {
                        (context.b as com.google.firebase.messaging.h_2).e(0f, top, width, height, 1)
                        d.b()
                    } finally {
                        // The canvas state saved before clipping is restored in finally, so the
                        // clip is removed even if drawing throws.
                        e1.B(context, previousSize)
                    }
                }
                return Unit
            }
            14 -> {
                val s = first as x_2
                val m = second as MeasuredInput
                val d = p1 as d2.d_2

                // Draws using the input style's color and the size from d.l0().i(). The three
                // nulls and the final 60 are passed unchanged.
                x_2.j(s, d.l0().i(), m.style.color(), null, null, null, 60)

                return Unit
            }
            15 -> {
                val d = first as AlarmSoundsRepo
                val s = second as DebugAudioActions
                val l = p1 as t_2
                // Emits one item per sound in the repository list. Each item's content captures
                // the repository and the debug actions.
                t_2.a(
                    l,
                    (d.sounds as SnapshotStateList<*>).size,
                    null,
                    null,
                    q1.b_2(-1528159318, InsightsItemAction(11, d, s), true),
                    6,
                )
                return Unit
            }
            17 -> {
                val r = first as (Any?) -> Any?
                val segment = second as SleepStageSegmentWrapper
                val t = p1 as Float
                // The comparison is strict. If r returns 3.5 for the segment, t = 2 gives true and
                // t = 3.5 gives false.
                return t < (r.invoke(segment) as Number).toFloat()
            }

            18 -> {
                val previous = first as TextFieldValue
                val onChange = second as (Any?) -> Any?
                val value = p1 as TextFieldValue
                // The callback fires only when the new value is not equal to the previous one, so
                // repeated identical values cause no update.
                if (previous != value) {
                    onChange.invoke(value)
                }
                return Unit
            }

            19 -> {
                val i = first as List<*>
                val a = second as n9_2
                val h = p1 as d1
                // A null result places nothing. A pair with no position lambda is placed at 0L.
                val placements = s0.i0_2.l(i, a.b as Function0<*>)
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val pair = placements[index] as Pair<*, *>
                        val position = pair.second as Function0<*>?
                        d1.k(
                            h,
                            pair.first as androidx.compose.ui.layout.Placeable,
                            if (position != null) (position.invoke() as l3.j_2).a else 0L,
                        )
                    }
                }
                return Unit
            }

            20 -> {
                val s = first as MutableState<*>
                val l = second as MutableInteractionSource
                // Wraps the state and interaction source in an ActionItem of kind 6. Nothing is
                // placed or invoked here.
                return ActionItem(6, s, l)
            }

            21 -> {
                val textState = first as androidx.compose.ui.text.e_2<*>
                val stateHolder = (second as o0_2).b
                val holder = p1 as s0.r0_2

                // Bits of h() choose the layers: 1 adds the focused style, 2 the hovered style and
                // 4 the pressed style. Each chosen layer is merged over the style built so far,
                // starting from the base style. For example, h() = 5 merges the focused and
                // pressed styles onto the base and skips the hovered one. With no bits set, the
                // pressed value, null, is passed on.
                val input = textState.a as androidx.compose.ui.text.u_2
                val baseStyle = input.b()?.a
                var focusedStyle: n0_2? =
                    if (stateHolder.h().and(1) != 0) input.b()?.b else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.d(focusedStyle)
                }
                var hoveredStyle: n0_2? =
                    if (stateHolder.h().and(2) != 0) input.b()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.d(hoveredStyle)
                }
                val pressedStyle: n0_2? =
                    if (stateHolder.h().and(4) != 0) input.b()?.d else null
                val concatenatedStyle =
                    if (hoveredStyle != null) hoveredStyle.d(pressedStyle) else pressedStyle

                val requireText = Ref.BooleanRef()
                holder.b = holder.a.b(
                    androidx.compose.foundation.text.selection.s0_2(requireText, textState, concatenatedStyle)
                )
                return Unit
            }

            22 -> {
                val textHolderState = first as k1_2
                val result = second as androidx.compose.ui.text.e_2<*>
                val focusChangeState = p1 as b2.o0_2

                val value = textHolderState.b
                val layoutState = textHolderState.a
                var path: b2.l_2? = null
                // The path is built only when the stored text equals the text of the current
                // layout. A layout for other text would give wrong boxes.
                if (value == (layoutState.value as TextLayoutResult?)?.a?.a) {
                    val layout = layoutState.value as TextLayoutResult?
                    if (layout != null) {
                        val paragraph = layout.b
                        val range = k1_2.c(result, layout)
                        if (range != null) {
                            val end = range.c
                            val start = range.b
                            path = layout.j(start, end)
                            val startBox = layout.b(start)
                            val last = end - 1
                            val endBox = layout.b(last)
                            // The left edge is the smaller box left only when the first and last
                            // characters are on the same line. A range that spans lines starts at
                            // 0.
                            val left = if (paragraph.d(start) == paragraph.d(last)) minOf(endBox.a, startBox.a) else 0f
                            val top = startBox.b
                            // Move the path so that the range starts at the origin.
                            path.j(((-left).toRawBits().toLong() shl 32) or ((-top).toRawBits().toLong() and 0xffffffffL))
                        }
                    }
                }
                // Field o gets the path and d is set true only when a path was built. Otherwise
                // both stay as they were.
                if (path != null) {
                    focusChangeState.o(j1_2(path))
                    focusChangeState.d(true)
                }
                return Unit
            }

            23 -> {
                val placed = first as List<*>?
                val deferred = second as List<*>?
                val h = p1 as d1
                // Pairs in placed carry fixed positions. Pairs in deferred compute their position
                // at placement time, and use 0L when their lambda is null. Either list may be null
                // and is then skipped.
                if (placed != null) {
                    for (index in 0 until placed.size) {
                        val pair = placed[index] as Pair<*, *>
                        d1.k(h, pair.first as androidx.compose.ui.layout.Placeable, (pair.second as l3.j_2).a)
                    }
                }
                if (deferred != null) {
                    for (index in 0 until deferred.size) {
                        val pair = deferred[index] as Pair<*, *>
                        val position = pair.second as Function0<*>?
                        d1.k(
                            h,
                            pair.first as androidx.compose.ui.layout.Placeable,
                            if (position != null) (position.invoke() as l3.j_2).a else 0L,
                        )
                    }
                }
                return Unit
            }
            24 -> {
                val i = first as SingleLiveEvent
                val f = second as androidx.lifecycle.n0_2<Any?>
                // compareAndSet clears the pending flag atomically. Only the first observer to
                // reach this line gets the value; later ones skip it until the flag is set again.
                if (i.pending.compareAndSet(true, false)) {
                    f.a(p1)
                }
                return Unit
            }
            25 -> {
                val s = first as OnboardingUiState
                val l = second as ActionHandler
                val i = p1 as t_2
                // Emits one item per reminder in the onboarding form. Each item is rendered with
                // the state and the action handler.
                t_2.a(
                    i,
                    (s.reminderForm as ReminderFormState).reminders.size,
                    null,
                    null,
                    q1.b_2(792813123, OnboardingContentRenderer(s, l, 0), true),
                    6,
                )
                return Unit
            }
            26 -> {
                val s = first as ReminderFormState
                val l = second as ReminderActions
                val i = p1 as t_2
                // Emits one item per reminder in the form. Each item's content captures the form
                // state and the reminder actions.
                t_2.a(
                    i,
                    s.reminders.size,
                    null,
                    null,
                    q1.b_2(-1433223307, InsightsItemAction(14, s, l), true),
                    6,
                )
                return Unit
            }
            27 -> {
                val s = first as List<*>
                val dataType = second as ChartDataType
                val v = p1 as UiState
                // Only the chart's items and dataType are replaced. All other fields of the state
                // and the chart are copied unchanged.
                return v.copy(
                    chart = v.chart.copy(
                        items = s,
                        dataType = dataType,
                    ),
                )
            }
            28 -> {
                val capture = first as AudioCapture
                val processor = second as com.google.firebase.messaging.v_2
                val rawData = p1 as FloatArray
                // The raw listener sees the samples before processing. The timestamp is taken
                // before processing too, so recorded stats carry the time the buffer arrived. The
                // loader is ensured before the processor runs. The result is stored in processor.e
                // before it is recorded and passed to the result listener.
                capture.rawDataListener?.invoke(rawData)
                val timestamp = Clocks.system.currentTimeMillis()
                DspLoader.ensureLoaded()
                val dspProcessor = processor.c as DspProcessor
                dspProcessor.process(rawData, (processor.b as DSPProfile).parameters)
                val dspResult = dspProcessor.result()
                processor.e = dspResult
                (processor.d as DspRecorder).record(dspProcessor.stats, dspResult.level, timestamp)
                capture.resultListener?.invoke(rawData, processor.e as DspResult)
                return Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
