/*
 * Coroutine frame for RenleFenViewModel.loadNotes, saving the selected id set and the SleepSession
 * across a suspension. On resume, invokeSuspend stores the result, flags the label with its sign
 * bit and calls loadNotes again with this frame.
 */
package app.renlefen;

import app.database.SleepSession;

import java.util.Set;


public final class SetSelectionContinuation extends lr.c_2 {
    public final RenleFenViewModel owner;
    public int state;
    public Object result;
    public Set selectedIds;
    public SleepSession notes;

    public SetSelectionContinuation(RenleFenViewModel noteSelectionModel, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = noteSelectionModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadNotes((SetSelectionContinuation)this);
    }
}
