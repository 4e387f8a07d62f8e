// Branches of UiActionLambda for kinds no file creates; kept out of the build (not-built.txt).
// Kind 15 is created only in SwitchFunction1Unused.kt (SwitchFunction1 kind 19, which no file creates);
// runtime.RecomposerCore stands for Recomposer's own internal state. The else branch (kinds above 28,
// MixerViewModel) is created by no file either, nor are the kinds that the UiActionLambda functions below fix.
// The other imports these branches use are UiActionLambda.kt's.
package app.gesture

import alarm.AlarmSettings
import analytics.SoundCategoryWhenMappings
import analytics.TagNameTransform
import androidx.compose.material3.i8_2
import androidx.compose.ui.layout.d1
import articles.ArticleActions
import articles.ArticleScreenState
import articles.SectionTypeProvider
import callbacks.ValueListener
import com.dorbenor.app.stats.StatsPeriod
import com.dorbenor.app.ui.model.DetailSelection
import com.dorbenor.app.ui.model.SoundLayerItem
import com.dorbenor.app.ui.sounds.SoundSections
import content.ArticleContent
import coroutines.CoroutineLaunch
import detailkeys.DetailAnalytics
import dialogs.DialogHost
import dialogs.DialogSpec
import dispatch.HandlerDispatcher
import effects.InsetsDisposeResult
import geometry.OffsetMath
import grid.GridItemContent
import headers.StaticHeaderContent
import journal.DreamJournalEntry
import layoutnodes.DpOffsetNode
import layoutnodes.DpPositionNode
import layoutnodes.InsetsHolder
import layoutnodes.PxOffsetNode
import lazylist.LazyListBuilder
import listdata.ItemCollection
import listitems.IndexedRowContent
import listitems.ItemKeyProvider
import listitems.SectionContent
import mixer.MixerActions
import mixer.MixerViewModel
import morning.MorningDetailsSelection
import recordings.CategoryNames
import runtime.RecomposerCore
import runtime.StateRecordHolder
import scheduling.ResumeTask
import selector.PeriodOptions
import sheet.SheetOffsetState
import sheetstyle.SheetMetrics
import lorsazo.SleepAidTrack
import soundlibrary.LibraryActions
import soundlibrary.LibraryHeaderContent
import soundlibrary.LibraryItemContent
import soundlibrary.LibraryState
import soundlist.SoundRowsContent
import soundmixer.MixerHeaderContent
import soundmixer.MixerSoundsActions
import soundmixer.MixerSoundsState
import soundpicker.PickerActions
import soundpicker.PickerHeaderContent
import soundpicker.PickerSections
import soundpicker.PickerState
import soundsections.SoundSectionActions
import statsscreen.StatsScreenViewModel
import tasks.SelectPeriodTask
import units.PackedIntOffset
import units.PixelDensity
import viewcompat.ViewCompatBridge
import viewcompat.ViewInsetsCompat
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.ui.dialog.DialogButtonType
import q1.b_2 as ComposableLambdaHolder
import app.concurrency.AppDispatchers
import androidx.compose.runtime.MutableIntState as IntValueState
import androidx.compose.runtime.State as ObservableState
import androidx.compose.runtime.MutableState as ValueState
import androidx.compose.ui.unit.IntSize as PackedIntSize
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Each of these builds UiActionLambda with kind fixed to the branch that casts first and second to
 * these exact types.
 */
fun UiActionLambda(sections: SoundSections, actions: SoundSectionActions) = UiActionLambda(23, sections, actions)

/**
 * Fixes kind 2, whose branch adds one lazy-list item per element of items and hands onItemClick to
 * each item's content.
 */
fun UiActionLambda(items: ItemCollection, onItemClick: Function1<*, *>) = UiActionLambda(2, items, onItemClick)

/**
 * Fixes kind 12, whose branch adds a library header and then one keyed item per sound.
 */
fun UiActionLambda(state: LibraryState, actions: LibraryActions) = UiActionLambda(12, state, actions)

/**
 * Fixes kind 17, whose branch adds the mixer header and then the rows for the current tab.
 */
fun UiActionLambda(state: MixerSoundsState, actions: MixerSoundsActions) = UiActionLambda(17, state, actions)

/**
 * Fixes kind 25, whose branch adds the picker header and then the rows for the current tab.
 */
fun UiActionLambda(state: PickerState, actions: PickerActions) = UiActionLambda(25, state, actions)

/**
 * Runs the branch chosen by kind on p, with first and second as the values that branch casts.
 * Building a kind with other types throws ClassCastException. Kind 7 and negative kinds reach the
 * else and throw NoWhenBranchMatchedException. Kind 18 returns a PackedIntOffset, kind 22 an
 * InsetsDisposeResult, and every other branch returns Unit.
 */
internal fun UiActionLambda.unusedBranches(p: Any?): Any? {
        return when (kind) {
            // Kind 0 sends the drag delta to sink.dispatch with one component set to 0 by
            // OffsetMath.copy. The config's orientation chooses which of the two copy calls is
            // used.
            0 -> {
                val sink = first as DragEventSink
                val config = second as DragGestureConfig
                val delta = (p as PackedOffset).packed
                sink.dispatch(
                    1,
                    if (config.orientation == Orientation.Horizontal) OffsetMath.copy(delta, 0.0f, 1)
                    else OffsetMath.copy(delta, 0.0f, 2)
                )
                Unit
            }
            // Kind 1 drains the accumulated delta. pendingDelta is zeroed before onDelta runs, so
            // a delta added during the callback is kept for the next drain.
            1 -> {
                val accumulator = first as DeltaAccumulator
                @Suppress("UNCHECKED_CAST")
                val onDelta = second as Function1<Float, Any?>
                val delta = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                onDelta.invoke(delta)
                Unit
            }
            // Kind 2 reads the collection's size when the list is built. A later change in size
            // shows only after the builder runs again.
            2 -> {
                val items = first as ItemCollection
                val onItemClick = second as Function1<*, *>
                val builder = p as LazyListBuilder
                val size = items.size
                val content = GridItemContent(items, onItemClick, 0)
                LazyListBuilder.itemsDefault(builder, size, null, null, ComposableLambdaHolder(1914914552, content, true), 6)
                Unit
            }
            // Kind 3 writes the control action and a source name. A null category gives a null
            // source. Otherwise the category's ordinal goes through the switch map, whose values 1
            // to 11 select a name and any other value throws.
            3 -> {
                val action = first as AnalyticsEvents.SoundRecordings.Action
                val category = second as SoundClassificationCategory?
                val bundle = p as Bundle
                bundle.putString("recordings_media_player_control", action.value)
                val source = when (
                    if (category == null) -1
                    else SoundCategoryWhenMappings.`$SwitchMap$com$caltevex$soundrecordings$SoundClassificationCategory`[category.ordinal]
                ) {
                    -1 -> null
                    1 -> "animal"
                    2 -> "bathroom"
                    3 -> "body"
                    4 -> "movement"
                    5 -> "music"
                    6 -> "noise"
                    7 -> "snoring"
                    8 -> "vehicle"
                    9 -> "voice"
                    10 -> "weather"
                    11 -> "unknown"
                    else -> throw NoWhenBranchMatchedException()
                }
                bundle.putString("source", source)
                Unit
            }
            // Kind 4 always writes variation, even when null. The index is written as a string
            // only when present, so a missing index leaves no key.
            4 -> {
                val variation = first as String?
                val index = second as Int?
                val bundle = p as Bundle
                bundle.putString("variation", variation)
                if (index != null) {
                    bundle.putString("index", index.toString())
                }
                Unit
            }
            5 -> {
                val action = first as AnalyticsEvents.MailingList.EmailRequestResponded.RespondedAction
                val source = second as AnalyticsEvents.MailingList.Source
                val bundle = p as Bundle
                bundle.putString("action", action.value)
                bundle.putString("source", source.value)
                Unit
            }
            // Kind 6 falls back to "custom_soundscape" when the track has no file name. The alarm
            // type's ordinals 0, 1 and 2 map to smart, standard and none, and any other ordinal
            // throws.
            6 -> {
                val track = first as SleepAidTrack
                val tracker = second as AnalyticsTracker
                val bundle = p as Bundle
                val fileName = track.fileName()
                bundle.putString("sleep_aid_filename", fileName ?: "custom_soundscape")
                val alarmType = when ((tracker.alarmSettings as AlarmSettings).alarmType().ordinal) {
                    0 -> "smart"
                    1 -> "standard"
                    2 -> "none"
                    else -> throw NoWhenBranchMatchedException()
                }
                bundle.putString("alarm_type", alarmType)
                Unit
            }
            // Kind 8 writes the location as given. Tags are joined with commas through
            // TagNameTransform, and "none" is written when the entry has no tags.
            8 -> {
                val location = first as String?
                val entry = second as DreamJournalEntry
                val bundle = p as Bundle
                bundle.putString("dream_journal_entry_location", location)
                bundle.putString(
                    "dream_journal_tags",
                    if (entry.tags().isEmpty()) "none" else entry.tags().joinToString(",", transform = TagNameTransform(3))
                )
                Unit
            }
            // Kind 9 writes both categories' analytics names as CategoryNames gives them, null
            // categories included.
            9 -> {
                val oldCategory = first as SoundClassificationCategory?
                val newCategory = second as SoundClassificationCategory?
                val bundle = p as Bundle
                bundle.putString("old_value", CategoryNames.analyticsName(oldCategory))
                bundle.putString("new_value", CategoryNames.analyticsName(newCategory))
                Unit
            }
            // Kind 10 reads only second. It writes the end, start and main details, in that order.
            // Each is written only when its item and that item's analytics value are non-null.
            // When two items share a DetailAnalytics key, the later putString replaces the earlier
            // one.
            10 -> {
                val selection = second as MorningDetailsSelection
                val bundle = p as Bundle
                val endItem = selection.endDetail?.item
                if (endItem != null) {
                    val value = endItem.analyticsValue()
                    if (value != null) {
                        bundle.putString(DetailAnalytics.keyFor(endItem), value)
                    }
                }
                val startItem = selection.startDetail?.item
                if (startItem != null) {
                    val value = startItem.analyticsValue()
                    if (value != null) {
                        bundle.putString(DetailAnalytics.keyFor(startItem), value)
                    }
                }
                val mainItem = (selection.mainSelection as? DetailSelection)?.item
                if (mainItem != null) {
                    val value = mainItem.analyticsValue()
                    if (value != null) {
                        bundle.putString(DetailAnalytics.keyFor(mainItem), value)
                    }
                }
                Unit
            }
            // Kind 11 writes the visible duration only when the ref holds a value, and that value
            // must already be a String.
            11 -> {
                val event = first as AnalyticsEvents.PurchaseEvent
                val visibleDuration = second as Ref.ObjectRef<*>
                val bundle = p as Bundle
                bundle.putString("purchase_action", event.value)
                val element = visibleDuration.element
                if (element != null) {
                    bundle.putString("purchase_visible_duration_sec", element as String)
                }
                Unit
            }
            // Kind 12 adds the header first, then one item per sound keyed through
            // ItemKeyProvider. The sounds list is read from state once while the list is being
            // built.
            12 -> {
                val state = first as LibraryState
                val actions = second as LibraryActions
                val builder = p as LazyListBuilder
                builder.item(ComposableLambdaHolder(-37209098, LibraryHeaderContent(actions, state, 1), true))
                val sounds = (state.sounds as ObservableState<*>).value as List<*>
                val size = sounds.size
                val key = ItemKeyProvider(sounds, 3)
                val content = LibraryItemContent(sounds, actions, state)
                LazyListBuilder.itemsDefault(builder, size, key, null, ComposableLambdaHolder(-29904947, content, true), 4)
                Unit
            }
            // Kind 13 forwards the clicked button type to the host together with the dialog spec's
            // id.
            13 -> {
                val host = first as DialogHost
                val spec = second as DialogSpec
                val type = p as DialogButtonType
                host.onButtonClicked(spec.id, type)
                Unit
            }
            // Kind 14 stores p in the holder before notifying the listener, if there is one, so
            // the listener runs after the new value is in place.
            14 -> {
                val holder = first as StateRecordHolder
                val listener = second as ValueListener?
                holder.assignValue(p)
                listener?.onValue(p)
                Unit
            }
            // Kind 15 records why the recomposer closed and moves it to ShutDown, both under
            // stateLock. A runner failure is attached to the cause as suppressed unless it is a
            // CancellationException. With no cause, closeCause becomes null and any runner failure
            // is dropped.
            15 -> {
                val core = first as RecomposerCore
                var cause = second as Throwable?
                var runnerCause = p as Throwable?
                synchronized(core.stateLock) {
                    if (cause != null) {
                        if (runnerCause != null) {
                            if (runnerCause is CancellationException) {
                                runnerCause = null
                            }
                            if (runnerCause != null) {
                                cause!!.addSuppressed(runnerCause!!)
                            }
                        }
                    } else {
                        cause = null
                    }
                    core.closeCause = cause
                    core.stateFlow.updateState(null, Recomposer.State.ShutDown)
                }
                Unit
            }
            // Kind 16 treats p as an index into the period options, and an index out of range
            // throws. SelectPeriodTask is launched in viewModelScope on the background dispatcher,
            // so it is cancelled along with the view model.
            16 -> {
                val viewModel = first as StatsScreenViewModel
                val periodOptions = second as PeriodOptions
                val index = p as Int
                val period = (periodOptions.options as List<*>)[index] as StatsPeriod
                CoroutineLaunch.launch(viewModel.viewModelScope, AppDispatchers.background, SelectPeriodTask(viewModel, period, null, 24), 2)
                Unit
            }
            // Kind 17 always adds the header. Tab ordinal 2 lists every sound. Ordinal 3 lists the
            // custom sounds, or a single i8_2 item when none are flagged, and a missing custom
            // list counts as empty. Any other tab shows only the header.
            17 -> {
                val state = first as MixerSoundsState
                val actions = second as MixerSoundsActions
                val builder = p as LazyListBuilder
                builder.item(ComposableLambdaHolder(-1409714213, MixerHeaderContent(actions, state, 1), true))
                val ordinal = state.currentTab().ordinal
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (state.hasCustomSounds.value as Boolean) {
                            val sounds = state.soundsByCategory[SoundCategory.Custom] as List<*>? ?: emptyList<Any?>()
                            val size = sounds.size
                            val content = SoundRowsContent(sounds, actions)
                            LazyListBuilder.itemsDefault(builder, size, null, null, ComposableLambdaHolder(57315101, content, true), 6)
                        } else {
                            builder.item(ComposableLambdaHolder(664003293, i8_2(actions), true))
                        }
                    }
                } else {
                    val size = (state.sounds.value as List<*>).size
                    val content = SoundRowsContent(state, actions)
                    LazyListBuilder.itemsDefault(builder, size, null, null, ComposableLambdaHolder(-499141313, content, true), 6)
                }
                Unit
            }
            // Kind 18: y is the base offset in pixels plus the drag offset. For example, a base of
            // 100 px with a drag of -150 gives -50, which stays. A drag of -40 gives 60, which
            // becomes 0. The mask keeps a negative y in the low 32 bits only.
            18 -> {
                val sheetState = first as SheetOffsetState
                val metrics = second as SheetMetrics
                val density = p as PixelDensity
                val dragOffset = (sheetState.dragOffset.value as Number).toFloat()
                val y = density.toPx(metrics.baseOffset) + dragOffset
                // x stays 0, y is capped at 0
                val packed = (0L shl 32) or ((if (!(y > 0.0f)) y else 0.0f).roundToInt().toLong() and 0xffffffffL)
                PackedIntOffset(packed)
            }
            // Kind 19 places the placeable at the node's x and y, each passed through scope.q0.
            // rtlAware chooses d1.l over scope.f.
            19 -> {
                val node = first as DpOffsetNode
                val placeable = second as Placeable
                val scope = p as d1
                if (node.rtlAware) {
                    d1.l(scope, placeable, scope.q0(node.x), scope.q0(node.y))
                } else {
                    scope.f(placeable, scope.q0(node.x), scope.q0(node.y), 0.0f)
                }
                Unit
            }
            // Kind 20 invokes node.offset with the scope at placement time, so the offset reflects
            // the current state. The high 32 bits carry x and the low 32 bits carry y, and
            // rtlAware chooses d1.n over d1.r.
            20 -> {
                val node = first as PxOffsetNode
                val placeable = second as Placeable
                val scope = p as d1
                val offset = (node.offset.invoke(scope) as PackedIntOffset).packed
                if (node.rtlAware) {
                    d1.n(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    d1.r(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            // Kind 21 places a DpPositionNode the same way kind 19 places a DpOffsetNode.
            21 -> {
                val node = first as DpPositionNode
                val placeable = second as Placeable
                val scope = p as d1
                if (node.rtlAware) {
                    d1.l(scope, placeable, scope.q0(node.x), scope.q0(node.y))
                } else {
                    scope.f(placeable, scope.q0(node.x), scope.q0(node.y), 0.0f)
                }
                Unit
            }
            // Kind 22 raises attachCount on every call. The listener setup therefore runs only
            // while the count is 0, on the view passed at that moment. Insets are requested at
            // once only when the view is already attached, and the attach-state listener covers a
            // later attach. The returned InsetsDisposeResult carries the holder and the view.
            22 -> {
                val holder = first as InsetsHolder
                val view = second as View
                val listener = holder.listener
                // Listeners are installed only for the first attached holder
                if (holder.attachCount == 0) {
                    ViewInsetsCompat.setInsetsListener(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompatBridge.setInsetsAnimationCallback(view, listener)
                }
                holder.attachCount++
                InsetsDisposeResult(1, holder, view)
            }
            // Kind 23 adds a static header and then one row per item in the sections.
            23 -> {
                val sections = first as SoundSections
                val actions = second as SoundSectionActions
                val builder = p as LazyListBuilder
                builder.item(ComposableLambdaHolder(-500994388, StaticHeaderContent(26), true))
                val size = sections.items.size
                val content = SoundRowsContent(sections, actions)
                LazyListBuilder.itemsDefault(builder, size, null, null, ComposableLambdaHolder(-54882941, content, true), 6)
                Unit
            }
            // Kind 24 takes the ResumeTask off the dispatcher's handler. Android's removeCallbacks
            // does nothing when the task is not queued.
            24 -> {
                val dispatcher = first as HandlerDispatcher
                val task = second as ResumeTask
                dispatcher.handler.removeCallbacks(task)
                Unit
            }
            // Kind 25 matches kind 17, except that tab ordinals 2 and 4 both go through
            // PickerSections.addSoundItems, and any other tab besides 3 shows only the header.
            25 -> {
                val state = first as PickerState
                val actions = second as PickerActions
                val builder = p as LazyListBuilder
                builder.item(ComposableLambdaHolder(-929730963, PickerHeaderContent(actions, state, 1), true))
                val ordinal = state.currentTab().ordinal
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            PickerSections.addSoundItems(builder, state, actions)
                        }
                    } else if (state.hasCustomSounds.value as Boolean) {
                        val sounds = state.soundsByCategory[SoundCategory.Custom] as List<*>? ?: emptyList<Any?>()
                        val size = sounds.size
                        val content = SoundRowsContent(sounds, actions)
                        LazyListBuilder.itemsDefault(builder, size, null, null, ComposableLambdaHolder(-1156178787, content, true), 6)
                    } else {
                        builder.item(ComposableLambdaHolder(-1496403875, i8_2(actions), true))
                    }
                } else {
                    PickerSections.addSoundItems(builder, state, actions)
                }
                Unit
            }
            // Kind 26 stores the low 32 bits of coordinates.o() in heightState. When
            // coordinates.i() is non-null, it splits that value's packed long into the two halves
            // of sizeState's PackedIntSize.
            26 -> {
                val heightState = first as IntValueState
                val sizeState = second as ValueState<Any?>
                val coordinates = p as LayoutCoordinates
                heightState.intValue = (coordinates.o() and 0xffffffffL).toInt()
                val parent = coordinates.i()
                if (parent != null) {
                    val parentSize = parent.o()
                    sizeState.value = PackedIntSize((parentSize shr 32).toInt(), (parentSize and 0xffffffffL).toInt())
                }
                Unit
            }
            // Kind 27 adds nothing when no article is loaded. Otherwise it adds an opening
            // section, one item per section typed by SectionTypeProvider, and a closing section
            // built from state and actions.
            27 -> {
                val state = first as ArticleScreenState
                val actions = second as ArticleActions
                val builder = p as LazyListBuilder
                val article = state.article.value as ArticleContent?
                if (article == null) {
                    Unit
                } else {
                    builder.item(ComposableLambdaHolder(2113239503, SectionContent(6, article, state), true))
                    val sections = article.sections
                    val size = sections.size
                    val contentType = SectionTypeProvider(sections, 0)
                    val row = IndexedRowContent(sections, 1)
                    builder.items(size, null, contentType, ComposableLambdaHolder(802480018, row, true))
                    builder.item(ComposableLambdaHolder(1091177990, SectionContent(7, state, actions), true))
                    Unit
                }
            }
            // Kind 28 adds one row per sound in the given list, with the mixer actions passed to
            // each row.
            28 -> {
                val sounds = first as List<*>
                val actions = second as MixerActions
                val builder = p as LazyListBuilder
                val size = sounds.size
                val content = SoundRowsContent(7, sounds, actions)
                LazyListBuilder.itemsDefault(builder, size, null, null, ComposableLambdaHolder(888583058, content, true), 6)
                Unit
            }
            in 29..Int.MAX_VALUE -> {
                // Every kind from 29 upward sets the layer's volume to p, which must be a Float.
                val viewModel = first as MixerViewModel
                val layer = second as SoundLayerItem
                val volume = p as Float
                viewModel.setLayerVolume(layer, volume)
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
}
