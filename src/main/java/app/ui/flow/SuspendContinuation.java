/*
 * Continuation frame for SessionViewModel.process: on resumption it saves the resumed value in
 * result and calls process again with this frame.
 */
package app.ui.flow;


public final class SuspendContinuation extends lr.c_2 {
    public String tag;
    public Object result;
    public int label;
    public final SessionViewModel owner;

    public SuspendContinuation(SessionViewModel sessionViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
