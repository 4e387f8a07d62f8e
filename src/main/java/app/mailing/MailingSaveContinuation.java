/*
 * Continuation for MailingListRepository.saveMailingState. Each resume stores the result, sets the
 * top bit of label, and calls saveMailingState again with a null input and this object. The input
 * field is not set here.
 */
package app.mailing;


public final class MailingSaveContinuation extends lr.c_2 {
    public TextInputDef input;
    public Object result;
    public final MailingListRepository repository;
    public int label;

    public MailingSaveContinuation(MailingListRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveMailingState(null, this);
    }
}
