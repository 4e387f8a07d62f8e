// Branches of ActionDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// The lines stand as they stood in ActionDispatcher.kt: the TextTransforms constructor (kind 23,
// which no file calls) and the branches of kinds 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 25, 26, 27, 28.
package app.lazy.animation

import androidx.compose.ui.text.*
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.text.selection.l_2
import androidx.compose.material3.b1_2
import androidx.compose.ui.text.e_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.s
import androidx.compose.ui.text.t_2
import androidx.compose.ui.text.u_2
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.m0_2
import androidx.lifecycle.w_2
import androidx.media3.exoplayer.ExoPlayer
import billing.SubscriptionOffer
import binding.BoundEntry
import cache.KeyedCache
import cache.SingleCache
import cards.CardItem
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import com.dorbenor.app.debug.model.ChartType
import com.dorbenor.app.debug.model.SegmentType
import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.me.FollowUsItem
import com.dorbenor.app.ui.model.UiModelItem
import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.onboarding.OnboardingGoal
import com.dorbenor.app.ui.track.TrackUiState.StatsDetailItem
import content.ContentFactory
import content.ContentHost
import coroutines.TaskLaunch
import coroutines.TaskScope
import ralvonex.ChartKey
import ralvonex.ChartPoint
import ralvonex.ChartPoints
import app.ralvonex.ChartSeries
import app.ralvonex.RalvoNexModels
import dimension.PackedSize
import discover.DiscoverItemState
import edits.SaveEditsTask
import items.ItemActions
import items.ItemsViewModel
import items.OpenItemEvent
import kotlin.collections.unsigned.a_2
import kotlin.jvm.internal.Ref
import labels.SoundLabel
import list.ListItem
import listener.SensorCallback
import mailing.MailingListEvents
import navigation.NavigationMode
import observe.LifecycleBinding
import onboarding.OnboardingActions
import app.onboarding.OnboardingViewModel
import params.EventProperties
import picker.PickerActions
import picker.PickerViewModel
import platform.UriOpener
import position.PackedOffset
import recordings.PlaybackListener
import recordings.RecordingEditViewModel
import runtime.ObserverHolder
import runtime.ReadableState
import runtime.SlotIndexes
import runtime.WritableState
import selection.SelectionController
import selection.SelectionLayout
import selection.SelectionSnapshot
import sensor.SensorSource
import app.settings.SettingsStore
import shared.ActivityTask
import shared.CategoryResolver
import steps.OnboardingStep
import tasks.TrackedItemTask
import textlinks.TextTransforms
import textlinks.TransformScope
import toast.ToastHost
import tooling.SlotLocation
import tooling.SlotOwnerRef
import tooling.SlotPaths
import track.TrackActions
import app.track.TrackViewModel
import tracking.TrackedItem
import upgrade.UpgradeActions
import upgrade.UpgradeViewModel

/**
 * A zero-argument function object whose caseId picks one branch of invoke, with first and second
 * as the two captured values that branch casts to the types it needs. A caseId with no branch (11,
 * 24, or anything outside 0 to 28) returns Unit without reading either value.
 */
class ActionDispatcherUnused(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    /**
     * Always selects case 23. The transforms argument is not stored.
     */
    constructor(transforms: TextTransforms?, range: e_2, uriHandler: UriOpener) : this(23, range, uriHandler)

    /**
     * Every cast is unchecked at creation, so a caseId paired with values of the wrong types fails
     * only here, with ClassCastException. Most branches act and return Unit; cases 0, 7, 10, 17
     * and 22 return a built value instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val arg2 = second
        val arg1 = first
        when (caseId) {
            0 -> {
                val host = arg1 as ContentHost
                val factory = arg2 as ContentFactory
                val keys = emptyMap<Any?, Any?>()
                // The keyed content always starts with no keys; only the host and factory come
                // from the captured values.
                return KeyedContent(host, keys, factory)
            }
            1 -> {
                val toastHost = arg1 as ToastHost
                val message = arg2 as String
                // The toast takes its context from the host and always uses the short duration;
                // Toast.makeText needs a thread with a Looper, so this branch must run on such a
                // thread.
                Toast.makeText(toastHost.context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            2 -> {
                (arg1 as (FollowUsItem) -> Any?).invoke(arg2 as FollowUsItem)
                return Unit
            }
            3 -> {
                val actions = arg1 as ItemActions
                val item = arg2 as ListItem
                // The cast to the concrete view model means any other ItemActions implementation
                // throws here; cases 12, 26, 27 and 28 rely on the same kind of cast.
                val viewModel = actions as ItemsViewModel
                val events = viewModel.events
                val id = item.content.id
                // Only the content's id goes into the event, not the list item itself, so the
                // receiver must look the item up again by id.
                events.send(OpenItemEvent(id))
                return Unit
            }
            4 -> {
                val state = arg1 as DiscoverItemState
                val onItem = arg2 as (DiscoverItem) -> Any?
                val item = state.item
                // A state with no item leaves onItem uncalled.
                if (item != null) {
                    onItem(item)
                }
                return Unit
            }
            5 -> {
                val actions = arg1 as PickerActions
                // The IntRef is read when the action runs, not when it is created. select must
                // precede confirm.
                val selected = (arg2 as Ref.IntRef).element
                val viewModel = actions as PickerViewModel
                viewModel.select(selected)
                viewModel.confirm()
                return Unit
            }
            6 -> {
                (arg1 as (Any?) -> Any?).invoke(arg2)
                return Unit
            }
            7 -> {
                val layoutState = arg1 as ReadableState
                val controller = arg2 as SelectionController
                // The layout is read from the state when the action runs, so the snapshot uses the
                // latest layout rather than the one present when the action was built.
                val layout = layoutState.value as SelectionLayout
                val range = l_2((controller.state.rangeState as RangeState).value as IntRange, layout)
                return SelectionSnapshot(controller, layout, range)
            }
            8 -> {
                (arg1 as (Boolean) -> Any?).invoke(!((arg2 as WritableState).value as Boolean))
                return Unit
            }
            9 -> {
                (arg1 as (UiModelItem) -> Any?).invoke(arg2 as UiModelItem)
                return Unit
            }
            10 -> {
                val models = arg1 as RalvoNexModels
                // The high 32 bits hold the width's float bits and the low 32 bits hold the
                // height's, as the two Float.fromBits calls below read them.
                val packedSize = (arg2 as PackedSize).packedValue()
                // The result is flattened to one ChartSeries per segment and chart key pair, in
                // the maps' iteration order, so all series of a segment come out together.
                val charts = models.charts as Map<SegmentType, Map<ChartKey, ChartPoints>>
                return charts.flatMap { (segment, chartPoints) ->
                    chartPoints.map { (key, series) ->
                        val id = segment.id
                        val type: ChartType = key.chartType()
                        // scales each point to the size, with y growing downwards
                        val offsets = (series.points as List<ChartPoint>).map { point ->
                            val x = Float.fromBits((packedSize shr 32).toInt()) * point.x.toFloat()
                            // The y value is flipped against the height. For a 200 by 100 size,
                            // the point (0.25, 0.2) becomes x = 200 × 0.25 = 50 and y = 100 × (1 −
                            // 0.2) = 80.
                            val y = Float.fromBits((packedSize and 0xffffffffL).toInt()) * (1.0f - point.y)
                            // Masking y keeps a sign-extended negative y from overwriting the x
                            // bits in the high half.
                            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                            PackedOffset(packed)
                        }
                        // Every series built under the same segment carries that segment's id, so
                        // the id alone does not tell two chart types of a segment apart.
                        ChartSeries(id, type, offsets)
                    }
                }
            }
            12 -> {
                val actions = arg1 as TrackActions
                val item = arg2 as StatsDetailItem
                (actions as TrackViewModel).openStatsDetail(item)
                return Unit
            }
            13 -> {
                // Binding is left entirely to LifecycleBinding; this branch adds nothing before or
                // after it.
                LifecycleBinding.bind(arg1 as m0_2, arg2 as (Any?) -> Any?)
                return Unit
            }
            14 -> {
                val cache = arg1 as KeyedCache
                val entry = arg2 as BoundEntry
                val entries = cache.entries
                // The item is read from the entry's data, and its key selects the cache slot.
                val item = entry.data as TrackedItem?
                if (entries[item?.key] == null && cache.enabled) {
                    // An entry is created only when none exists under the key and the cache is
                    // enabled, so an existing entry is never replaced, and a disabled cache
                    // creates nothing.
                    entries[item!!.key] = cache.create(entry)
                }
                return Unit
            }
            15 -> {
                val cache = arg1 as SingleCache
                val entry = arg2 as BoundEntry
                // The value is created on the first call and kept on later ones.
                if (cache.value == null) {
                    cache.value = cache.create(entry)
                }
                return Unit
            }
            16 -> {
                val source = arg1 as SensorSource
                val callback = arg2 as SensorCallback
                // The callback is removed from the source's manager; this is the counterpart of a
                // registration made elsewhere with the same callback object.
                source.manager.unregisterListener(callback)
                return Unit
            }
            // Case 17 builds the event and returns it without sending or tracking it.
            17 -> return MailingListEvents.createEvent(arg1 as Source, arg2 as Origin)
            18 -> {
                (arg1 as ExoPlayer).B(arg2 as PlaybackListener)
                return Unit
            }
            19 -> {
                val viewModel = arg1 as RecordingEditViewModel
                val onDone = arg2 as () -> Any?
                val edited = viewModel.editedRecording.value as Pair<*, *>?
                if (edited != null) {
                    // The save is launched before analytics is recorded. Both are skipped when
                    // there is no edited recording.
                    TaskLaunch.launch(viewModel.viewModelScope, null, SaveEditsTask(viewModel, edited, null, 7), 3)
                    // Services and the initial recording are read only after the save has been
                    // launched, so the analytics below compare against the recording as it was
                    // before editing.
                    val services = viewModel.services
                    val initial = viewModel.initialRecording
                    val classifier = services.classifier
                    val tracker = services.tracker
                    // Labels are taken from the first element of each recording pair, and either
                    // may be null.
                    val oldLabel = (initial.first as SoundLabel?)?.name
                    val newLabel = (edited.first as SoundLabel?)?.name
                    // Compares label names, so two null labels count as unchanged.
                    if (oldLabel != newLabel) {
                        tracker.track("sound_recordings_label_changed", b1_2(1, oldLabel, newLabel))
                    }
                    // Categories are resolved from the whole recording pairs through the same
                    // classifier, so a change to either part of a pair can change the category
                    // even when the label stays the same.
                    val oldCategory: SoundClassificationCategory = CategoryResolver.resolve(initial, classifier)
                    val newCategory: SoundClassificationCategory = CategoryResolver.resolve(edited, classifier)
                    if (oldCategory != newCategory) {
                        // The category event is independent of the label event, so one edit can
                        // record both, either, or neither.
                        tracker.track("sound_recordings_category_changed", EventProperties(9, oldCategory, newCategory))
                    }
                }
                // Runs whether or not an edit was saved.
                onDone()
                return Unit
            }
            20 -> {
                (arg1 as (SoundClassificationCategory) -> Any?).invoke(arg2 as SoundClassificationCategory)
                return Unit
            }
            21 -> {
                val value = arg1 as TextFieldValue
                val state = arg2 as WritableState
                // The state is written only when b or c differs. An equal value leaves the current
                // object in place.
                if (!TextRange.b(value.b, (state.value as TextFieldValue).b) || value.c != (state.value as TextFieldValue).c) {
                    state.value = value
                }
                return Unit
            }
            22 -> {
                // A null transforms object skips all work, and the incoming text is returned as it
                // came.
                val transforms = arg1 as TextTransforms?
                var text = arg2 as AnnotatedString?
                if (transforms != null) {
                    // applies the pending transforms and keeps the result
                    val pending = transforms.transforms
                    val result: AnnotatedString?
                    if (pending.isEmpty()) {
                        result = transforms.result
                    } else {
                        val scope = TransformScope(transforms.result)
                        // The transforms run in list order on one shared scope, so each sees the
                        // text left by the one before it. This branch does not clear the pending
                        // list, so a later call starts from the stored result and runs the
                        // transforms again.
                        for (i in 0 until pending.size) {
                            (pending[i] as (TransformScope) -> Any?).invoke(scope)
                        }
                        result = scope.text
                    }
                    // The result is stored back even when it is null. In that case the incoming
                    // text is returned instead.
                    transforms.result = result
                    if (result != null) {
                        text = result
                    }
                }
                // This is either the transformed result or, when there is none, the incoming text,
                // which may itself be null.
                return text
            }
            23 -> {
                val range = arg1 as e_2
                // Unlike the constructor's parameter, the handler is cast as nullable here, so a
                // null handler passes this cast.
                val uriHandler = arg2 as UriOpener?
                val link = range.a as u_2
                // Only t_2 falls back to opening its string as a URI. For s, nothing happens
                // without a listener.
                if (link is t_2) {
                    // The listener is read from the link itself and not from the range, so two
                    // ranges sharing one link share its listener.
                    val listener = link.c
                    if (listener != null) {
                        // A listener takes priority, so the URI is not opened when one is set.
                        listener.onClick(link)
                    } else {
                        try {
                            val url = link.a
                            try {
                                // A null uriHandler throws NullPointerException here, and the
                                // outer catch does not handle it.
                                val context: Context = uriHandler!!.context
                                val uri = Uri.parse(url)
                                // The view intent is started with the handler's context and the
                                // parsed URI; any failure to resolve an activity surfaces as
                                // ActivityNotFoundException.
                                context.startActivity(Intent("android.intent.action.VIEW", uri))
                            } catch (e: ActivityNotFoundException) {
                                // Rethrowing as IllegalArgumentException lets the single outer
                                // catch drop a link that has no handling activity.
                                throw IllegalArgumentException(a_2.g('.', "Can't open ", url), e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // a link that cannot be opened is ignored
                        }
                    }
                } else if (link is s) {
                    val listener = link.c
                    if (listener != null) {
                        listener.onClick(link)
                    }
                }
                // Link kinds other than the two checked above fall through with no action and
                // still return Unit.
                return Unit
            }
            25 -> {
                (arg1 as (CardItem) -> Any?).invoke(arg2 as CardItem)
                return Unit
            }
            26 -> {
                val actions = arg1 as OnboardingActions
                val goal = arg2 as OnboardingGoal
                val viewModel = actions as OnboardingViewModel
                val settings = viewModel.settings as SettingsStore
                // The goals are read once before the membership test, but both writes read the
                // property again when they build the new value.
                val goals = settings.onboardingGoals
                val id = goal.id
                // Toggles membership: a goal already present is removed, otherwise it is added.
                if (goals.contains(id)) {
                    // The goal is removed by assigning a new collection without the id rather than
                    // changing the collection in place. For example, goals {1, 3} with goal 3
                    // become {1}, and a second tap adds it back as {1, 3}.
                    settings.onboardingGoals = settings.onboardingGoals - id
                } else {
                    settings.onboardingGoals = settings.onboardingGoals + id
                }
                return Unit
            }
            27 -> {
                val actions = arg1 as OnboardingActions
                val step = arg2 as OnboardingStep
                // Navigation from this case always uses the default mode; callers cannot choose
                // another one through this action.
                val mode = NavigationMode.DEFAULT
                (actions as OnboardingViewModel).navigate(step, mode)
                return Unit
            }
            28 -> {
                val actions = arg1 as UpgradeActions
                val offer = arg2 as SubscriptionOffer
                (actions as UpgradeViewModel).selectOffer(offer)
                return Unit
            }
            else -> return Unit
        }
    }
}
