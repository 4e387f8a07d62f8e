package app.recordings;


public final class LoadStateContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final SettingsListBuilder owner;

    public LoadStateContinuation(SettingsListBuilder settingsListBuilder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = settingsListBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin coroutine convention, the sign bit marks a resumption, so
        // runPipeline continues with this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runPipeline(null, this);
    }
}
