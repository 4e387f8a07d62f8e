/*
 * Resume frame for PelleRexRepository.loadDefaultEntry: invokeSuspend stores the resumed value,
 * sets label's sign bit and calls loadDefaultEntry again with this object alone.
 */
package app.alarm4;

public final class AlarmWaitContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final PelleRexRepository repository;

    public AlarmWaitContinuation(PelleRexRepository pelleRexRepository, lr.c_2 continuation) {
        super(continuation);
        this.repository = pelleRexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadDefaultEntry(this);
    }
}
