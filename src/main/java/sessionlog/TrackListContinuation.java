/*
 * Carries a resumed value back into LogListViewModel.loadSessions: it stores the value, sets the
 * sign bit of label while keeping its lower bits, then calls loadSessions with itself.
 */
package sessionlog;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LogListViewModel viewModel;

    public TrackListContinuation(LogListViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSessions(0L, 0, this);
    }
}
