package app.mailing;

import app.coroutines.ContinuationFrame;

public final class MailingLoadContinuation extends ContinuationFrame {
    public Object result;
    public final MailingListRepository repository;
    public int label;

    public MailingLoadContinuation(MailingListRepository repository, ContinuationFrame continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells loadMailingState to resume from this frame instead of creating a new
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadMailingState(this);
    }
}
