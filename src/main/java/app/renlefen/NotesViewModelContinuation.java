/*
 * Coroutine frame passed to RenleFenViewModel.insertNote, holding the state label, the latest
 * result and the saved locals. On resume, invokeSuspend stores the result, marks the label and
 * re-enters insertNote with this frame instead of a note.
 */
package app.renlefen;

import app.database.SleepNote;
import app.sleep.async.SleepSessionRepo;


public final class NotesViewModelContinuation
        extends lr.c_2 {
    public final RenleFenViewModel owner;
    public int state;
    public Object result;
    /**
     * Holds locals that RenleFenViewModel2.insertNote saves across a suspension.
     */
    public SleepNote selection;
    public SleepSessionRepo notes;

    public NotesViewModelContinuation(RenleFenViewModel renleFenViewModel2, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = renleFenViewModel2;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on the label is what marks this call as a resume of the saved step.
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.insertNote(null, (NotesViewModelContinuation) this);
    }
}
