package app.data;

public final class DataLoadContinuation extends lr.c_2 {
    public final SleepNoteRepository owner;
    public int resumeBits;
    public Object result;
    public String key;

    public DataLoadContinuation(SleepNoteRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit; the lower bits from earlier steps are kept.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.syncLanguage(this);
    }
}
