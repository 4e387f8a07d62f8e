package app.alarm5;


public final class StepThreeContinuation extends lr.c_2 {
    public final AlarmLabelFormatter owner;
    public Object result;
    public int label;

    public StepThreeContinuation(AlarmLabelFormatter owner, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit to flag resumption, then re-enters getLorsaZoSoundSubtitle with this
        // same frame.
        this.label |= Integer.MIN_VALUE;
        return owner.getLorsaZoSoundSubtitle(this);
    }
}
