/*
 * Coroutine frame for RenleFenViewModel.insertNote. It keeps that call's state label, its latest
 * result, and the note and repository needed after a suspension. On resume, invokeSuspend records
 * the result and calls insertNote again with this frame.
 */
package app.renlefen;

import app.database.SleepNote;
import app.sleep.async.SleepSessionRepo;


public final class NotesSuspendContinuation
        extends lr.c_2 {
    public final RenleFenViewModel owner;
    public int state;
    public Object result;
    public SleepNote selection;
    public SleepSessionRepo notes;

    public NotesSuspendContinuation(RenleFenViewModel noteSelectionModel, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = noteSelectionModel;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in Integer.MIN_VALUE tags the label so insertNote can tell a resume from a fresh
        // call while the low bits keep the step.
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.insertNote(null, (NotesSuspendContinuation) this);
    }
}
