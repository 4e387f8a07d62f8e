package app.data;

public final class DataSaveContinuation extends lr.c_2 {
    public final SleepNoteRepository owner;
    public int resumeBits;
    public Object result;

    public DataSaveContinuation(SleepNoteRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE turns on bit 31 only; 1 becomes 0x80000001.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.seedSleepNoteIcons(this);
    }
}
