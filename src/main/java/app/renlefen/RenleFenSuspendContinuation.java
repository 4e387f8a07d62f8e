package app.renlefen;

import com.dorbenor.app.ui.renlefen.RenleFenViewModel;


public final class RenleFenSuspendContinuation extends lr.c_2 {
    public final RenleFenViewModel owner;
    public int state;
    public Object result;

    public RenleFenSuspendContinuation(RenleFenViewModel renleFenViewModel, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = renleFenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption, so getSleepSessionId continues from this frame instead
        // of starting a new call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getSleepSessionId((RenleFenSuspendContinuation)this);
    }
}
