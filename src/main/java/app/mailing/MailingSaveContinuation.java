package app.mailing;

import app.coroutines.ContinuationFrame;

public final class MailingSaveContinuation extends ContinuationFrame {
    public TextInputDef input;
    public Object result;
    public final MailingListRepository repository;
    public int label;

    public MailingSaveContinuation(MailingListRepository repository, ContinuationFrame continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entered with a null inputDef, while the input field stays on this frame. The sign bit
        // marks the resumption.
        return this.repository.saveMailingState(null, this);
    }
}
