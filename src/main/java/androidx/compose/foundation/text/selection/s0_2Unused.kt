// Branches of s0_2 for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from s0_2.kt, with the constructors of kinds 5, 6, 9, 12, 17 and 27.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.*
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.material3.i8_2
import androidx.compose.material3.ib_2
import androidx.compose.material3.p3_2
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer

import actions.EntryActions
import animation.AnimatedValue
import androidx.compose.animation.core.AnimationScope
import async.Cancellations
import async.Scope
import async.Task
import channels.EventChannel
import checks.Preconditions
import clicks.ItemClickHandler
import clipboard.ClipContent
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import com.dorbenor.app.ui.sounds.SoundsHeader
import com.dorbenor.ui.bar.BarState
import com.dorbenor.ui.widget.VideoPlayerScale
import composable.ComposableBlock
import disposables.ObserverDisposable
import display.DisplayPreferences
import drawing.DrawingScope
import drawing.FillStyle
import drawing.PaintStyle
import edits.EditCommand
import formatting.NumberFormatting
import fragments.FragmentObserverRegistry
import geometry.Bounds
import graphics.BrushFill
import graphics.ColorPaint
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.ShadowStyle
import grouping.GroupedItems
import history.HistoryCallbacks
import history.HistoryItemKey
import historyrows.HistoryRowContent
import immutable.FrozenList
import keys.ItemKey
import lazylist.ListScope
import links.LinkNode
import listing.ListingState
import listing.StateObserver
import menu.MenuComponent
import menu.MenuItem
import menu.MenuKeys
import menu.MenuModel
import menu.MenuSeparator
import menu.MenuSession
import menu.MenuTextActions
import menubuilder.MenuScope
import messages.Payload
import navigation.EntryStack
import navigation.NavEntry
import packing.Packing
import payloads.PayloadConfig
import payloads.PayloadRouter
import playback.PlaybackViewModel
import popup.PopupBuilder
import popup.PopupDivider
import properties.ActionKeys
import properties.LabeledAction
import properties.PropertyReceiver
import properties.PropertyStore
import ratings.SleepRatings
import requests.RequestInfo
import rounding.Rounding
import rows.EntryRowContent
import saveable.RegistryEntryDisposer
import saveable.SavedHolder
import saveable.StateRegistry
import scrolling.ContentScroller
import scrolling.DragNode
import scrolling.DragStopped
import scrolling.FlingConfig
import scrolling.ScrollConsumer
import androidx.compose.foundation.gestures.ScrollScope
import scrolling.ScrollTarget
import sessions.SessionItemContent
import sessions.SessionListState
import settings.SettingsState
import sleepdata.MergeStates
import sleepdata.SleepRecord
import snapshots.ObservableList
import sounds.SoundsCallbacks
import sqlite.SqlConnection
import sqlite.SqlStatement
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import state.ReadableValue
import state.SnapshotValue
import state.ValueState
import textinput.EditorState
import textinput.KeyCommandMapping
import textinput.KeyInputHandler
import textinput.LayoutResultProxy
import textprocessing.ProcessTextMenu
import textstyle.DecorationStyle
import textstyle.ForegroundStyle
import textstyle.NoForeground
import time.TimeSpan
import tracks.Track
import units.OffsetValue
import units.ScaleDensity
import units.SizeValue
import units.VelocityValue
import velocity.AxisVelocity
import velocity.PointerVelocity
import velocity.VelocityTracking
import videoview.VideoSurface

import kotlin.jvm.internal.Ref
import androidx.room.util.getColumnIndexOrThrow

/**
 * Shared lambda implementation: [kind] selects which body runs, the three captured values are kept in
 * [arg1], [arg2] and [arg3].
 */
class s0_2Unused(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Each secondary constructor fixes kind to the branch that reads its arguments in invoke. It
     * passes its captured values in the order that branch casts them.
     */
    constructor(stack: EntryStack, actions: EntryActions, footerState: ValueState) :
        this(stack, actions, footerState, 9)

    constructor(listing: ListingState, settings: SettingsState, callbacks: SoundsCallbacks) :
        this(listing, settings, callbacks, 27)

    /**
     * target is not stored. Only scroller, task and scope are captured for kind 5, so the
     * ScrollTarget argument has no effect.
     */
    constructor(scroller: ContentScroller, target: ScrollTarget, task: Task, scope: ScrollScope) :
        this(scroller, task, scope, 5)

    /**
     * The arguments are reordered: original and replacementStyle go into arg1 and arg2, and the
     * flag goes into arg3, matching the casts in kind 17.
     */
    constructor(
        matched: Ref.BooleanRef,
        original: androidx.compose.ui.text.e_2,
        replacementStyle: androidx.compose.ui.text.n0_2?
    ) : this(original, replacementStyle, matched, 17)

    /**
     * fling is accepted but not captured. Kind 6 reads only the two FloatRefs and the consumer.
     */
    constructor(previous: Ref.FloatRef, consumer: ScrollConsumer, velocity: Ref.FloatRef, fling: FlingConfig) :
        this(previous, consumer, velocity, 6)

    constructor(groups: GroupedItems, callbacks: HistoryCallbacks, preferences: DisplayPreferences) :
        this(groups, callbacks, preferences, 12)


    /**
     * Used for kind 28. It emits one list item per session, keyed by an ItemKey over the same
     * sessions list, and each row's content is built from both callbacks and the list state.
     */
    private fun composeSessionList(target: Any?): Any? {
        val listState = arg1 as SessionListState
        @Suppress("UNCHECKED_CAST")
        val firstCallback = arg2 as (Any?) -> Any?
        @Suppress("UNCHECKED_CAST")
        val secondCallback = arg3 as (Any?) -> Any?
        val scope = target as ListScope
        val sessions = listState.sessions
        // count is read once here, so the count passed to items is the size of sessions at this
        // call.
        val count = sessions.size
        val key = ItemKey(sessions, 3)
        val content = SessionItemContent(sessions, firstCallback, secondCallback, listState)
        scope.items(count, null, key, ComposableBlock(2039820996, content, true))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // kind 0 consumes the pointer change and sets the shared flag only when n_2.c accepts
            // the change's c value together with the e0_2 state. Otherwise nothing changes.
            0 -> {
                val gesture = arg1 as n_2
                val gestureState = arg2 as e0_2
                val consumed = arg3 as Ref.BooleanRef
                val change = p1 as androidx.compose.ui.input.pointer.t_2
                if (gesture.c(change.c, gestureState)) {
                    change.a()
                    consumed.element = true
                }
                Unit
            }
            // kind 1 fills a context menu between two dividers with cut, copy, paste, select all
            // and, from SDK 26, autofill. Each entry is added only when its condition holds, but
            // its click handler is built either way.
            1 -> {
                val manager = arg1 as w2_2
                val scope = arg2 as Scope
                val context = arg3 as Context
                val menu = p1 as MenuScope
                menu.divider()
                val items = menu.items
                // Cut needs TextRange.c to be false on the range and manager.l to be true. Copy
                // needs only the first of these.
                val canCut = !TextRange.c(manager.m().b) && (manager.l.value as Boolean)
                val cutAction = n2_2(manager, null, 1)
                val cutLauncher = y1_2(scope, cutAction)
                val cutResources = context.resources
                val cutClick = v1_2(cutLauncher, null, 1)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.add(MenuItem(MenuKeys.cutKey, label, android.R.attr.actionModeCutDrawable, cutClick))
                }
                val collapsed = TextRange.c(manager.m().b)
                val copyAction = n2_2(manager, null, 2)
                val copyLauncher = y1_2(scope, copyAction)
                val copyResources = context.resources
                val copyClick = v1_2(copyLauncher, null, 1)
                if (!collapsed) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.add(MenuItem(MenuKeys.copyKey, label, android.R.attr.actionModeCopyDrawable, copyClick))
                }
                val canPaste = if (manager.l.value as Boolean) {
                    val clip = manager.w.value as ClipContent?
                    clip != null && clip.clipData.description.hasMimeType("text/*")
                } else {
                    false
                }
                val pasteAction = n2_2(manager, null, 3)
                val pasteLauncher = y1_2(scope, pasteAction)
                val pasteResources = context.resources
                val pasteClick = v1_2(pasteLauncher, null, 1)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.add(MenuItem(MenuKeys.pasteKey, label, android.R.attr.actionModePasteDrawable, pasteClick))
                }
                // Select all is offered only while TextRange.d of the range differs from the text
                // length.
                val canSelectAll = TextRange.d(manager.m().b) != manager.m().a.b.length
                // Select all wraps two z2_2 values (kinds 0 and 1) together in v1_2, while the
                // other entries pass null as the second value.
                val selectAllEnd = z2_2(manager, 0)
                val selectAllAction = z2_2(manager, 1)
                val selectAllResources = context.resources
                val selectAllClick = v1_2(selectAllAction, selectAllEnd, 1)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.add(
                        MenuItem(MenuKeys.selectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick)
                    )
                }
                // Autofill needs API 26 or higher, TextRange.c to hold on the range, and manager.l
                // to be true.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = TextContextMenuItems.Autofill
                    val canAutofill = (manager.l.value as Boolean) && TextRange.c(manager.m().b)
                    val autofillAction = z2_2(manager, 2)
                    val autofillResources = context.resources
                    val autofillClick = v1_2(autofillAction, null, 1)
                    if (canAutofill) {
                        val key = autofill.a
                        val label = autofillResources.getString(autofill.b)
                        val icon = autofill.c
                        items.add(MenuItem(key, label, icon, autofillClick))
                    }
                }
                menu.divider()
                Unit
            }
            // kind 2 stores a LabeledAction under ActionKeys.primaryAction, with an action built
            // from the scope and the sheet state. The receiver must also be a PropertyStore, or
            // the cast throws.
            2 -> {
                val label = arg1 as String
                val scope = arg2 as Scope
                val sheetState = arg3 as ib_2
                val receiver = p1 as PropertyReceiver
                val action = y1_2(3, scope, sheetState)
                val key = ActionKeys.primaryAction
                val labeled = LabeledAction(label, action)
                (receiver as PropertyStore).set(key, labeled)
                Unit
            }
            // kind 3 places the placeable along the node's orientation. The offset goes on x when
            // B is Horizontal and on y when B is Vertical, and the other axis gets 0.
            3 -> {
                val measureScope: androidx.compose.ui.layout.r_2 = arg1 as androidx.compose.ui.layout.MeasureScope
                val node = arg2 as androidx.compose.material3.internal.i0_2
                val placeable = arg3 as androidx.compose.ui.layout.Placeable
                val placement = p1 as androidx.compose.ui.layout.d1
                // measureScope.e0() decides which offset is read: true reads z.d() applied to
                // z.h's value, and false reads z.f().
                val offset = if (measureScope.e0()) {
                    node.z.d().d(node.z.h.value)
                } else {
                    node.z.f()
                }
                val orientation = node.B
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                // Flag a is set only around the f call and cleared right after it.
                placement.a = true
                placement.f(placeable, Rounding.roundToInt(x), Rounding.roundToInt(y), 0.0f)
                placement.a = false
                Unit
            }
            // kind 4 adds the observer that observerFactory builds for the entry to the fragment's
            // view lifecycle. This happens only when an owner is given, no pending pair has the
            // fragment's tag as its first element, and lifecycle.b().a(CREATED) holds.
            4 -> {
                val registry = arg1 as FragmentObserverRegistry
                val fragment = arg2 as androidx.fragment.app.h0_2
                val entry = arg3 as NavEntry
                val owner = p1 as androidx.lifecycle.b0_2?
                val pendingTags = registry.pendingTags
                val isPending = pendingTags.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !isPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.b().a(Lifecycle.State.CREATED)) {
                        lifecycle.a(registry.observerFactory.invoke(entry) as androidx.lifecycle.a0_2)
                    }
                }
                Unit
            }
            // kind 5 sends a scroll delta through the scope's dispatchScroll and cancels the task
            // when less than the whole delta was consumed.
            5 -> {
                val scroller = arg1 as ContentScroller
                val task = arg2 as Task
                val scrollScope = arg3 as ScrollScope
                val delta = p1 as Float
                // The sign flips both before dispatch and again on the consumed amount, so
                // consumed is compared in the caller's sign. For example, with sameDirection false
                // and delta 10, -10 is sent; a converted result of -10 times -1 gives 10, which is
                // not below 10, so the task continues.
                val direction = if (scroller.sameDirection) 1.0f else -1.0f
                val scaled = direction * delta
                val logic = scroller.logic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val scopeLogic = scrollScope.logic
                val consumed = logic.toFloat(
                    logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.source, offset, 1))
                ) * direction
                if (Math.abs(consumed) < Math.abs(delta)) {
                    task.cancel(
                        Cancellations.exception(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null
                        )
                    )
                }
                Unit
            }
            // kind 6 feeds one animation frame to the consumer, with delta as the change since
            // previous. previous and velocity are updated on every frame whether or not the delta
            // was fully consumed.
            6 -> {
                val previous = arg1 as Ref.FloatRef
                val consumer = arg2 as ScrollConsumer
                val velocity = arg3 as Ref.FloatRef
                val animation = p1 as AnimationScope
                val delta = (animation.currentValue.value as Number).toFloat() - previous.element
                val consumed = consumer.consume(delta)
                previous.element = (animation.currentValue.value as Number).toFloat()
                velocity.element = (animation.converter.convert.invoke(animation.velocity) as Number).toFloat()
                // More than 0.5 left unconsumed cancels the animation. For example, delta 4.0 with
                // consumed 3.2 leaves 0.8 and cancels, while consumed 3.6 leaves 0.4 and
                // continues.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animation.cancel()
                }
                Unit
            }
            // kind 7 adds the change's position to the tracker and computes each axis velocity
            // against the matching limit taken from the node's K. It then clears both axis
            // trackers and offers a DragStopped when the drag node has an event channel.
            7 -> {
                val tracker = arg1 as PointerVelocity
                val yAxis = tracker.yAxis as AxisVelocity
                val xAxis = tracker.xAxis as AxisVelocity
                val pointerScope = arg2 as androidx.compose.ui.input.pointer.x_2
                val dragNode = arg3 as DragNode
                VelocityTracking.addPosition(tracker, p1 as androidx.compose.ui.input.pointer.t_2, 0L)
                val pointerNode = pointerScope as androidx.compose.ui.input.pointer.k0_2
                val maxVelocity = androidx.compose.ui.node.o_2.g(pointerNode).K.f()
                val limits = Packing.pack(maxVelocity, maxVelocity)
                // Preconditions.fail runs when either limit is not above zero. Because comparisons
                // with NaN are false, a NaN limit also fails this check.
                if (!(VelocityValue.x(limits) > 0.0f) || !(VelocityValue.y(limits) > 0.0f)) {
                    Preconditions.fail(
                        "maximumVelocity should be a positive value. You specified=" + VelocityValue.describe(limits)
                    )
                }
                val computed = Packing.pack(
                    xAxis.compute(VelocityValue.x(limits)),
                    yAxis.compute(VelocityValue.y(limits))
                )
                // Reset both axis trackers after reading the velocity.
                xAxis.samples.fill(null)
                xAxis.sampleIndex = 0
                yAxis.samples.fill(null)
                yAxis.sampleIndex = 0
                tracker.lastEventTime = 0L
                val events: EventChannel? = dragNode.dragEvents
                if (events != null) {
                    // A NaN on either axis is replaced by 0 before sending, so the DragStopped
                    // never carries NaN.
                    val stopVelocity = Packing.pack(
                        if (VelocityValue.x(computed).isNaN()) 0.0f else VelocityValue.x(computed),
                        if (!VelocityValue.y(computed).isNaN()) VelocityValue.y(computed) else 0.0f
                    )
                    events.offer(DragStopped(stopVelocity))
                }
                Unit
            }
            // kind 8 turns a fraction into an elapsed time of track.length times fraction. It
            // writes a label of percent, elapsed duration and the total string into
            // progressState.u; for example, fraction 0.25 passes 25.0 to NumberFormatting.round.
            8 -> {
                val track = arg1 as Track
                val viewModel = arg2 as PlaybackViewModel
                val total = arg3 as String
                val fraction = p1 as Float
                val elapsed = TimeSpan.of(Rounding.roundToLong(track.length * fraction))
                val progress = viewModel.progressState
                val label = NumberFormatting.round(1, fraction * 100.0f) + "%\n" +
                    viewModel.formatters.durations.format(elapsed) + " / " + total
                (progress.u as SnapshotValue).value = label
                Unit
            }
            // kind 9 emits one row per entry in the stack's current list, then a single footer
            // item built from footerState.
            9 -> {
                val stack = arg1 as EntryStack
                val actions = arg2 as EntryActions
                val footerState = arg3 as ValueState
                val scope = p1 as ListScope
                val count = ((stack.entries as SnapshotValue).value as List<*>).size
                val rowContent = EntryRowContent(stack, actions)
                ListScope.itemsWithDefaults(scope, count, null, null, ComposableBlock(-1365411676, rowContent, true), 6)
                val footer = i8_2(footerState)
                scope.item(ComposableBlock(-1496663731, footer, true))
                Unit
            }
            // kind 11 stores the latest animated value in progress first, so onProgress receives
            // the updated value together with the provider's current result.
            11 -> {
                val onProgress = arg1 as (Any?, Any?) -> Any?
                val provider = arg2 as () -> Any?
                val progress = arg3 as FloatState
                progress.update(((p1 as AnimatedValue).latest() as Number).toFloat())
                onProgress(progress.current(), provider())
                Unit
            }
            // kind 12 emits one history row per item in groups.items, keyed by a HistoryItemKey
            // over the same groups.
            12 -> {
                val groups = arg1 as GroupedItems
                val callbacks = arg2 as HistoryCallbacks
                val preferences = arg3 as DisplayPreferences
                val scope = p1 as ListScope
                val count = (groups.items as ObservableList).size
                val key = HistoryItemKey(groups, 1)
                val row = HistoryRowContent(groups, callbacks, preferences)
                ListScope.itemsWithDefaults(scope, count, null, key, ComposableBlock(552734728, row, true), 2)
                Unit
            }
            // kind 13 registers the observer on liveData for owner and returns the
            // ObserverDisposable built from the liveData and the observer, instead of Unit.
            13 -> {
                val liveData = arg1 as androidx.lifecycle.k0_2
                val owner = arg2 as androidx.lifecycle.b0_2
                val target = arg3 as ValueState
                val observer = StateObserver(target, 27)
                liveData.e(owner, observer)
                ObserverDisposable(3, liveData, observer)
            }
            // kind 14 fills the whole area with the track color. It then draws the fill color as a
            // bar anchored at the bottom, whose height is the area height times the fraction.
            14 -> {
                val progress = arg1 as () -> Any?
                val trackColor = arg2 as ReadableValue
                val fillColor = arg3 as ReadableValue
                val node = p1 as androidx.compose.ui.node.n0_2
                DrawingScope.drawRect(node, (trackColor.value as ColorValue).packed, 0L, 0L, 0.0f, 126)
                val fraction = (progress() as Number).toFloat()
                // Only a finite fraction draws the bar, since NaN and infinities fail the abs
                // test. node.b() runs in both cases.
                if (Math.abs(fraction) <= Float.MAX_VALUE) {
                    val scope: DrawingScope = node.a
                    // The low 32 bits of the packed size are read as the height. For example,
                    // height 200 with fraction 0.3 gives filled 60 and top 140, so the bar starts
                    // at y=140, is 60 high and spans the full width.
                    val filled = Float.fromBits((scope.size() and 0xffffffffL).toInt()) * fraction
                    val color = (fillColor.value as ColorValue).packed
                    val top = Float.fromBits((scope.size() and 0xffffffffL).toInt()) - filled
                    DrawingScope.drawRect(
                        node,
                        color,
                        (0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                        (Float.fromBits((scope.size() shr 32).toInt()).toRawBits().toLong() shl 32) or
                            (filled.toRawBits().toLong() and 0xffffffffL),
                        0.0f,
                        120
                    )
                }
                node.b()
                Unit
            }
            // kind 15 always stores the new field value, but calls onTextChange only when the text
            // differs from the last stored text. For example, a last text of "ab" with new text
            // "ab" skips the call, while new text "abc" makes it; a null last text always counts
            // as different.
            15 -> {
                val onTextChange = arg1 as (Any?) -> Any?
                val fieldValue = arg2 as ValueState
                val lastText = arg3 as ValueState
                val value = p1 as androidx.compose.ui.text.input.TextFieldValue
                fieldValue.value = value
                val unchanged = (lastText.value as String?) == value.a.b
                val text = value.a
                lastText.value = text.b
                if (!unchanged) {
                    onTextChange(text.b)
                }
                Unit
            }
            // kind 16 draws at most one highlight, choosing the first of selectionRange,
            // deletionRange and the value's own range for which TextRange.c is false. It then
            // draws the text over the highlight, clipped to the layout size when needed.
            16 -> {
                val editor = arg1 as EditorState
                val value = arg2 as androidx.compose.ui.text.input.TextFieldValue
                val offsetMapping = arg3 as androidx.compose.ui.text.input.u_2
                val drawScope = p1 as DrawingScope
                val layoutProxy: LayoutResultProxy? = editor.layoutResult()
                if (layoutProxy != null) {
                    val canvas: DrawCanvas = drawScope.drawContext().canvas()
                    val highlight = (editor.selectionRange.value as TextRange).a
                    val deletion = (editor.deletionRange.value as TextRange).a
                    val layoutResult = layoutProxy.value
                    val multiParagraph = layoutResult.b
                    val layoutInput = layoutResult.a
                    val paint: ColorPaint = editor.highlightPaint
                    val highlightColor = editor.highlightColor
                    if (!TextRange.c(highlight)) {
                        paint.applyColor(highlightColor)
                        val start = offsetMapping.w(TextRange.f(highlight))
                        val end = offsetMapping.w(TextRange.e(highlight))
                        // A range whose two ends map to the same transformed offset draws nothing.
                        if (start != end) {
                            canvas.drawPath(layoutResult.j(start, end), paint)
                        }
                    } else if (!TextRange.c(deletion)) {
                        val textColor = layoutInput.b.b()
                        var color: ColorValue? = ColorValue(textColor)
                        // A text color equal to 16L counts as absent and falls back to
                        // ColorValue.fallback. The deletion highlight uses that color at 0.2 of
                        // its alpha, so an alpha of 1.0 becomes 0.2.
                        if (textColor == 16L) {
                            color = null
                        }
                        val base = if (color != null) color.packed else ColorValue.fallback
                        paint.applyColor(ColorValue.withAlpha(ColorValue.alpha(base) * 0.2f, base))
                        val start = offsetMapping.w(TextRange.f(deletion))
                        val end = offsetMapping.w(TextRange.e(deletion))
                        if (start != end) {
                            canvas.drawPath(layoutResult.j(start, end), paint)
                        }
                    } else if (!TextRange.c(value.b)) {
                        paint.applyColor(highlightColor)
                        val range = value.b
                        val start = offsetMapping.w(TextRange.f(range))
                        val end = offsetMapping.w(TextRange.e(range))
                        if (start != end) {
                            canvas.drawPath(layoutResult.j(start, end), paint)
                        }
                    }
                    // Clipping applies only when layoutResult.d() holds and layoutInput.f is not
                    // 3. save() here is paired with restore() in the finally block, so an
                    // exception while drawing text still restores the canvas.
                    val clip = layoutResult.d() && layoutInput.f != 3
                    if (clip) {
                        val size = layoutResult.c
                        val bounds: Bounds = com.google.common.reflect.a_2.g(
                            0L,
                            ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        )
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    val style = layoutInput.b.a
                    val decoration = style.m
                    val foreground: ForegroundStyle = style.a
                    val decorationStyle = decoration ?: DecorationStyle.none
                    val shadow = style.n ?: ShadowStyle.none
                    val drawStyle: PaintStyle = style.p ?: FillStyle.instance
                    try {
                        val brush: BrushFill? = foreground.brush()
                        val noForeground = NoForeground.instance
                        if (brush != null) {
                            // A brush foreground draws through multiParagraph.k with the
                            // foreground's alpha, or 1.0 when the foreground is the NoForeground
                            // instance. Without a brush, a solid color is drawn instead.
                            multiParagraph.k(
                                canvas,
                                brush,
                                if (foreground !== noForeground) foreground.alpha() else 1.0f,
                                shadow,
                                decorationStyle,
                                drawStyle
                            )
                        } else {
                            val color = if (foreground !== noForeground) foreground.color() else ColorValue.fallback
                            androidx.compose.ui.text.x_2.j(
                                multiParagraph, canvas, color, shadow, decorationStyle, drawStyle, 32
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            // kind 17 restyles the span that comes right after a span equal to original, provided
            // it is an n0_2 with original's start and end. matched carries over between calls to
            // record whether the previous span equalled original.
            17 -> {
                val matched = arg3 as Ref.BooleanRef
                val original = arg1 as androidx.compose.ui.text.e_2
                val replacementStyle = arg2 as androidx.compose.ui.text.n0_2?
                val range = p1 as androidx.compose.ui.text.e_2
                val result: androidx.compose.ui.text.e_2
                if (matched.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    result = if (item is androidx.compose.ui.text.n0_2 && start == original.b && end == original.c) {
                        // When no replacement style is given, a default n0_2 built from zero and
                        // null arguments is used.
                        val style = replacementStyle ?: androidx.compose.ui.text.n0_2(
                            0L, 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, 65535
                        )
                        androidx.compose.ui.text.e_2(style, start, end)
                    } else {
                        range
                    }
                } else {
                    result = range
                }
                matched.element = original == range
                result
            }
            // kind 20 registers holder under key and throws IllegalArgumentException if holders
            // already contains that key. It drops any restored value for the key and returns a
            // RegistryEntryDisposer for the entry.
            20 -> {
                val registry = arg1 as StateRegistry
                val holder = arg3 as SavedHolder
                val key = arg2
                val holders = registry.holders
                if (holders.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                registry.restoredValues.remove(key)
                holders.put(key, holder)
                RegistryEntryDisposer(registry, key, holder, 0)
            }
            // kind 21 builds a VideoSurface with its controller hidden and disabled, the scale's
            // resize mode and the given player, and returns the view.
            21 -> {
                val context = arg1 as Context
                val scale = arg2 as VideoPlayerScale
                val player = arg3 as ExoPlayer
                val view = VideoSurface(context)
                val controller = view.controllerView
                controller?.hide()
                view.setResizeMode(scale.resizeMode)
                view.setUseController(false)
                view.setPlayer(player)
                view
            }
            // kind 22 packs placeable.a_3 into the high 32 bits and b into the low 32 bits, then
            // asks offsetFor for an offset. It places at the high and low halves of the result;
            // for example, 0x0000000A00000014 places at 10, 20.
            22 -> {
                val offsetFor = arg1 as (Any?, Any?) -> Any?
                val placeable = arg2 as androidx.compose.ui.layout.Placeable
                val density = arg3 as ScaleDensity
                val scope = p1 as androidx.compose.ui.layout.d1
                val size = (placeable.a_3.toLong() shl 32) or (placeable.b.toLong() and 0xffffffffL)
                val offset = (offsetFor(SizeValue(size), density) as OffsetValue).packed
                androidx.compose.ui.layout.d1.l(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                Unit
            }
            // kind 23 passes the payload and the request to the router, directed at config.target.
            23 -> {
                val router = arg1 as PayloadRouter
                val request = arg2 as RequestInfo
                val config = arg3 as PayloadConfig
                val payload = p1 as Payload
                router.route(request, payload, config.target)
                Unit
            }
            // kind 24 takes the low 32 bits of the packed size and stores them in height. It then
            // sends onChange a copy of the current BarState built with that same value.
            24 -> {
                val onChange = arg1 as (Any?) -> Any?
                val barRef = arg2 as Ref.ObjectRef<*>
                val height = arg3 as IntState
                val size = p1 as SizeValue
                height.update((size.packed and 0xffffffffL).toInt())
                onChange(BarState.copy(barRef.element as BarState, 0, (size.packed and 0xffffffffL).toInt(), 1))
                Unit
            }
            // kind 26 turns each menu component into a popup entry. A MenuItem becomes an item
            // with an icon block only when iconRes is non-zero, MenuTextActions adds process-text
            // items only on API 28 and above, a MenuSeparator becomes a divider, and any other
            // component is skipped.
            26 -> {
                val model = arg1 as MenuModel
                val context = arg2 as Context
                val session = arg3 as MenuSession
                val builder = p1 as PopupBuilder
                val components = model.components
                val count = components.size
                for (i in 0 until count) {
                    val component = components[i] as MenuComponent
                    if (component is MenuItem) {
                        val label = p3_2(component, 4)
                        val icon: ComposableBlock? = if (component.iconRes == 0) {
                            null
                        } else {
                            val iconContent = z1_2(component, 10)
                            ComposableBlock(-1930700965, iconContent, true)
                        }
                        PopupBuilder.item(builder, label, icon, ItemClickHandler(6, component, session), 6)
                    } else if (component is MenuTextActions) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            ProcessTextMenu.addItems(builder, context, component)
                        }
                    } else if (component is MenuSeparator) {
                        builder.entries.add(PopupDivider.instance)
                    }
                }
                Unit
            }
            // kind 27 emits a header item first, then one row per listing item.
            27 -> {
                val listing = arg1 as ListingState
                val settings = arg2 as SettingsState
                val callbacks = arg3 as SoundsCallbacks
                val scope = p1 as ListScope
                val header = SoundsHeader(listing, settings, callbacks)
                scope.item(ComposableBlock(7292006, header, true))
                val count = (listing.items as FrozenList).size
                val row = l1_2(listing)
                ListScope.itemsWithDefaults(scope, count, null, null, ComposableBlock(-1258313681, row, true), 6)
                Unit
            }
            28 -> composeSessionList(p1)
            else -> {
                // Every kind without its own branch lands here, including 10, 18, 19, 25, 29 and
                // above, and negative values. It prepares sql on the connection, binds each id in
                // order, and turns each result row into a SleepRecord.
                val sql = arg1 as String
                val ids = arg2 as Collection<*>
                val connection = p1 as SqlConnection
                val statement: SqlStatement = connection.prepare(sql)
                val records = try {
                    var index = 1
                    for (id in ids) {
                        // Parameter indexes start at 1, and each id must be a Number bound as a
                        // Long. For example, ids [4, 9] bind 4 at index 1 and 9 at index 2.
                        statement.bindLong(index, (id as Number).toLong())
                        index++
                    }
                    // Column indexes are looked up once, before stepping. A missing column throws
                    // before any row is read, and the statement is still closed in finally.
                    val referenceDateColumn = getColumnIndexOrThrow(statement, "referenceDate")
                    val utcOffsetColumn = getColumnIndexOrThrow(statement, "utcOffset")
                    val startTimeOriginalColumn = getColumnIndexOrThrow(statement, "startTimeOriginal")
                    val endTimeOriginalColumn = getColumnIndexOrThrow(statement, "endTimeOriginal")
                    val asleepTimeOriginalColumn = getColumnIndexOrThrow(statement, "asleepTimeOriginal")
                    val wakeUpTimeOriginalColumn = getColumnIndexOrThrow(statement, "wakeUpTimeOriginal")
                    val awakeDurationColumn = getColumnIndexOrThrow(statement, "awakeDuration")
                    val sleepDurationColumn = getColumnIndexOrThrow(statement, "sleepDuration")
                    val sleepRatingColumn = getColumnIndexOrThrow(statement, "sleepRating")
                    val excludeFromStatsColumn = getColumnIndexOrThrow(statement, "excludeFromStats")
                    val sleepSessionIdColumn = getColumnIndexOrThrow(statement, "sleepSessionId")
                    val startTimeOverrideColumn = getColumnIndexOrThrow(statement, "startTimeOverride")
                    val endTimeOverrideColumn = getColumnIndexOrThrow(statement, "endTimeOverride")
                    val asleepTimeOverrideColumn = getColumnIndexOrThrow(statement, "asleepTimeOverride")
                    val wakeUpTimeOverrideColumn = getColumnIndexOrThrow(statement, "wakeUpTimeOverride")
                    val devicePlacementColumn = getColumnIndexOrThrow(statement, "devicePlacement")
                    val softAwakeningSoundIdColumn = getColumnIndexOrThrow(statement, "softAwakeningSoundId")
                    val alarmSoundIdColumn = getColumnIndexOrThrow(statement, "alarmSoundId")
                    val mergeSessionStateColumn = getColumnIndexOrThrow(statement, "mergeSessionState")
                    val isIncompleteColumn = getColumnIndexOrThrow(statement, "isIncomplete")
                    val adjustedYmdColumn = getColumnIndexOrThrow(statement, "adjustedYMD")
                    val isDemoDataColumn = getColumnIndexOrThrow(statement, "isDemoData")
                    val list = ArrayList<SleepRecord>()
                    while (statement.step()) {
                        val referenceDate = statement.getLong(referenceDateColumn)
                        val utcOffset = statement.getDouble(utcOffsetColumn)
                        val startTimeOriginal = statement.getDouble(startTimeOriginalColumn)
                        val endTimeOriginal = statement.getDouble(endTimeOriginalColumn)
                        val asleepTimeOriginal = statement.getDouble(asleepTimeOriginalColumn)
                        val wakeUpTimeOriginal = statement.getDouble(wakeUpTimeOriginalColumn)
                        val awakeDuration = statement.getDouble(awakeDurationColumn)
                        val sleepDuration = statement.getDouble(sleepDurationColumn)
                        // Integer-coded columns are read as Long, narrowed to Int and mapped
                        // through fromValue.
                        val ratingValue = statement.getLong(sleepRatingColumn).toInt()
                        val rating: SleepRating = SleepRatings.fromValue(ratingValue)
                        // Flag columns count any non-zero value as true.
                        val excludeFromStats = statement.getLong(excludeFromStatsColumn).toInt() != 0
                        val sleepSessionId = statement.getLong(sleepSessionIdColumn)
                        val startTimeOverride = statement.getDouble(startTimeOverrideColumn)
                        val endTimeOverride = statement.getDouble(endTimeOverrideColumn)
                        val asleepTimeOverride = statement.getDouble(asleepTimeOverrideColumn)
                        val wakeUpTimeOverride = statement.getDouble(wakeUpTimeOverrideColumn)
                        val placementValue = statement.getLong(devicePlacementColumn).toInt()
                        val placement = DevicePlacement.fromValue(placementValue)
                        val softAwakeningSoundId = statement.getLong(softAwakeningSoundIdColumn).toInt()
                        val alarmSoundId = statement.getLong(alarmSoundIdColumn).toInt()
                        val mergeState: MergeSessionState =
                            MergeStates.fromValue(statement.getLong(mergeSessionStateColumn).toInt())
                        val isIncomplete = statement.getLong(isIncompleteColumn).toInt() != 0
                        val adjustedYmd = statement.getLong(adjustedYmdColumn).toInt()
                        val isDemoData = statement.getLong(isDemoDataColumn).toInt() != 0
                        list.add(
                            SleepRecord(
                                referenceDate, utcOffset, startTimeOriginal, endTimeOriginal, asleepTimeOriginal,
                                wakeUpTimeOriginal, awakeDuration, sleepDuration, rating, excludeFromStats,
                                sleepSessionId, startTimeOverride, endTimeOverride, asleepTimeOverride,
                                wakeUpTimeOverride, placement, softAwakeningSoundId, alarmSoundId, mergeState,
                                isIncomplete, adjustedYmd, isDemoData
                            )
                        )
                    }
                    list
                } finally {
                    // close runs both on success and when binding, column lookup or reading
                    // throws.
                    statement.close()
                }
                records
            }
        }
    }
}
