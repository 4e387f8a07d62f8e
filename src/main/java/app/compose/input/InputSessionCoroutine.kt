/*
 * Runs one of nine coroutine bodies, chosen by tag, behind a single suspend-lambda class: starting
 * a platform text input session, a drag gesture, pointer gesture detection, the recomposer's run
 * loop, an image interceptor chain, lifecycle-bound flow collection, a text field session,
 * bringing the caret into view, and a picker scroll animation. Each call to invoke goes through
 * create, which copies the captured values into a fresh instance bound to the caller's completion,
 * so every run has its own label and fields. invokeSuspend then switches on tag and uses label as
 * a two-state machine: 0 runs the body up to its single suspension point, and 1 resumes after it.
 * Tag 3 reuses subject and first to carry its job and observer handle across that suspension.
 */
package app.compose.input

import androidx.compose.ui.text.*
import android.graphics.Bitmap
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.foundation.text.selection.s0_2
import androidx.compose.foundation.text.selection.w2_2
import androidx.compose.material3.e2_2
import androidx.compose.material3.internal.s
import androidx.compose.material3.l3_2
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.input.pointer.x_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.c0_2
import androidx.compose.ui.text.input.o_2
import androidx.compose.ui.text.input.u_2
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.c1_2
import androidx.lifecycle.t_2
import app.animation.Animations
import app.animation.FloatAnimatable
import app.collections.internal.EndOfChain
import app.collections.ordered.LinkedEntry
import app.collections.ordered.LinkedSetSnapshot
import app.compose.handles.ObserverHandle
import app.compose.observers.RecomposerObserver
import app.compose.runtime.CompositionNode
import app.compose.runtime.DimensionState
import app.compose.runtime.FrameCallbacks
import app.compose.runtime.MonotonicClock
import app.compose.runtime.MutableValue
import app.compose.runtime.ProduceScope
import app.compose.runtime.RecomposerInfo
import app.compose.runtime.RecompositionLoop
import app.compose.runtime.SnapshotFlows
import app.compose.snapshot.SnapshotRegistry
import app.config.ComposeFlags
import app.coroutines.Completion
import app.coroutines.core.TaskJob
import app.coroutines.core.TaskScope
import app.coroutines.core.Tasks
import app.coroutines.lambda.SuspendBlock
import app.flow.ValueFlow
import app.functions.ScopedFunction
import app.geometry.Bounds
import app.image.ImageEventListener
import app.image.RealImageLoader
import app.image.intercept.InterceptorChain
import coil.request.ImageRequest
import app.image.size.ImageSize
import app.interaction.InteractionSink
import app.lambda.ContextBlock
import app.lambda.LaunchedBlock
import app.lifecycle.CollectBlock
import app.text.field.FieldSessions
import app.text.field.FieldState
import app.text.field.LayoutResultHolder
import app.text.field.TextSizes
import app.ui.gesture.GestureConfig
import app.ui.gesture.GestureInput
import app.ui.gesture.GestureNode
import app.ui.gesture.GestureScope
import app.ui.gesture.GestureState
import app.ui.gesture.PointerBlock
import app.ui.gesture.PointerGestures
import app.ui.picker.PickerMetrics
import app.ui.picker.ScrollTarget
import app.ui.picker.SelectionEvent
import app.ui.platform.TextInputHost
import app.ui.relocation.BoundsRequester
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block shared by several call sites; [tag] selects which body runs and
 * what the captured values hold.
 */
class InputSessionCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in both create and invokeSuspend. Values 0 through 7 have their own
     * branches, and any other value (the picker constructor sets 8) falls to the else branch.
     */
    val tag: Int
    /**
     * Resume state: 0 before the first run and 1 after the body's only suspension point. Any other
     * value on resume throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * For tags 0, 1, 2, 3 and 5, create overwrites this with the lambda argument. For tags 4, 6, 7
     * and the else branch, it is carried over from the template instance, and the argument is
     * ignored. Tag 3 replaces it with the runner job before suspending.
     */
    var subject: Any? = null
    /**
     * Captured value. Tag 3 overwrites it with the observer handle before suspending, so the
     * resumed call can dispose it.
     */
    var first: Any? = null
    /**
     * The second, third and fourth captures are fixed per instance, and their meaning depends on
     * tag.
     */
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        pointerScope: x_2,
        handler: ScopedFunction,
        onEvent: Function1<*, *>,
        config: GestureConfig,
        completion: Completion
    ) : super(2, completion) {
        // The handler is stored in third and onEvent in second. create and invokeSuspend for tag 2
        // read them back with the same crossing, so the slots stay matched.
        tag = 2
        first = pointerScope
        third = handler
        second = onEvent
        fourth = config
    }

    /**
     * Leaves subject and first null. create fills subject with the scope, and the body later
     * reuses both slots.
     */
    constructor(
        loop: RecompositionLoop,
        callbacks: FrameCallbacks,
        clock: MonotonicClock,
        completion: Completion
    ) : super(2, completion) {
        tag = 3
        second = loop
        third = callbacks
        fourth = clock
    }

    /**
     * Used by create to clone an instance together with its existing subject (tags 4, 6 and 7).
     */
    constructor(
        subject: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Completion,
        tag: Int
    ) : super(2, completion) {
        this.tag = tag
        this.subject = subject
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used for tags 0, 1 and 5, where create assigns subject from the lambda argument right after
     * construction.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Completion,
        tag: Int
    ) : super(2, completion) {
        this.tag = tag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Interactions go into first and onSelected into second. create's else branch passes them back
     * in that same crossed order.
     */
    constructor(
        target: ScrollTarget,
        onSelected: Function1<*, *>,
        interactions: InteractionSink,
        offset: MutableValue,
        metrics: DimensionState,
        completion: Completion
    ) : super(2, completion) {
        tag = 8
        subject = target
        second = onSelected
        first = interactions
        third = offset
        fourth = metrics
    }

    /**
     * Treats this instance as a template. The returned copy is what actually runs, so repeated
     * invocations never share label or saved locals.
     */
    override fun create(value: Any?, completion: Completion): Completion {
        when (tag) {
            0 -> {
                // Tags 0, 1 and 5 share this shape: same captures, with subject set to the
                // incoming value, which is the scope the body casts to.
                val block = InputSessionCoroutine(first, second, third, fourth, completion, 0)
                block.subject = value
                return block
            }

            1 -> {
                val block = InputSessionCoroutine(first, second, third, fourth, completion, 1)
                block.subject = value
                return block
            }

            2 -> {
                val block = InputSessionCoroutine(
                    first as x_2,
                    third as ScopedFunction,
                    second as Function1<*, *>,
                    fourth as GestureConfig,
                    completion
                )
                block.subject = value
                return block
            }

            3 -> {
                val block = InputSessionCoroutine(
                    second as RecompositionLoop,
                    third as FrameCallbacks,
                    fourth as MonotonicClock,
                    completion
                )
                block.subject = value
                return block
            }

            // Tag 4 takes its image request from the captured subject, so the value passed to
            // invoke is dropped.
            4 -> return InputSessionCoroutine(subject, first, second, third, fourth, completion, 4)

            5 -> {
                val block = InputSessionCoroutine(first, second, third, fourth, completion, 5)
                block.subject = value
                return block
            }

            6 -> return InputSessionCoroutine(subject, first, second, third, fourth, completion, 6)

            // Tags 6 and 7 likewise keep the captured subject (field state or bounds requester)
            // and ignore the argument.
            7 -> return InputSessionCoroutine(subject, first, second, third, fourth, completion, 7)

            else -> return InputSessionCoroutine(
                subject as ScrollTarget,
                second as Function1<*, *>,
                first as InteractionSink,
                third as MutableValue,
                fourth as DimensionState,
                completion
            )
        }
    }

    /**
     * Creates a fresh copy for this completion and starts it with a successful Unit result. Tag
     * 0's own return value is discarded in favour of a suspension marker.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val block = create(value, completion as Completion) as InputSessionCoroutine
        if (tag == 0) {
            // This body never completes normally, so the caller always sees a suspension.
            block.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return block.invokeSuspend(Result.success(Unit))
    }

    /**
     * Every branch first checks label. When label is 0, it unwraps the start result, does the
     * setup and makes one suspending call with label set to 1. When label is 1, it unwraps the
     * resumed result, where a failure rethrows, and then finishes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.tag) {
            0 -> {
                // Tag 0 publishes a text input session in the holder for as long as the input
                // method runs, and always ends by throwing, so the holder is cleared on every
                // exit.
                val holder = third as InputSessionHolder
                val host = first as TextInputHost
                val error: Throwable
                if (label == 0) {
                    result.getOrThrow()
                    val scope = subject as TaskScope
                    val manager = ViewInputManager(host.view)
                    val session = TextInputSession(host.view, LocalToScreenReference(fourth as TextInputNode), manager)
                    // The side task is launched into the caller's scope only when the flag is on,
                    // and before the session exists, so it observes the holder and manager from
                    // the start.
                    if (ComposeFlags.isEnabled) {
                        Tasks.launch(scope, null, LaunchedBlock(holder, manager, null, 18), 3)
                    }
                    (second as Function1<Any?, Any?>?)?.invoke(session)
                    // The session is stored before the input method starts, so other code reading
                    // the holder sees it for the whole run.
                    holder.session = session
                    // Any return value from startInputMethod is ignored and suspension is
                    // reported. Only an exception it throws synchronously is caught here and goes
                    // straight to cleanup.
                    error = try {
                        label = 1
                        host.startInputMethod(session, this)
                        return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    // On resume, a failed result rethrows its own exception, and a successful one
                    // becomes KotlinNothingValueException. Both land in error for the cleanup
                    // below.
                    error = try {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Clearing before rethrowing keeps a finished session out of the holder regardless
                // of why the input method ended.
                holder.session = null
                throw error
            }

            // Tag 1 records the gesture's start value, then runs the state's drag with a handler
            // and callback built from the node, state, job and scope. It finishes with Unit.
            1 -> {
                val input = third as GestureInput
                val node = second as GestureNode
                val state = first as GestureState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = subject as GestureScope
                    // Set before the drag begins, so the handler and callback read the resolved
                    // start rather than a stale value.
                    state.startValue = GestureNode.resolveStart(node, input)
                    val job = fourth as TaskJob
                    val handler = s0_2(node, state, job, scope)
                    val callback = s(node, state, input, 2)
                    label = 1
                    if (state.drag(handler, callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Tag 2 wraps the scope and the captured handler, onEvent and config in a PointerBlock
            // and runs gesture detection on the pointer scope until it returns.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = subject as TaskScope
                    val pointerScope = first as x_2
                    val block = PointerBlock(
                        scope,
                        third as ScopedFunction,
                        second as Function1<*, *>,
                        fourth as GestureConfig,
                        null
                    )
                    label = 1
                    if (PointerGestures.detect(pointerScope, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Tag 3 claims the recomposer's runner slot with a child job, registers an apply
            // observer and the recomposer's info, invalidates every composition and runs the frame
            // loop. Afterwards it disposes the observer, releases the slot and unregisters the
            // info.
            3 -> {
                val handle: ObserverHandle
                val job: TaskJob
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    // The child job becomes the runner identity checked during cleanup.
                    job = Tasks.childJob((subject as TaskScope).currentContext())
                    val loop = second as RecompositionLoop
                    // Rejects a closed recomposer first, then one that is shutting down or shut
                    // down, then one that already has a runner. Any of these throws before
                    // anything is registered, so the cleanup below is skipped.
                    synchronized(loop.stateLock) {
                        val cause = loop.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        // Compares enum order, so any state at or below ShuttingDown counts as
                        // shut down.
                        if ((loop.stateFlow.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (loop.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        // Claiming the slot and re-deriving state happen under the same lock, so
                        // no other caller can see the job without the updated state.
                        loop.runnerJob = job
                        loop.deriveStateLocked()
                    }
                    val observer = RecomposerObserver(second as RecompositionLoop, 17)
                    // Advances the global snapshot before the observer is added. Its apply
                    // notifications therefore start from a fresh snapshot.
                    SnapshotRegistry.advance(SnapshotRegistry.globalSnapshot)
                    // Builds a new observer list instead of changing the old one in place, under
                    // the registry lock.
                    synchronized(SnapshotRegistry.lock) {
                        SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + observer
                    }
                    handle = ObserverHandle(observer, 19)
                    val info = (second as RecompositionLoop).info
                    while (true) {
                        // Appends this recomposer's info to the shared ordered set unless it is already there.
                        val registry = RecompositionLoop.runningRecomposers
                        val current = registry.value
                        var updated = current as LinkedSetSnapshot
                        val end = EndOfChain.INSTANCE
                        val links = updated.links
                        if (!links.containsKey(info)) {
                            // Empty set: info becomes both first and last, with the end marker on
                            // each side. Set A, B: B's next becomes info, and info gets previous B
                            // and next the end marker, so the set becomes A, B, info.
                            if (updated.isEmpty()) {
                                val newLinks = links.put(info, LinkedEntry(end, end))
                                updated = LinkedSetSnapshot(info, info, newLinks)
                            } else {
                                val last = updated.last
                                val lastEntry = links[last]!! as LinkedEntry
                                val newLinks = links.put(last, LinkedEntry(lastEntry.previous, info))
                                    .put(info, LinkedEntry(last, end))
                                updated = LinkedSetSnapshot(updated.first, info, newLinks)
                            }
                        }
                        // If info was already present, updated is still current and no write
                        // happens. A failed compare-and-set rereads the registry and retries.
                        if (current !== updated && !registry.compareAndSet(current, updated)) {
                            continue
                        }
                        // Covers invalidation and starting the frame loop. Any exception breaks
                        // out of the loop with failure recorded, so cleanup still runs.
                        val next: Any? = try {
                            val owner = second as RecompositionLoop
                            val list = synchronized(owner.stateLock) {
                                owner.snapshotCompositions()
                            }
                            val size = list.size
                            // Every composition is invalidated, so each one recomposes under this
                            // runner.
                            for (index in 0 until size) {
                                (list[index] as CompositionNode).invalidateAll()
                            }
                            val block = ContextBlock(third as FrameCallbacks, fourth as MonotonicClock, null, 27)
                            // Job and handle are saved into fields before suspending, because the
                            // resumed call (label 1) has no locals left.
                            subject = job
                            first = handle
                            label = 1
                            Tasks.runScope(block, this)
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                        if (next === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // The frame loop finished without suspending, so the body proceeds
                        // directly to cleanup.
                        break
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    // Restores what was saved before the suspension. A failed result is kept as
                    // failure instead of skipping cleanup.
                    handle = first as ObserverHandle
                    job = subject as TaskJob
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs after the frame loop ends, fails or resumes, and before any failure is
                // rethrown.
                handle.dispose()
                val loop = second as RecompositionLoop
                synchronized(loop.stateLock) {
                    // The slot is cleared only if it still holds this job, leaving any later
                    // runner in place. State is re-derived either way.
                    if (loop.runnerJob === job) {
                        loop.runnerJob = null
                    }
                    loop.deriveStateLocked()
                }
                // Unregisters this recomposer's info from RecomposerInfo before the result is
                // reported.
                RecomposerInfo.unregister((second as RecompositionLoop).info)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }

            // Tag 4 runs the loader's interceptors on the captured request from index 0, using the
            // request as both the initial and the current request. The last argument is true only
            // when a Bitmap was captured.
            4 -> {
                // Starts as the suspension marker, so a suspending proceed is returned unchanged
                // and only a direct value replaces it.
                var outcome: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    // When resumed, the chain's result is the body's result.
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val request = subject as ImageRequest
                    val chain = InterceptorChain(
                        request,
                        (first as RealImageLoader).interceptors,
                        0,
                        request,
                        second as ImageSize,
                        third as ImageEventListener,
                        (fourth as Bitmap?) != null
                    )
                    label = 1
                    val value = chain.proceed(request, this)
                    if (value !== COROUTINE_SUSPENDED) {
                        outcome = value
                    }
                }
                return outcome
            }

            // Tag 5 hands the owner, the target Lifecycle.State and a CollectBlock built from the
            // captured context, flow and producer scope to c1_2.l, and returns Unit once that call
            // completes.
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = subject as ProduceScope
                    val owner = first as t_2
                    val state = second as Lifecycle.State
                    val block = CollectBlock(third as CoroutineContext, fourth as ValueFlow, scope, null, 10)
                    label = 1
                    if (c1_2.l(owner, state, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Tag 6 collects a snapshot flow derived from the value state. Whether collection ends
            // normally or with an exception, it ends the field's input session before returning or
            // rethrowing.
            6 -> {
                val fieldState = subject as FieldState
                val failure: Throwable?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    // A failed resume is captured rather than thrown, so endInputSession still
                    // runs.
                    failure = try {
                        result.getOrThrow()
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    result.getOrThrow()
                    // Errors while building the flow or collector, or thrown synchronously by
                    // collect, are captured the same way.
                    failure = try {
                        val valueState = first as MutableValue
                        val flow = SnapshotFlows.observe(e2_2(8, valueState))
                        val collector = l3_2(2, fieldState, second as c0_2, third as w2_2, fourth as o_2)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                FieldSessions.endInputSession(fieldState)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }

            // Tag 7 computes the caret rectangle for the mapped cursor offset and asks the
            // requester to bring it into view.
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val requester = subject as BoundsRequester
                    val value = first as TextFieldValue
                    val layout = (second as FieldState).layoutState
                    val layoutResult = (third as LayoutResultHolder).result
                    val mapping = fourth as u_2
                    label = 1
                    val offset = mapping.w(TextRange.e(value.b))
                    val bounds: Bounds
                    // Text of length 5: offset 2 uses character 2, and offset 5 uses character 4.
                    // Offset 0 on empty text falls to the synthetic caret below.
                    if (offset < layoutResult.a.a.b.length) {
                        bounds = layoutResult.b(offset)
                    } else if (offset != 0) {
                        bounds = layoutResult.b(offset - 1)
                    } else {
                        // Empty text: a one-pixel-wide caret as tall as the minimal text height.
                        val size = TextSizes.measureMinimum(layout.style, layout.density, layout.fontFamilyResolver)
                        // The height is the low 32 bits of the packed value returned by
                        // measureMinimum, read as an int and converted to float.
                        bounds = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.bringIntoView(bounds, this)
                    // This reduces to asking whether bringIntoView suspended. Any other outcome is
                    // dropped in favour of Unit.
                    if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                // The else branch (picker) optionally reports the selected index, then springs the
                // offset state from its current value to the target row position.
                val offsetState = third as MutableValue
                val target = subject as ScrollTarget
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val notify = target.notifyListeners
                    val index = target.index
                    // Listeners are notified before the animation starts, so the callback and the
                    // emitted SelectionEvent both see the index immediately.
                    if (notify) {
                        (second as Function1<Any?, Any?>).invoke(index)
                        (first as InteractionSink).tryEmit(SelectionEvent(index))
                    }
                    // The animation starts from the current offset, so a scroll already in
                    // progress continues from where it is.
                    val animatable = Animations.animatable((offsetState.value as Number).toFloat())
                    // The target is item height times index. For example, a height of 40 and an
                    // index of 3 give a target of 120.
                    val distance = PickerMetrics.itemHeight(fourth as DimensionState) * index
                    val spec = Animations.spring(0.5f, 1500.0f, null, 4)
                    val listener = h0_2(24, offsetState)
                    label = 1
                    if (FloatAnimatable.animateTo(animatable, distance, spec, listener, this, 4) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
