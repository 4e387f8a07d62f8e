/*
 * Coroutine frame given to RenleFenViewModel.loadNotes, holding the state label, the latest result
 * and the saved session. On resume, invokeSuspend records the result, flags the label as resuming
 * and re-enters loadNotes with this frame.
 */
package app.renlefen;

import app.database.SleepSession;

import java.util.Set;


public final class SetSelectionViewModelContinuation extends lr.c_2 {
    public final RenleFenViewModel owner;
    public int state;
    public Object result;
    /**
     * Holds values that RenleFenViewModel2.loadNotes saves across a suspension.
     */
    public Set selectedIds;
    public SleepSession notes;

    public SetSelectionViewModelContinuation(RenleFenViewModel renleFenViewModel2, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = renleFenViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadNotes((SetSelectionViewModelContinuation)this);
    }
}
