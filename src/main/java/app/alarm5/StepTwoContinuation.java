package app.alarm5;


public final class StepTwoContinuation extends lr.c_2 {
    public final AlarmLabelFormatter owner;
    public Object result;
    public int label;

    public StepTwoContinuation(AlarmLabelFormatter owner, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit to flag resumption; getLorsaZoSoundName is re-entered with null and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.getLorsaZoSoundName(null, this);
    }
}
