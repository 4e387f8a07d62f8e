/*
 * Resume frame for DreamEntryRepository.setEntryFlag, with savedId and savedFlag slots that
 * invokeSuspend itself neither reads nor writes.
 */
package app.alarm4;

public final class LoopContinuation extends lr.c_2 {
    public long savedId;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final DreamEntryRepository repository;

    public LoopContinuation(DreamEntryRepository dreamEntryRepository, lr.c_2 continuation) {
        super(continuation);
        this.repository = dreamEntryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes 0L, false and this frame.
        return this.repository.setEntryFlag(0L, false, this);
    }
}
