/*
 * A continuation that stores the value it is resumed with and calls TrackViewModel.loadSessionData
 * again, passing itself.
 */
package app.track;



public final class PollContinuation extends lr.c_2 {
    public long elapsed;
    public final TrackViewModel owner;
    public Object result;
    public int label;

    public PollContinuation(TrackViewModel trackViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = trackViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSessionData(this);
    }
}
