package app.track;

/**
 * Continuation for ReloadFlowCollector.emit. It stores the resume result and calls emit again with
 * itself.
 */
public final class StateSuspendContinuation extends lr.c_2 {
    public final ReloadFlowCollector owner;
    public int label;
    public Object result;

    public StateSuspendContinuation(ReloadFlowCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
