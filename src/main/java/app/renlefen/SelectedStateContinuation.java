/*
 * Coroutine frame for RenleFenViewModel.updateNote, saving the selected state, the note and the
 * repository across a suspension. On resume, invokeSuspend records the result, sets the label's
 * sign bit and calls updateNote again, passing this frame and null for both value arguments.
 */
package app.renlefen;

import app.database.SleepNote;
import app.sleep.async.SleepSessionRepo;
import com.dorbenor.app.ui.renlefen.SelectedState;


public final class SelectedStateContinuation
        extends lr.c_2 {
    public final RenleFenViewModel owner;
    public int state;
    public Object result;
    public SelectedState selectedState;
    public SleepNote selection;
    public SleepSessionRepo notes;

    public SelectedStateContinuation(RenleFenViewModel noteSelectionModel, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = noteSelectionModel;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.updateNote(null, null, (SelectedStateContinuation) this);
    }
}
