package app.alarm4;

public final class PollContinuation extends lr.c_2 {
    public long savedId;
    public Object result;
    public int label;
    public final PelleRexRepository repository;

    public PollContinuation(PelleRexRepository pelleRexRepository, lr.c_2 continuation) {
        super(continuation);
        this.repository = pelleRexRepository;
    }

    /**
     * On resume, keeps the result and sets label's sign bit, then re-enters getPelleRexById
     * with this frame.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPelleRexById(0L, this);
    }
}
