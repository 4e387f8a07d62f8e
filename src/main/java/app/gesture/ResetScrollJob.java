/*
 * One coroutine lambda class with two behaviors selected by caseId, which is fixed by the
 * constructor that built the instance. Case 0 takes a ScrollAnimation as its scope when invoked
 * and tells that animation's StatsRepository to dispatch a scroll at timeMillis. Case 1 is built
 * with a PlayerHolder and dispatches event 5 at timeMillis to its target. create and invoke follow
 * the same split, so each copy keeps the case of the instance it came from.
 */
package app.gesture;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.recording2.PlayerHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetScrollJob extends SuspendLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and to 1 by the PlayerHolder one, and never changed
     * afterwards.
     */
    public final int caseId;
    public final long timeMillis;
    public Object scope;

    public ResetScrollJob(long timeMillis, Continuation continuation) {
        super(2, continuation);
        this.caseId = 0;
        this.timeMillis = timeMillis;
    }

    /**
     * In case 0 the new job receives its scope here; case 1 ignores value and copies this job's
     * PlayerHolder into the new one.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.caseId) {
            case 0: {
                ResetScrollJob job = new ResetScrollJob(this.timeMillis, continuation);
                job.scope = value;
                return job;
            }
            default:
                return new ResetScrollJob((PlayerHolder) this.scope, this.timeMillis, continuation);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.caseId) {
            case 0:
                return ((ResetScrollJob) create((ScrollAnimation) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResetScrollJob) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseId = this.caseId;
        long timeMillis = this.timeMillis;
        switch (caseId) {
            case 0: {
                // Rethrows if the job was resumed with a failure, before any dispatch happens.
                ResultKt.throwOnFailure(result);
                StatsRepository repository = ((ScrollAnimation) this.scope).repository;
                repository.dispatchScroll(repository.currentScope, timeMillis, 1);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                ((PlayerHolder) this.scope).target.dispatch(5, timeMillis);
                return Unit.INSTANCE;
            }
        }
    }

    public ResetScrollJob(PlayerHolder playerHolder, long timeMillis, Continuation continuation) {
        super(2, continuation);
        this.caseId = 1;
        this.scope = playerHolder;
        this.timeMillis = timeMillis;
    }
}
