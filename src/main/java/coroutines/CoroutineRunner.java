/*
 * Starts a Function2 block as a coroutine with a receiver and a completion, intercepts it, and
 * resumes it with Unit through resumeCancellableWith. If any of that throws, the completion is
 * resumed with the failure and the same throwable is thrown on to the caller.
 */
package coroutines;


import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;

import app.coroutines2.CoroutineStarter;

import app.concurrency.AbstractCoroutineJob;

import dispatch.ContinuationDispatcher;

public abstract class CoroutineRunner {
    public static final void run(Function2 block, AbstractCoroutineJob receiver, AbstractCoroutineJob completion) {
        try {
            // The block is bound to the receiver and the completion, then intercepted before its
            // first resume.
            kotlin.coroutines.Continuation intercepted = CoroutineStarter.intercepted(CoroutineStarter.createCoroutine(receiver, completion, block));
            Result.Companion companion = Result.Companion;
            ContinuationDispatcher.resumeCancellableWith(Unit.INSTANCE, intercepted);
        } catch (Throwable th) {
            Throwable cause = th;
            // A DispatchException is replaced by the throwable in its a field before it is
            // reported.
            if (cause instanceof DispatchException) {
                cause = ((DispatchException) cause).a;
            }
            Result.Companion companion2 = Result.Companion;
            // The completion sees the failure first; the caller then gets the same throwable,
            // unwrapped.
            completion.resumeWith(ResultKt.createFailure(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, passes through; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
