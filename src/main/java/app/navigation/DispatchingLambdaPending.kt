// Branches and constructors of DispatchingLambda for kinds whose creators are not built yet (only kind 8's creator,
// app/ui/compose/WheelPicker.kt, is); kept out of the build (not-built.txt). Moved verbatim from DispatchingLambda.kt.
package app.navigation

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.selection.p0_2
import androidx.compose.foundation.text.selection.s0_2
import androidx.compose.material3.s2_2
import androidx.compose.ui.layout.r1
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.c0_2
import androidx.compose.ui.text.input.h0_2
import androidx.compose.ui.text.input.o_2
import app.batch.TaggedHolder
import app.chart.ChartLabel
import app.chart.ChartSegments
import app.chart.ChartTextMeasurer
import app.chart.DecoratedItemsProvider
import app.chart.FixedItemsProvider
import kotlinx.coroutines.CoroutineScope as ContextProvider
import app.coroutines3.AppUtils
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.events.EventChannel
import app.gesture.FloatUtils
import app.gesture.RecordingChartState
import app.gesture.ScrollTarget
import app.graphics.PaywallEvent
import androidx.compose.runtime.MutableState
import app.holder.SnapshotState
import app.holder.StateReader
import app.keys.Keys
import app.lambda.DestinationEntry
import app.lambda.PersonalGoalTierConfig
import app.lazy.animation.ClipState
import app.lazy.animation.InsightsState
import app.lazy.animation.MeasuredItem
import app.lazy.animation.SharedElement
import app.lists.OrientedListState
import app.prefs.PrefKey
import app.prefs.PrefSnapshot
import app.scaffold.topbar.Alignment
import app.scaffold.topbar.EndLineAlignment
import app.scaffold.topbar.StartLineAlignment
import app.search.RecentQueries
import app.ui.compose.DragInteraction
import app.ui.compose.WheelPicker
import app.ui.generated.MixerState
import app.ui.generated.RenleFenCoroutine
import com.google.firebase.messaging.h_2
import deferred.AnimationRun
import deferred.AnimationState
import deferred.AnimationTiming
import deferred.ChildAnimation
import deferred.ProcessingOptions
import deferred.TransitionRunner
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt


    /**
     * Delegates with kind 4 and passes the list, ref and state arguments on in order; the Int
     * argument is not passed on and plays no part in branch 4.
     */
    constructor(
        first: ArrayList<Int>?,
        second: Ref.IntRef,
        third: List<*>,
        @Suppress("UNUSED_PARAMETER") ignored: Int,
        fourth: OrientedListState,
    ) : this(4, first, second, third, fourth)

    /**
     * Delegates with kind 9; the BooleanRef, taken last here, goes into the first slot, where
     * branch 9 reads it as the flag that is set when a value gets clamped.
     */
    constructor(
        second: ProcessingOptions,
        third: AnimationState,
        fourth: Function1<ProcessingOptions, Unit>?,
        first: Ref.BooleanRef,
    ) : this(9, first, second, third, fourth)
            0 -> {
                val resultFlag = first as Ref.BooleanRef
                val originalInstance = second as FeatureAlertEvent
                val destination = third as PersonalGoalTierConfig
                val arguments = fourth as Bundle?
                val entry = p1 as DestinationEntry
                // The flag is set before popBackStack runs, so it reads true even if that call
                // throws.
                resultFlag.element = true
                originalInstance.popBackStack(destination, arguments, entry, emptyList())
                Unit
            }
            1 -> {
                val segments = first as ChartSegments
                val measurer = second as ChartTextMeasurer
                val alignment = third as Alignment
                val self = fourth as PaywallEvent
                val scope = p1 as DrawScope
                // Each anchor is the bias that alignment gives for the packed size, scaled by that
                // label's fraction; a bias of 200 with fractions 0.25 and 0.5 gives anchors 50 and
                // 100. Any other provider type throws IllegalStateException naming both values.
                val anchorsOnPath = when (segments) {
                    is FixedItemsProvider -> {
                        val labels = segments.labels
                        // Nothing is drawn while any label is still unmeasured
                        if (labels.any { it.fraction.isNaN() }) {
                            return Unit
                        }

                        FloatArray(labels.size) { alignment.getBias(scope.packedSize()) * labels[it].fraction }
                    }

                    is DecoratedItemsProvider -> {
                        // Labels come from the measurer's map for this alignment; with no entry
                        // the anchor array is empty and the loops below draw nothing.
                        val labels = measurer.labelsByAlignment[alignment] as List<ChartLabel>?

                        if (labels != null) {
                            FloatArray(labels.size) { alignment.getBias(scope.packedSize()) * labels[it].fraction }
                        } else FloatArray(0)
                    }

                    else -> error("Unsupported combination $segments, $alignment")
                }

                // Only StartLineAlignment and EndLineAlignment draw; for any other alignment this
                // branch returns Unit without drawing.
                if (alignment is StartLineAlignment) {
                    for (anchor in anchorsOnPath) {
                        (scope.canvasContext().transform as h_2).N(0.0f, anchor)
                        // The transform's N is called with (0, anchor) before drawing and with
                        // (-0, -anchor) in the finally block, so the second call runs even when
                        // drawing throws.
                        try {
                            // The start point 0L packs (0, 0); the end keeps the upper 32 bits of
                            // packedSize, read as a float width, in its upper half and 0.0f in its
                            // lower half, so a width of 300f gives a line from (0, 0) to (300, 0).
                            val strokeWidth = measurer.stroke.width()
                            // End point packed as (width, 0) float bit patterns
                            val end = (Float.fromBits((scope.packedSize() shr 32).toInt()).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL)
                            DrawScope.drawLineWithDefaults(scope, self, 0L, end, strokeWidth, 0.0f, 496)
                        } finally {
                            (scope.canvasContext().transform as h_2).N(-0.0f, -anchor)
                        }
                    }
                } else if (alignment is EndLineAlignment) {
                    for (anchor in anchorsOnPath) {
                        (scope.canvasContext().transform as h_2).N(anchor, 0.0f)
                        try {
                            val strokeWidth = measurer.stroke.width()
                            // Here the lower 32 bits of packedSize are read as the height, so each
                            // line runs from (0, 0) to (0, height).
                            val height = Float.fromBits((scope.packedSize() and 0xffffffffL).toInt())
                            // End point packed as (0, height) float bit patterns
                            val end = (0.0f.toRawBits().toLong() shl 32) or
                                (height.toRawBits().toLong() and 0xffffffffL)
                            DrawScope.drawLineWithDefaults(scope, self, 0L, end, strokeWidth, 0.0f, 496)
                        } finally {
                            (scope.canvasContext().transform as h_2).N(-anchor, -0.0f)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val remaining = first as Ref.FloatRef
                val velocityState = second as RecordingChartState
                val easing = third as ScrollTarget
                val position = fourth as s2_2
                val animation = p1 as AnimationRun

                // remaining holds how much of the animated value has been applied so far, so delta
                // is only the new part: a value of 30 after 20 applied gives 10.
                val delta = (animation.valueState.value as Number).toFloat() - remaining.element

                if (!FloatUtils.isNearZero(delta)) {
                    // If velocityState consumes noticeably less than delta, the animation stops
                    // and remaining is not advanced; consuming 6 of a delta of 10 leaves 4 and
                    // cancels.
                    if (!FloatUtils.isNearZero(delta - velocityState.consume(easing, delta))) {
                        animation.cancelAnimation()
                        return Unit
                    }
                    remaining.element += delta
                }

                // position is asked with the running total after each step, and a true answer also
                // stops the animation.
                if (position.invoke(remaining.element) as Boolean) {
                    animation.cancelAnimation()
                }
                Unit
            }
            3 -> {
                val valueProvider = first as Function0<*>
                val coordinateUpdater = second as Function2<Any?, Any?, Any?>
                val thresholdProvider = third as Function0<*>
                val anchorsChangeHandler = fourth as SnapshotState
                val drag = p1 as Float

                // The offset stays within [-max, 0], with max taken from valueProvider: a max of
                // 100, an offset of -90 and a drag of -20 give -110, clamped to -100. A negative
                // max makes the range empty, and coerceIn throws.
                val newOffset = (anchorsChangeHandler.floatValue() + drag)
                    .coerceIn(-(valueProvider() as Number).toFloat(), 0.0f)
                anchorsChangeHandler.setFloatValue(newOffset)
                // The updater gets the value read back from the state after the write, together
                // with the current threshold.
                coordinateUpdater.invoke(
                    anchorsChangeHandler.floatValue(),
                    thresholdProvider(),
                )
                Unit
            }
            4 -> {
                val lastOffsets = first as MutableList<Int>?
                val count = second as Ref.IntRef
                val filters = third as List<*>
                val holderToManipulation = fourth as OrientedListState
                val item = p1 as MeasuredItem

                // With no measure result or a count of zero the delta is 0. Otherwise it sums the
                // packed value at each index, taking the lower 32 bits for a vertical list and the
                // upper 32 bits otherwise, so 0x0000000A00000014 adds 20 when vertical and 10 when
                // horizontal.
                val delta = when (val itemCount = item.measureResult?.b() ?: 0) {
                    0 -> {
                        0
                    }
                    else -> {
                        var itemLength = 0
                        for (index in 0 until itemCount) {
                            itemLength += (if (holderToManipulation.orientation == Orientation.Vertical)
                                (item.measureResult?.c(index) ?: 0L) and 4294967295L
                            else
                                (item.measureResult?.c(index) ?: 0L) shr 32
                                ).toInt()
                        }
                        itemLength
                    }
                }
                // The delta is recorded only when a list was given; the counter below still
                // advances.
                lastOffsets?.add(delta)

                // count rises by one per item until it equals the size of filters, then stays
                // there.
                if (count.element != filters.size) {
                    count.element++
                }
                Unit
            }
            5 -> {
                val priorityChecker = first as RecentQueries
                val query = second as String
                val name = third as String
                val watchList = fourth as PrefKey
                val snapshot = p1 as PrefSnapshot

                // A repeat of the last query only moves it between keys: if the key now holding it
                // has a name other than name, it is removed there and added to watchList;
                // otherwise nothing changes.
                if ((AppUtils.getOrDefault(snapshot, RecentQueries.lastQueryKey, "") as String) == query) {
                    val thresholdReflectors = priorityChecker.keyContaining(snapshot, query)

                    if (thresholdReflectors != null && thresholdReflectors.name != name) {
                        synchronized(priorityChecker) {
                            priorityChecker.removeQuery(snapshot, query)
                            // A new set is built from the stored one and written back, so the set
                            // read from the snapshot is not added to in place.
                            val current =
                                HashSet(AppUtils.getOrDefault(snapshot, watchList, HashSet<Any?>()) as Collection<*>)
                            current.add(query)
                            snapshot.put(watchList, current)
                        }
                    }
                } else {
                    val alreadyStored = priorityChecker.keyContaining(snapshot, query) != null
                    var count = AppUtils.getOrDefault(snapshot, RecentQueries.countKey, 0L) as Long
                    // A new query arriving at count 29 would make 30, so the smallest stored
                    // string is evicted first and the count drops to 28 before the +1 below brings
                    // it back to 29.
                    if (!alreadyStored && count + 1L == 30L) {
                        synchronized(priorityChecker) {
                            val nowCount = AppUtils.getOrDefault(snapshot, RecentQueries.countKey, 0L) as Long
                            var queryName = ""
                            var lastAccessWatch: Set<*> = HashSet<Any?>()
                            var oldest: String? = null

                            // Drop the smallest stored value found in any set-valued preference
                            for (entry in snapshot.asMap().entries) {
                                val value = entry.value
                                if (value is Set<*>) {
                                    for (element in value) {
                                        val candidate = element as String
                                        // Candidates not smaller than the current oldest are
                                        // skipped, so among equal smallest strings the first one
                                        // found wins, and its key name and set are remembered with
                                        // it.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        queryName = (entry.key as PrefKey).name
                                        oldest = candidate
                                        lastAccessWatch = value
                                    }
                                }
                            }
                            // The owning set is copied without the evicted string and written back
                            // under a string-set key built from that key's name.
                            val remainingQueries = HashSet(lastAccessWatch)
                            remainingQueries.remove(oldest)

                            snapshot.put(Keys.stringSetKey(queryName), remainingQueries)
                            // The new count comes from the value re-read inside the lock, less one
                            // for the evicted query.
                            count = nowCount - 1L
                            snapshot.set(RecentQueries.countKey, count)
                        }
                    }
                    // A stored query is removed from wherever it is before being added to
                    // watchList, so it is not counted twice, and the count below stays unchanged
                    // for it.
                    if (alreadyStored) {
                        synchronized(priorityChecker) {
                            priorityChecker.removeQuery(snapshot, query)
                        }
                    }
                    val current =
                        HashSet(AppUtils.getOrDefault(snapshot, watchList, HashSet<Any?>()) as Collection<*>)
                    current.add(query)
                    snapshot.put(watchList, current)
                    snapshot.set(RecentQueries.countKey, if (alreadyStored) count else count + 1L)
                    // The query becomes the last query, which the first branch compares the next
                    // query against.
                    snapshot.set(RecentQueries.lastQueryKey, query)
                }

                // This branch returns null; every other branch returns Unit or a built value.
                null
            }
            6 -> {
                val focusRequester = first as InsightsState
                val element = second as SharedElement
                val decoratedContentKey = third as r1
                val clip = fourth as ClipState

                // The new holder is set before p0_2 is called with focusRequester, and that call's
                // value is the branch's result.
                focusRequester.currentHolder = TaggedHolder(element,
                    decoratedContentKey, clip)
                p0_2(focusRequester, 7)
            }
            7 -> {
                val interactionState = first as MixerState
                val res0 = second as c0_2
                val editorId = third as TextFieldValue
                val coroutineScope = fourth as o_2

                // When disabled, nothing is started, but a new RenleFenCoroutine is still
                // returned.
                if (interactionState.isEnabled()) {
                    val currentValue = interactionState.currentValue
                    val valueCallback = interactionState.valueCallback
                    val actionCallback = interactionState.actionCallback
                    // sessionRef starts empty because the listener is built before the session
                    // exists; once the session is created it is filled, so the listener, res0 and
                    // interactionState all end up with the same session object.
                    val sessionRef = Ref.ObjectRef<h0_2>()
                    val listener = s0_2(currentValue, valueCallback, sessionRef, 18)
                    val service = res0.a
                    service.e(editorId, coroutineScope, listener, actionCallback)
                    val session = h0_2(res0, service)
                    res0.b.set(session)
                    sessionRef.element = session
                    interactionState.session = session
                }
                RenleFenCoroutine()
            }
            9 -> {
                val callTarget = second as ProcessingOptions
                val callState = third as AnimationState
                val callResult = fourth as Function1<ProcessingOptions, Unit>?
                val cancelWithResult = first as Ref.BooleanRef
                val captureResultBlock = p1 as AnimationRun

                AnimationTiming.syncState(captureResultBlock, callTarget.internalState)

                // A value that clamp leaves unchanged only notifies callResult. A value that clamp
                // changes, such as 1.2 clamped to 1.0, is written to both states and then
                // reported, after which the run is cancelled and the flag set, so the callback
                // already sees the clamped value.
                when (val callPayload = callTarget.clamp(captureResultBlock.valueState.value)) {
                    captureResultBlock.valueState.value -> {
                        callResult?.invoke(callTarget)
                    }
                    else -> {
                        callTarget.internalState.valueState.value = callPayload
                        callState.valueState.value = callPayload
                        callResult?.invoke(callTarget)
                        captureResultBlock.cancelAnimation()
                        cancelWithResult.element = true
                    }
                }
                Unit
            }
            else -> {
                // This branch covers kind 8 and every kind without a branch of its own; p1 is the
                // frame time, in the units of startTimeNanos.
                val userId = first as MutableState<StateReader<Long>?>
                val listener = second as TransitionRunner
                val key = third as Ref.FloatRef
                val argument = fourth as ContextProvider
                val now = p1 as Long

                // A time held in userId's state overrides the frame time when the play time is
                // worked out; the start time below is still taken from the frame time now.
                val nowReflectors = userId.value?.value ?: now
                val animations = listener.animations

                // Long.MIN_VALUE marks a runner that has not started. A change in the duration
                // scale also restarts it, and every child is flagged to take a new start offset.
                if (listener.startTimeNanos == Long.MIN_VALUE ||
                    key.element != AnimationTiming.durationScale(argument.context())
                ) {
                    listener.startTimeNanos = now
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as ChildAnimation).resetNeeded = true
                    }

                    key.element = AnimationTiming.durationScale(argument.context())
                }

                val scale = key.element
                // A scale of 0 moves every child straight to its target value, which also keeps
                // the division below from dividing by zero.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val subListener = content[index] as ChildAnimation
                        subListener.valueState.value = subListener.animation.targetValue
                        subListener.resetNeeded = true
                    }
                } else {
                    // Elapsed time is divided by the scale: 1,000,000 ns elapsed at scale 0.5
                    // gives a play time of 2,000,000 ns.
                    val playTimeNanos = ((nowReflectors - listener.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true

                    for (index in 0 until size) {
                        val subListener = content[index] as ChildAnimation
                        if (!subListener.finished) {
                            subListener.runningHolder.valueState.value = false

                            if (subListener.resetNeeded) {
                                subListener.resetNeeded = false
                                // A child flagged for reset starts at the current play time, so
                                // its own play time begins at 0; with an offset of 2,000,000 and a
                                // play time of 5,000,000 it is at 3,000,000.
                                subListener.startOffset = playTimeNanos
                            }

                            val playTime = playTimeNanos - subListener.startOffset
                            subListener.valueState.value = subListener.animation.valueAt(playTime)
                            subListener.finished = subListener.animation.isFinishedAt(playTime)
                        }

                        // Children that finished earlier are not advanced but still count toward
                        // allFinished, and runningState stays true while any child is unfinished.
                        if (!subListener.finished) {
                            allFinished = false
                        }
                    }

                    listener.runningState.value = !allFinished
                }
                Unit
            }
