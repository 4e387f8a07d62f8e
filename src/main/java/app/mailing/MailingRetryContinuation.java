package app.mailing;

import app.coroutines.ContinuationFrame;

public final class MailingRetryContinuation extends ContinuationFrame {
    public Object result;
    public final MailingListRepository repository;
    public int label;

    public MailingRetryContinuation(MailingListRepository repository, ContinuationFrame continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed, so resetMailing continues from it rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.resetMailing(this);
    }
}
