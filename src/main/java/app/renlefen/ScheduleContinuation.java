/*
 * Coroutine frame for RenleFenStore.refreshSleepSession, holding its state label, latest result,
 * and the repository saved across a suspension. On resume it stores the result, marks the label
 * and re-enters refreshSleepSession with this frame.
 */
package app.renlefen;

import app.sleep.async.SleepSessionRepo;


public final class ScheduleContinuation
        extends lr.c_2 {
    public final RenleFenStore owner;
    public int state;
    public Object result;
    public SleepSessionRepo selection;

    public ScheduleContinuation(RenleFenStore renleFenStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = renleFenStore;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.refreshSleepSession((ScheduleContinuation) this);
    }
}
