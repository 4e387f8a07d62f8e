package app.data;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class DataMapContinuation extends lr.c_2 {
    public final SleepNoteRepository owner;
    public int resumeBits;
    public Object result;
    public Collection items;
    public LinkedHashMap index;

    public DataMapContinuation(SleepNoteRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the value in the lower bits stays.
        this.resumeBits |= Integer.MIN_VALUE;
        // The first argument is always null.
        return this.owner.getNotesBySession(null, this);
    }
}
