package app.data;

public final class DataRemoveContinuation extends lr.c_2 {
    public final SleepNoteRepository owner;
    public int resumeBits;
    public Object result;

    public DataRemoveContinuation(SleepNoteRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 goes on; no lower bit is cleared by this step.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.initialize(this);
    }
}
