/*
 * Resume frame for SoundCountRepo.countSounds, keeping the resumed value and the repo it
 * re-enters.
 */
package app.alarm4;

public final class AlarmContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final SoundCountRepo repo;

    public AlarmContinuation(SoundCountRepo soundCountRepo, lr.c_2 continuation) {
        super(continuation);
        this.repo = soundCountRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit before re-entry; countSounds is then called with null and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.repo.countSounds(null, this);
    }
}
