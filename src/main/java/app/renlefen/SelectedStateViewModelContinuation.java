/*
 * Coroutine frame handed to RenleFenViewModel.updateNote. It holds the state label, the latest
 * result, and the note and repository alongside the selected state. On resume, invokeSuspend
 * records the result and re-enters updateNote with this frame.
 */
package app.renlefen;

import app.database.SleepNote;
import app.sleep.async.SleepSessionRepo;
import com.dorbenor.app.ui.renlefen.SelectedState;


public final class SelectedStateViewModelContinuation
        extends lr.c_2 {
    public final RenleFenViewModel owner;
    public int state;
    public Object result;
    /**
     * Holds state that RenleFenViewModel2.updateNote keeps across a suspension.
     */
    public SelectedState selectedState;
    public SleepNote selection;
    public SleepSessionRepo notes;

    public SelectedStateViewModelContinuation(RenleFenViewModel renleFenViewModel2, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = renleFenViewModel2;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the label as a resume of the saved step rather than a new
        // call.
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.updateNote(null, null, (SelectedStateViewModelContinuation) this);
    }
}
