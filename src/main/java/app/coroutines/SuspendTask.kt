/*
 * Runs the bodies of many different suspend lambdas through one continuation type. The kind fixed
 * at construction picks which private body invokeSuspend calls, and param1 and param2 carry that
 * body's inputs. Each body is a state machine keyed by label: it sets label before a suspending
 * call and returns COROUTINE_SUSPENDED when that call suspends. The next invokeSuspend then
 * continues at the branch matching label. invoke always goes through create first, so every call
 * runs on a new instance that starts at label 0, not on the template holding the captures. Some
 * bodies reuse param1 to keep a value alive across a suspension, so after the first step it may no
 * longer hold the original capture.
 */
package app.coroutines

import android.provider.Settings
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.text.selection.y1_2
import androidx.compose.material3.a4_2
import androidx.compose.material3.b3_2
import androidx.compose.material3.d2_2
import androidx.compose.material3.d4_2
import androidx.compose.material3.ib_2
import androidx.compose.material3.n6_2
import androidx.compose.material3.z8_2
import androidx.compose.ui.focus.FocusStateImpl
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.sessions.SharedSessionRepositoryImpl.NotificationType
import com.dorbenor.app.ui.model.PlaybackSelection
import com.dorbenor.app.ui.sounds.SoundsEmptyEvent
import com.dorbenor.app.ui.sounds.SoundsViewModel
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import lr.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONException
import org.json.JSONObject
import lr.raw
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

/**
 * Several suspend lambdas merged into one class; [kind] selects the body that runs,
 * [param1] and [param2] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask : lr.i_2, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. 0 means first entry, and each body stores the next value
     * just before a suspending call so the resumed invokeSuspend picks up after that call. A label
     * the body does not expect makes it throw IllegalStateException with RESUME_ERROR.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in create, invoke and invokeSuspend. Kinds 0 to 28 each have their own
     * body, and every other value runs startPlayback.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because create fills it with invoke's first argument for some kinds. Several bodies
     * (consumeMessages, observeLiveData, reportUniqueFloats, checkSoundsEmpty) also store a value
     * here before suspending and read it back on resume.
     */
    @JvmField
    var param1: Any? = null

    /**
     * Fixed capture passed into every task that create builds; no body reassigns it.
     */
    @JvmField
    val param2: Any?

    constructor(classifier: TextClassifier?, function: Function2<Any?, Any?, Any?>, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        // The function is cast to lr.i_2 when stored, while create and runWithClassifier read it
        // back as a Function2. A null classifier is accepted here and handled in
        // runWithClassifier.
        kind = 4
        param1 = classifier
        param2 = function as lr.i_2
    }

    /**
     * Kind 9: param1 holds the state whose flag runMutation toggles, and param2 the block it runs
     * under that state's mutex.
     */
    constructor(state: z8_2, block: a5.v_2, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        kind = 9
        param1 = state
        param2 = block
    }

    constructor(scope: androidx.lifecycle.l0_2, value: Any?, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        // The order is swapped: the scope goes to param2 and the value to param1, matching how
        // emitValue and the kind-15 branch of create read them.
        kind = 15
        param2 = scope
        param1 = value
    }

    constructor(first: Any?, second: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
        // General form for kinds without a dedicated constructor; first and second land in param1
        // and param2 unchanged.
        this.kind = kind
        param1 = first
        param2 = second
    }

    constructor(captured: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
        // Only the capture is set. param1 stays null until create assigns invoke's first argument
        // (kinds 0, 2, 11, 13, 16, 23, 27, 28) or a body stores its own value there (kinds 3 and
        // 24).
        this.kind = kind
        param2 = captured
    }

    constructor(function: Function2<Any?, Any?, Any?>, source: a5.c_2, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        // Kind 1: invokeWithValue later calls this function with field b of the source.
        kind = 1
        param1 = function as lr.i_2
        param2 = source
    }

    /**
     * Builds the instance that actually runs by passing the captures into a new task, so the
     * template can be invoked again. For kinds 0, 2, 11, 13, 16, 23, 27 and 28 the incoming value
     * becomes param1. For example, a kind-16 task invoked with a scope S yields a task whose
     * invokeBlock passes S to the stored function. Kinds 3 and 24 drop the value, and the
     * remaining kinds copy both captures and also ignore it.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return when (kind) {
            0, 2, 11, 13, 16, 23, 27, 28 -> SuspendTask(param2, completion, kind).also { it.param1 = value }
            1 -> SuspendTask(param1 as Function2<Any?, Any?, Any?>, param2 as a5.c_2, completion)
            3, 24 -> SuspendTask(param2, completion, kind)
            4 -> SuspendTask(param1 as TextClassifier?, param2 as Function2<Any?, Any?, Any?>, completion)
            9 -> SuspendTask(param1 as z8_2, param2 as a5.v_2, completion)
            15 -> SuspendTask(param2 as androidx.lifecycle.l0_2, param1, completion)
            else -> SuspendTask(param1, param2, completion, kind)
        }
    }

    /**
     * The second argument must be the caller's continuation; it becomes the completion of the new
     * task. For kinds 13, 19 and 20 the body's return value is discarded and COROUTINE_SUSPENDED
     * is reported. That matches what observeLiveData, blinkCursor and runWithState return whenever
     * they do not throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as SuspendTask
        return when (kind) {
            13, 19, 20 -> {
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The resumed result is unwrapped once here and passed down. Each body calls throwOnFailure on
     * it in the branch for its current label, so a failed resume surfaces in the step that was
     * waiting.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        return when (kind) {
            0 -> runMigrations(result)
            1 -> invokeWithValue(result)
            2 -> readWithScope(result)
            3 -> consumeMessages(result)
            4 -> runWithClassifier(result)
            5 -> applyTextUpdate(result)
            6 -> collectIntoList(result)
            7 -> applyBounds(result)
            8 -> applyToTarget(result)
            9 -> runMutation(result)
            10 -> handleFocusChange(result)
            11 -> runBlock(result)
            12 -> collectIntoChannel(result)
            13 -> observeLiveData(result)
            14 -> runWithLifecycle(result)
            15 -> emitValue(result)
            16 -> invokeBlock(result)
            17 -> combineSources(result)
            18 -> collectAfterFrame(result)
            19 -> blinkCursor(result)
            20 -> runWithState(result)
            21 -> startSessionLifecycle(result)
            22 -> refreshSession(result)
            23 -> reportUniqueFloats(result)
            24 -> checkSoundsEmpty(result)
            25 -> sendInteraction(result)
            26 -> sendInteractionEvent(result)
            27 -> applyRemoteSettings(result)
            28 -> observeSystemSettings(result)
            else -> startPlayback(result)
        }
    }

    /**
     * Shape shared by most bodies below: label 0 does the work up to one suspending call, label 1
     * only checks the resumed result, and both fall through to return Unit. If the call finishes
     * without suspending, the body completes within the same invokeSuspend.
     */
    private fun runMigrations(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                // The receiver is invoke's argument placed in param1 by create; the migrations
                // list is the capture.
                val receiver = param1 as a5.y0_2
                val migrations = param2 as List<Any?>
                label = 1
                if (a5.h_2.a(migrations, receiver, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    /**
     * The block's return is passed straight back. A value finishes the lambda with that value,
     * while COROUTINE_SUSPENDED defers completion until a resume at label 1 returns the resumed
     * value instead.
     */
    private fun invokeWithValue(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val block = param1 as Function2<Any?, Any?, Any?>
                val value = (param2 as a5.c_2).b
                label = 1
                return block.invoke(value, this)
            }
            1 -> {
                throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
    }

    private fun readWithScope(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val receiver = param1 as a5.a1_2
                val owner = param2 as a5.l0_2
                label = 1
                if (a5.l0_2.d(owner, receiver, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    /**
     * Drains messages while the counter in actor.e stays positive. Each round stores the consumer
     * in param1, waits on queue.d for a message, hands it to the consumer, then decrements the
     * counter and stops once it reaches zero. With the counter at 3 and no other change, three
     * messages are consumed before Unit is returned.
     */
    private fun consumeMessages(result: Any?): Any? {
        val actor = param2 as com.google.firebase.messaging.v_2
        when (label) {
            0 -> {
                throwOnFailure(result)
                // Entering with the counter at zero or below is rejected. Otherwise the first
                // decrement would go negative and the loop condition would not meet zero.
                if (((actor.e as a5.a_2).b as AtomicInteger).get() <= 0) {
                    throw IllegalStateException("Check failed.")
                }
            }
            1 -> {
                // Label 1 is a resume from queue.d, and the resumed value is the message. The
                // consumer was parked in param1 because locals do not survive the suspension.
                val consumer = param1 as SuspendTask
                throwOnFailure(result)
                // Dropped before the consumer runs; the next loop round stores it again.
                param1 = null
                label = 2
                if (consumer.invoke(result, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // Same end-of-round step as the loop condition below; a nonzero result falls into
                // the loop for the next message.
                if (((actor.e as a5.a_2).b as AtomicInteger).decrementAndGet() == 0) {
                    return Unit
                }
            }
            2 -> {
                throwOnFailure(result)
                if (((actor.e as a5.a_2).b as AtomicInteger).decrementAndGet() == 0) {
                    return Unit
                }
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        do {
            // Each round starts with `is`.f0_2.q on actor.b's L(), then reads the consumer and
            // queue from the actor again.
            `is`.f0_2.q((actor.b as ns.d_2).L())
            val consumer = actor.c as SuspendTask
            val queue = actor.d as ks.g_2
            param1 = consumer
            label = 1
            val message = queue.d(this)
            if (message === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            param1 = null
            label = 2
            if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } while (((actor.e as a5.a_2).b as AtomicInteger).decrementAndGet() != 0)
        return Unit
    }

    private fun runWithClassifier(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                // A null classifier ends the lambda with null without calling the function.
                val classifier = param1 as TextClassifier? ?: return null
                label = 1
                return (param2 as Function2<Any?, Any?, Any?>).invoke(classifier, this)
            }
            1 -> {
                throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
    }

    private fun applyTextUpdate(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val target = param1 as r2.q1_2
                // The AnnotatedString passes through i0.c_2.a before reaching the target, which is
                // called through its r2.h_2 type.
                val update = i0.c_2.a(param2 as androidx.compose.ui.text.AnnotatedString)
                label = 1
                if ((target as r2.h_2).a(update) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun collectIntoList(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                // Suspends until flow.c returns, using a collector that wraps the
                // SnapshotStateList from param2.
                val flow = (param1 as h0.k).a()
                val collector = androidx.compose.material3.w_2(param2 as SnapshotStateList<Any?>, 0)
                label = 1
                if (flow.c(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun applyBounds(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val target = param1 as d4_2
                val bounds = param2 as a4_2
                val first = bounds.a
                val second = bounds.b
                val fourth = bounds.d
                val third = bounds.c
                label = 1
                // Fields c and d are crossed: target.c receives bounds.d and target.d receives
                // bounds.c. Bounds (a=1, b=2, c=3, d=4) therefore leave the target at a=1, b=2,
                // c=4, d=3. All four fields are written before target.b runs.
                target.a = first
                target.b = second
                target.c = fourth
                target.d = third
                if (target.b(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun applyToTarget(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val target = param1 as d4_2
                val value = param2 as h0.j_2
                label = 1
                if (target.a(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun runMutation(result: Any?): Any? {
        // The state is read on every entry because the flag must also be cleared after the resumed
        // step.
        val state = param1 as z8_2
        val running = state.n
        when (label) {
            0 -> {
                throwOnFailure(result)
                // The flag is set before the block starts and cleared only after the mutex call
                // completes, so it stays true for the whole wait at label 1.
                running.setValue(true)
                val mutex = state.s
                val receiver = state.r
                val block = param2 as a5.v_2
                label = 1
                // The block runs through d0.x0_2 at MutatePriority.UserInput with the state's
                // mutex and receiver.
                if (`is`.f0_2.n(d0.x0_2(MutatePriority.UserInput, mutex, block, receiver, null), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        running.setValue(false)
        return Unit
    }

    private fun handleFocusChange(result: Any?): Any? {
        val focusState = param1 as z1.s
        val target = param2 as ib_2
        when (label) {
            0 -> {
                throwOnFailure(result)
                // When the focus state's b() is false on entry, nothing suspends and control goes
                // straight to the final check.
                if ((focusState as FocusStateImpl).b()) {
                    label = 1
                    if (target.c(MutatePriority.PreventUserInput, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        // Focus is read again here, after any wait at label 1, so a change made during target.c is
        // seen. target.a() runs only when target.b() holds and the focus state's b() is now false.
        if (target.b() && !(focusState as FocusStateImpl).b()) {
            target.a()
        }
        return Unit
    }

    private fun runBlock(result: Any?): Any? {
        val runner = param2 as al.n_2
        when (label) {
            0 -> {
                throwOnFailure(result)
                val scope = param1 as `is`.d0_2
                // The object passed to the block is built from runner.b and the current scope's
                // L().
                val liveDataScope = androidx.lifecycle.l0_2(runner.b as androidx.lifecycle.g_2, scope.L())
                val block = runner.c as androidx.lifecycle.n_2
                label = 1
                // runner.e is invoked only after the block completes normally; an exception from
                // the block skips it.
                if (block.invoke(liveDataScope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        (runner.e as a8.n_2).invoke()
        return Unit
    }

    private fun collectIntoChannel(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val flow = param1 as ls.j_2
                // The collector wraps the channel held in param2.
                val collector = androidx.lifecycle.m_2(param2 as ks.s, 0)
                label = 1
                if (flow.c(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun observeLiveData(result: Any?): Any? {
        // param1 carries the observer, and later the caught error, across suspensions. Label 1
        // follows registration, label 2 is a wait that ends only in an exception, and label 3
        // follows the cleanup call.
        val liveData = param2 as androidx.lifecycle.k0_2
        val state = label
        val observer: androidx.lifecycle.n0_2
        when (state) {
            0 -> {
                throwOnFailure(result)
                observer = al.d_2(param1 as ks.s, 1)
            }
            // Labels 1 and 2 both reload the observer from param1, which is why it is stored
            // before each suspension below.
            1, 2 -> observer = param1 as androidx.lifecycle.n0_2
            3 -> {
                // The saved error is rethrown once the cleanup call has resumed. If that resume
                // itself failed, throwOnFailure throws its failure instead.
                val error = param1 as Throwable
                throwOnFailure(result)
                throw error
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        // The try covers both registration and the wait. Any exception from either, including a
        // failed resume, is captured and routed through the cleanup step.
        val error: Throwable = try {
            if (state == 0) {
                param1 = observer
                label = 1
                // Registration runs through `is`.f0_2.J on ns.o_2.a.f with a5.q_2 given last
                // argument 1; the cleanup below passes 2 with the same liveData and observer.
                if (`is`.f0_2.J(ns.o_2.a.f, a5.q_2(liveData, observer, null, 1), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                throwOnFailure(result)
                // At label 2 even a successful resume throws KotlinNothingValueException, so the
                // wait started below can end only in an exception.
                if (state == 2) {
                    throw KotlinNothingValueException()
                }
            }
            param1 = observer
            label = 2
            `is`.f0_2.i(this)
            return COROUTINE_SUSPENDED
        } catch (e: Throwable) {
            e
        }
        // Removes the observer once collection ends, then rethrows
        val context = kotlin.coroutines.e_2.c(ns.o_2.a.f, `is`.v1_2.b)
        // The error goes into param1 because the cleanup call may suspend. If it does not suspend,
        // the error is thrown at once; otherwise the resume at label 3 throws it.
        param1 = error
        label = 3
        if (`is`.f0_2.J(context, a5.q_2(liveData, observer, null, 2), this) !== COROUTINE_SUSPENDED) {
            throw error
        }
        return COROUTINE_SUSPENDED
    }

    private fun runWithLifecycle(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                // Field a of param1 and the target are handed to a5.v_2, which `is`.f0_2.J runs on
                // ns.o_2.a.f.
                val lifecycle = (param1 as androidx.lifecycle.w_2).a
                val target = param2 as l8.h_2
                label = 1
                if (`is`.f0_2.J(ns.o_2.a.f, a5.v_2(lifecycle, target, null), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun emitValue(result: Any?): Any? {
        // Waits on scope.a.l, then hands the captured value in param1 to scope.a.j. j is reached
        // only after l completes, whether or not it suspended.
        val scope = param2 as androidx.lifecycle.l0_2
        when (label) {
            0 -> {
                throwOnFailure(result)
                val target = scope.a
                label = 1
                if (target.l(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        scope.a.j(param1)
        return Unit
    }

    private fun invokeBlock(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                // param1 here is invoke's first argument, set by create.
                val scope = param1 as `is`.d0_2
                val function = param2 as Function2<Any?, Any?, Any?>
                label = 1
                if (function.invoke(scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun combineSources(result: Any?): Any? {
        val owner = param2 as ao.n_2
        when (label) {
            0 -> {
                throwOnFailure(result)
                // The four flows are, in order: param1 (invoke's argument), owner.b.D(),
                // owner.i.b(), and one built by ls.d1.g from the preferences. The same array goes
                // both into ao.j_2 and in as the last argument, so both uses share its order.
                val first = param1 as ls.u_2
                val second = owner.b.D()
                val third = owner.i.b()
                val preferences = (owner.c as ck.t_2).a
                val flows = listOf<ls.j_2>(first, second, third, ls.d1.g(jn.e_2(preferences, "", null, 6)))
                    .toList()
                    .toTypedArray()
                label = 1
                if (ms.b_2.a(this, ao.j_2(flows, 0), a5.z_2(owner, 1), ao.k(3, null, 0), flows) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun collectAfterFrame(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                // The first step waits on i1.b_2.s for this task's context, with a callback object
                // from n6_2(14); nothing else happens until that completes.
                val frameCallback = n6_2(14)
                label = 1
                if (i1.b_2.s(context).m(i1.v0_2(0, frameCallback), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            // A resume at label 2 never returns normally: it throws whatever g8.a_2.u builds from
            // the result.
            2 -> throw g8.a_2.u(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        // If param1's i() returns null, the task ends with Unit after the first step.
        val flow = (param1 as b1.c_2).i() ?: return Unit
        label = 2
        // The return of ls.c1_2.m is ignored and COROUTINE_SUSPENDED is reported. From here the
        // task ends only through label 2's throw or an exception from the call.
        ls.c1_2.m(flow as ls.c1_2, a5.z_2(param2 as b1.l_2, 2), this)
        return COROUTINE_SUSPENDED
    }

    private fun blinkCursor(result: Any?): Any? {
        // Label 1 follows the wait for the job in param1. Label 2 is the endless wait used when
        // cursor.a is false. Label 3 follows a delay after writing 1.0f, and label 4 follows a
        // delay after writing 0.0f.
        val cursor = param2 as b1.h_2
        val state = label
        when (state) {
            0 -> {
                throwOnFailure(result)
                // A non-null job is awaited through `is`.f0_2.l before any value is written; a
                // null job skips straight to the blink setup.
                val job = param1 as `is`.i1_2?
                if (job != null) {
                    label = 1
                    if (`is`.f0_2.l(job, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> throwOnFailure(result)
            // Labels 2 to 4 are handled inside the try below, so their failures also reach the
            // catch.
            2, 3, 4 -> Unit
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        try {
            when (state) {
                2 -> {
                    throwOnFailure(result)
                    throw KotlinNothingValueException()
                }
                3 -> throwOnFailure(result)
                4 -> {
                    throwOnFailure(result)
                    cursor.c.i(1.0f)
                }
                else -> {
                    // Every start writes 1.0f first. When cursor.a is false, that value is kept
                    // and the task parks at label 2, which can end only by throwing.
                    cursor.c.i(1.0f)
                    if (!cursor.a) {
                        label = 2
                        `is`.f0_2.i(this)
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // A resume at label 3 enters the loop directly, while a fresh start or label 4 waits
            // once more first. For example, resuming at 4 writes 1.0f, sets label 3 and waits;
            // resuming that wait at 3 writes 0.0f and sets label 4.
            if (state != 3) {
                label = 3
                if (`is`.f0_2.o(500L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Toggles visibility every 500 ms until cancelled
            do {
                cursor.c.i(0.0f)
                label = 4
                if (`is`.f0_2.o(500L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                cursor.c.i(1.0f)
                label = 3
            } while (`is`.f0_2.o(500L, this) !== COROUTINE_SUSPENDED)
            return COROUTINE_SUSPENDED
        } catch (e: Throwable) {
            // Any exception leaving the try writes 0.0f before it is rethrown. This includes the
            // KotlinNothingValueException from label 2 and failures at labels 3 and 4.
            cursor.c.i(0.0f)
            throw e
        }
    }

    private fun runWithState(result: Any?): Any? {
        when (label) {
            // Label 0 starts r2.r2_2.a with the target and value and reports COROUTINE_SUSPENDED
            // whatever that call returns; label 1 only throws, through g8.a_2.u.
            0 -> Unit
            1 -> throw g8.a_2.u(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        throwOnFailure(result)
        val target = param1 as b1.m_2
        val value = param2 as b3_2
        label = 1
        r2.r2_2.a(target, value, this)
        return COROUTINE_SUSPENDED
    }

    private fun startSessionLifecycle(result: Any?): Any? {
        // The settings are read on every entry because the enable decision after the wait at label
        // 2 needs them.
        val sessions = param1 as bf.m_2
        val settings = sessions.b
        when (label) {
            // Labels 0 and 1 share this branch, so the subscriber check runs once whether the map
            // came back at once or on resume.
            0, 1 -> {
                val subscribers: Any?
                if (label == 0) {
                    throwOnFailure(result)
                    label = 1
                    subscribers = cf.c_2.a.b(this)
                    if (subscribers === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    throwOnFailure(result)
                    subscribers = result
                }
                // The task stops here unless at least one subscriber value's a.x() is true; an
                // empty map counts as none.
                if (!(subscribers as Map<*, *>).values.any {
                        (it as com.google.firebase.crashlytics.internal.common.h_2).a.x()
                    }
                ) {
                    rd.t1_2.j(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                    return Unit
                }
                label = 2
                if (settings.b(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            2 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        // The local setting settings.a wins, then the remote settings.b, then the default true.
        // For example, local null with remote false disables, and local true with remote false
        // enables.
        var enabled = true
        val localEnabled = settings.a.a()
        if (localEnabled != null) {
            enabled = localEnabled
        } else {
            val remoteEnabled = settings.b.a()
            if (remoteEnabled != null) {
                enabled = remoteEnabled
            }
        }
        if (!enabled) {
            rd.t1_2.j(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
        } else {
            // Only when enabled is listener b2.a_2(14) added to app.j, after app.a() and a null
            // check.
            val app = sessions.a
            val listener = b2.a_2(14)
            app.a()
            Preconditions.checkNotNull(listener)
            app.j.add(listener)
        }
        return Unit
    }

    private fun refreshSession(result: Any?): Any? {
        // Runs store.b with a bf.w0_2 block, and success at either label 0 or 1 returns Unit. An
        // Exception thrown at once or delivered on resume at label 1 is captured and drives the
        // fallback below.
        val session = param2 as bf.e0_2
        val repository = param1 as bf.y0_2
        val error: Exception
        when (label) {
            0 -> {
                throwOnFailure(result)
                error = try {
                    val store = repository.e
                    val block = bf.w0_2(repository, null, 1)
                    label = 1
                    if (store.b(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // Unit is returned when store.b completes without suspending.
                    return Unit
                } catch (e: Exception) {
                    e
                }
            }
            1 -> {
                error = try {
                    throwOnFailure(result)
                    return Unit
                } catch (e: Exception) {
                    e
                }
            }
            2 -> {
                throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        error.message
        // Falls back to a locally created session when the shared store fails
        if (repository.d(session)) {
            val details = repository.b.a(session.a)
            val updated = bf.e0_2.a(session, details, null, null, 4)
            // The updated session is stored in repository.h before the notifier work starts and
            // before the FALLBACK notification.
            repository.h = updated
            val notifier = repository.c as bf.p0_2
            // bf.n0_2 goes to `is`.f0_2.D over a scope from notifier.e. No continuation is passed,
            // so this task does not wait for it.
            `is`.f0_2.D(`is`.f0_2.c(notifier.e), null, bf.n0_2(notifier, details, null), 3)
            label = 2
            if (bf.y0_2.a(repository, details.a, NotificationType.FALLBACK, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Reached when repository.d(session) is false or the notification completed without
        // suspending; the captured exception is not rethrown.
        return Unit
    }

    private fun reportUniqueFloats(result: Any?): Any? {
        // Refreshes the text every 500 while `is`.f0_2.y(scope) holds. Labels 0 and 1 both
        // re-enter the loop from the top, so the condition is checked after each wait.
        val tracker = param2 as bn.k
        val values = tracker.s
        val scope = param1 as `is`.d0_2
        if (label != 0 && label != 1) {
            throw IllegalStateException(RESUME_ERROR)
        }
        throwOnFailure(result)
        while (`is`.f0_2.y(scope)) {
            val count = values.size.takeIf { it != 0 }
            // bits is ur.d_2.a applied to log2 of the size, and null when the collection is empty,
            // so the text then ends in "(null bit)". Example: 1024 entries give log2 = 10.0 and
            // "UniqueFloats:   1024 (b bit)", with b the result for 10.0. padStart pads to six
            // characters and never truncates, so 1234567 prints all seven digits.
            val bits = if (count != null) ur.d_2.a(Math.log(count.toDouble()) / Math.log(2.0)) else null
            val state = tracker.i
            val text = "UniqueFloats: " + values.size.toString().padStart(6, ' ') + " (" + bits + " bit)"
            (state.m as MutableState<Any?>).setValue(text)
            // The scope is stored again so param1 still holds it at label 1.
            param1 = scope
            label = 1
            if (`is`.f0_2.o(500L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    private fun checkSoundsEmpty(result: Any?): Any? {
        val events: si.a_2
        val count: Any?
        when (label) {
            0 -> {
                throwOnFailure(result)
                val viewModel = param2 as SoundsViewModel
                events = viewModel.events
                val repository = viewModel.repository
                // events is saved in param1 before the count query because it is needed again
                // after a resume at label 1.
                param1 = events
                label = 1
                val database = repository.a.b().a
                count = rd.t1_2.U(this, zj.q0_2(4), database, true, false)
                if (count === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                events = param1 as si.a_2
                throwOnFailure(result)
                count = result
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        // A count of 0 from rd.t1_2.U sends SoundsEmptyEvent(true), and any other count, such as
        // 3, sends SoundsEmptyEvent(false).
        op.e_2.a(events, SoundsEmptyEvent((count as Number).toInt() == 0))
        return Unit
    }

    /**
     * This body and sendInteractionEvent both hand param2 to source.b. They differ only in the
     * type param2 is cast to: h0.h_2 here, h0.i_2 there.
     */
    private fun sendInteraction(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val source = param1 as MutableInteractionSource
                val interaction = param2 as h0.h_2
                label = 1
                if (source.b(interaction, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun sendInteractionEvent(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val source = param1 as MutableInteractionSource
                val interaction = param2 as h0.i_2
                label = 1
                if (source.b(interaction, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun applyRemoteSettings(result: Any?): Any? {
        val cache = param2 as ef.c_2
        when (label) {
            0 -> {
                throwOnFailure(result)
                val json = param1 as JSONObject
                Objects.toString(json)
                // Each setting stays null when app_quality or its own key is absent. For example,
                // {"app_quality":{"sessions_enabled":false}} yields an entry of false, null, null,
                // ef.c_2.g and the fetch time.
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                if (json.has("app_quality")) {
                    val appQuality = json.get("app_quality") as JSONObject
                    // Values read before a parse error are kept
                    try {
                        sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                            appQuality.get("sessions_enabled") as Boolean
                        } else {
                            null
                        }
                        samplingRate = if (appQuality.has("sampling_rate")) {
                            appQuality.get("sampling_rate") as Double
                        } else {
                            null
                        }
                        sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                            appQuality.get("session_timeout_seconds") as Int
                        } else {
                            null
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        rd.t1_2.j(Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e))
                    }
                }
                val store = cache.e
                val fetchedAt = cache.a.a().c
                // A missing cache_duration falls back to ef.c_2.g while the other three fields
                // stay null; fetchedAt comes from cache.a.a().c.
                val entry = ef.h_2(sessionsEnabled, samplingRate, sessionTimeoutSeconds, cacheDuration ?: ef.c_2.g, fetchedAt)
                label = 1
                if (store.c(entry, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun observeSystemSettings(result: Any?): Any? {
        val source = param2 as eg.k
        when (label) {
            0 -> {
                throwOnFailure(result)
                val producer = param1 as ks.s
                // The reading from source.a(3) is sent into the channel before the observer is
                // registered, and the observer is built from that same value.
                val initial = source.a(3)
                val channel = producer as ks.r_2
                channel.h(initial)
                val observer = eg.j_2(initial, d2_2(source, 21), d2_2(channel, 22))
                // notifyForDescendants is true, so changes under any URI below
                // Settings.System.CONTENT_URI reach the observer.
                source.a.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
                val unregister = y1_2(13, source, observer)
                // The producer reference is cleared from param1 before waiting in l8.v_2.v, which
                // receives the channel and the y1_2(13, source, observer) object.
                param1 = null
                label = 1
                if (l8.v_2.v(channel, unregister, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        return Unit
    }

    private fun startPlayback(result: Any?): Any? {
        // Reached for every kind outside 0 to 28. If player.d() is true, ej.c_2.P(controller,
        // false) is awaited first, and a null selection then ends the task with Unit.
        val selection = param2 as PlaybackSelection?
        val controller = param1 as ej.c_2
        val player = controller.b
        when (label) {
            0 -> {
                throwOnFailure(result)
                l2.c_2.Z(controller.N())
                if (player.d()) {
                    label = 1
                    if (ej.c_2.P(controller, false, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> throwOnFailure(result)
            2 -> {
                throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException(RESUME_ERROR)
        }
        if (selection != null) {
            selection.setActive(true)
            // Label 2 is set before player.f and player.o, so a resume after o only checks the
            // result and returns Unit.
            label = 2
            selection.setActive(true)
            val sound = selection.pending ?: selection.current
            // The pending sound is used when present, otherwise the current one. player.k gets 2
            // when sound.c() is false and 0 when it is true.
            player.k(if (!sound.c()) 2 else 0)
            player.f(sound, an.a_2(25))
            if (player.o(500L, sound.m().toList(), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    private companion object {
        /**
         * Thrown by every body when invokeSuspend runs with a label that body does not define.
         */
        const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
    }
}
