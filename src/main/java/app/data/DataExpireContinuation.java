package app.data;

public final class DataExpireContinuation extends lr.c_2 {
    public final SleepNoteRepository owner;
    public int resumeBits;
    public Object result;

    public DataExpireContinuation(SleepNoteRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits while setting the sign bit.
        this.resumeBits |= Integer.MIN_VALUE;
        // The id passed is always 0.
        return this.owner.getSleepNote(0L, this);
    }
}
