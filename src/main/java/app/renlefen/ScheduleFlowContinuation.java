/*
 * Coroutine frame for RenleFenStore.getSessionNoteIds. It keeps the state label, the latest result
 * and the repository across a suspension. On resume, invokeSuspend records the result, sets the
 * label's sign bit and calls getSessionNoteIds again with this frame.
 */
package app.renlefen;

import app.sleep.async.SleepSessionRepo;


public final class ScheduleFlowContinuation
        extends lr.c_2 {
    public final RenleFenStore owner;
    public int state;
    public Object result;
    public SleepSessionRepo selection;

    public ScheduleFlowContinuation(RenleFenStore renleFenStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = renleFenStore;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.getSessionNoteIds((ScheduleFlowContinuation) this);
    }
}
