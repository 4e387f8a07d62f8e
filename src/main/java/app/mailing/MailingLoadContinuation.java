/*
 * Continuation for MailingListRepository.loadMailingState. Each resume stores the result, sets the
 * top bit of label, and calls loadMailingState again with this object as its continuation.
 */
package app.mailing;


public final class MailingLoadContinuation extends lr.c_2 {
    public Object result;
    public final MailingListRepository repository;
    public int label;

    public MailingLoadContinuation(MailingListRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadMailingState(this);
    }
}
