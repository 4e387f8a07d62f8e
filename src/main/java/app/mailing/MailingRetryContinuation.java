/*
 * Continuation for MailingListRepository.resetMailing. Each resume stores the result, sets the top
 * bit of label, and calls resetMailing again with this object as its continuation.
 */
package app.mailing;


public final class MailingRetryContinuation extends lr.c_2 {
    public Object result;
    public final MailingListRepository repository;
    public int label;

    public MailingRetryContinuation(MailingListRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resetMailing(this);
    }
}
