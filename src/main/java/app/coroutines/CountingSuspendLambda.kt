/*
 * Runs as a two-argument suspend lambda whose receiver is a MergeTransform: it first awaits the
 * owner's version tracker for the next version number, stores it in the shared counterRef, then
 * suspends again while the transform writes arg. When flag is set it finally pushes a
 * DataManagementEventHandler built from arg, its hash and the stored version into
 * owner.cachedState. create copies the captured values into a fresh instance and binds the
 * receiver; invoke runs that instance from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation as Continuation2
import lr.i_2 as SuspendLambda
import kotlin.Unit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import lr.raw

class CountingSuspendLambda(val counterRef: Ref.IntRef, val owner: DataStoreCore, val arg: Any?, val flag: Boolean, completion: Continuation2<Any?>?) :
    SuspendLambda(2,completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var receiver: Any? = null
    /**
     * Holds counterRef across the first suspension so branch 1 can reach it again after resuming.
     */
    var counter: Ref.IntRef? = null

    override fun create(`value`: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        val cont = CountingSuspendLambda(counterRef, owner, arg, flag, completion)
        cont.receiver = value
        return cont
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2<Any?>) as CountingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        // Label 1 resumes after the next version was fetched, label 2 after the data was written
        if (label != 2) {
            val ref: Ref.IntRef
            val c: MergeTransform
            var outcome = result
            when (label) {
                0 -> {
                    throwOnFailure(outcome)
                    c = receiver as MergeTransform
                    val tracker = owner.versionTracker()
                    receiver = c
                    counter = counterRef
                    // The label is advanced before the call so a resume after suspension enters
                    // branch 1 with the fetched version as its result.
                    label = 1
                    outcome = tracker.nextVersion(this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    ref = counterRef
                }
                1 -> {
                    ref = counter!!
                    c = receiver as MergeTransform
                    throwOnFailure(outcome)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The ref is shared with whoever built this lambda, so the caller can read the version
            // after the coroutine ends; a non-numeric result throws here.
            ref.element = (outcome as Number).toInt()
            // Fields are cleared before the write so the finished frame does not keep the
            // transform or ref alive.
            receiver = null
            counter = null
            label = 2
            if (c.write(arg, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            throwOnFailure(result)
        }
        if (flag) {
            // A null arg uses hash 0, so for example arg "x" yields ("x", "x".hashCode(),
            // version).
            owner.cachedState.update(DataManagementEventHandler(arg, arg?.hashCode() ?: 0, counterRef.element))
        }
        return Unit
    }
}

// Rethrows the exception a continuation was resumed with
private fun throwOnFailure(result: Any?) {
    if (result is Result.Failure) throw result.exception
}
