/*
 * Continuation object for SoundCheckViewModel.playTone. invokeSuspend stores the result and sets
 * the sign bit of label. It then calls playTone again with null as the first argument and this
 * object as the continuation.
 */
package app.screens;


public final class ToneSuspendState extends lr.c_2 {
    public Integer count;
    public Object result;
    public int label;
    public final SoundCheckViewModel viewModel;

    public ToneSuspendState(SoundCheckViewModel soundCheckViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = soundCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.playTone(null, this);
    }
}
